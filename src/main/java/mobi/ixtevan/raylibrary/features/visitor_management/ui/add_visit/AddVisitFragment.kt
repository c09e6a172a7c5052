/*
 * Shows the form for a new visit. A toggle picks vehicle or pedestrian, two rows pick the start
 * and end date and time, and two lists show the visitors and vehicles held by AddVisitViewModel.
 * That view model is scoped to the activity, so its lists outlive this view when the add buttons
 * replace the fragment, and they refill through their observers on return. Submit requires at
 * least one visitor, plus a vehicle for a vehicle visit, then hands a NewVisit to the view model.
 * The view model's toast and saved events show a message or finish the activity.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseActivity
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.databinding.FragmentAddVisitBinding
import mobi.ixtevan.raylibrary.features.visitor_management.model.NewVisit
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle.AddVehicleFragment
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor.AddVisitorFragment
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A new visit of the user: vehicle or pedestrian visit, purpose, start and end, its visitors and (for a vehicle
 * visit) vehicles; opened from the visits list's add button. At least one visitor, and a vehicle for a vehicle
 * visit, are required.
 */
class AddVisitFragment : BaseFragment() {

    private var _binding: FragmentAddVisitBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: AddVisitViewModel by activityViewModels()

    override fun toolbarConfig(): ToolbarConfig = ToolbarConfig(getString(R.string.visitors), RayToolbar.Type.MAIN, true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAddVisitBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The vehicle button is checked only when no button is, so an existing choice is left as
        // it is.
        if (binding.toggleButton.checkedButtonId == View.NO_ID) binding.toggleButton.check(R.id.defaultButton)
        // Any check change, on either button, reruns the visibility switch.
        binding.toggleButton.addOnButtonCheckedListener { _, _, _ -> showVehicles() }
        addDateRow(R.string.start_date, viewModel.start)
        addDateRow(R.string.end_date, viewModel.end)
        val visitorsAdapter = RowsAdapter()
        val vehiclesAdapter = RowsAdapter()
        binding.visitorsRecycler.setAdapter(visitorsAdapter)
        binding.vehiclesRecycler.setAdapter(vehiclesAdapter)
        // Each visitor row is the first and last name with nulls skipped, then the phone; for
        // example, "Ann" with no last name and phone "555" shows "Ann 555".
        viewModel.visitors.observe(viewLifecycleOwner) { list ->
            visitorsAdapter.setRows(list.map { listOfNotNull(it.firstName, it.lastName).joinToString(" ").trim() + " " + it.phone })
            binding.visitorsRecycler.setLoadingComplete(false)
        }
        viewModel.vehicles.observe(viewLifecycleOwner) { list ->
            vehiclesAdapter.setRows(list.map { listOfNotNull(it.make, it.model, it.licensePlate).joinToString(" ") })
            binding.vehiclesRecycler.setLoadingComplete(false)
        }
        // Called once directly, because the toggle listener fires only on later changes.
        showVehicles()
        binding.addVisitorIconButton.setOnClickListener { (requireActivity() as BaseActivity).replaceFragment(AddVisitorFragment()) }
        binding.addVehicleIconButton.setOnClickListener { (requireActivity() as BaseActivity).replaceFragment(AddVehicleFragment()) }
        binding.submitButton.setOnClickListener { submit() }
        viewModel.showToast.observe(viewLifecycleOwner) { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() }
        viewModel.saved.observe(viewLifecycleOwner) { requireActivity().finish() }
    }

    /**
     * The default button stands for a vehicle visit; any other checked button, or none, means
     * pedestrian.
     */
    private fun isVehicleVisit() = binding.toggleButton.checkedButtonId == R.id.defaultButton

    private fun showVehicles() {
        val visibility = if (isVehicleVisit()) View.VISIBLE else View.GONE
        binding.addVehiclesLayout.visibility = visibility
        binding.vehiclesRecycler.visibility = visibility
        binding.vehiclesDivider.visibility = visibility
    }

    /** A row of the dates layout showing one end of the visit; a tap picks its date, then its time. */
    private fun addDateRow(label: Int, time: Calendar) {
        val row = TextView(requireContext())
        // Redraws the row from the Calendar it was given, which is the view model's own start or
        // end, so the screen and the view model agree.
        val show = { row.text = "${getString(label)}: ${DISPLAY.format(time.time)}" }
        show()
        row.setOnClickListener {
            DatePickerDialog(requireContext(), { _, y, m, d ->
                // The picked date is kept only with its time, so a cancelled time keeps both.
                TimePickerDialog(requireContext(), { _, h, min ->
                    time.set(y, m, d, h, min)
                    show()
                }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true).show()
            }, time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH)).show()
        }
        binding.datesLayout.addView(row)
    }

    private fun submit() {
        // A null list reads as empty, so with no visitor yet the form refuses to submit.
        val visitors = viewModel.visitors.value.orEmpty()
        // Vehicles added before switching to pedestrian are left out of the request, though the
        // view model keeps them.
        val vehicles = if (isVehicleVisit()) viewModel.vehicles.value.orEmpty() else emptyList()
        if (visitors.isEmpty() || (isVehicleVisit() && vehicles.isEmpty())) {
            Toast.makeText(requireContext(), R.string.please_fill_all_the_required_fields, Toast.LENGTH_LONG).show()
            return
        }
        viewModel.submit(
            NewVisit(
                if (isVehicleVisit()) "vehicle" else "pedestrian",
                binding.visitCategoryMenuText.text?.toString(),
                binding.visitPurposeInputText.text?.toString(),
                API.format(viewModel.start.time), API.format(viewModel.end.time), visitors, vehicles
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding getter throws until the next onCreateView.
        _binding = null
    }

    /** One line of text per visitor or vehicle added. */
    private class RowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val rows = mutableListOf<String>()

        /**
         * Replaces all rows with the new list, so each observer call redraws the whole list.
         */
        fun setRows(items: List<String>) {
            rows.clear()
            rows.addAll(items)
            notifyDataSetChanged()
        }

        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = rows[position]
        }
    }

    companion object {
        /**
         * Locale.US keeps the digits and pattern fixed whatever the device locale is.
         */
        private val API = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        private val DISPLAY = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
    }
}

/** A field of the visitor and vehicle forms: its trimmed text, or null when it is empty. */
internal fun fieldText(edit: TextInputEditText): String? = edit.text?.toString()?.trim()?.ifEmpty { null }

/** The field's text, or null with the required-fields message on the field when it is empty. */
internal fun requiredText(input: TextInputLayout, edit: TextInputEditText): String? =
    fieldText(edit).also { input.error = if (it == null) input.context.getString(R.string.please_fill_all_the_required_fields) else null }

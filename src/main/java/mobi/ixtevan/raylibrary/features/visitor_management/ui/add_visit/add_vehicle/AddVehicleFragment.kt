/*
 * Collects one vehicle and appends it to the activity-scoped AddVisitViewModel that the visit form
 * also uses, then pops back to that form. Nothing goes to the server from here. The fragment's own
 * AddVehicleViewModel is only handed to the layout binding.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.databinding.FragmentAddVehicleBinding
import mobi.ixtevan.raylibrary.features.visitor_management.model.NewVehicle
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.AddVisitViewModel
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.fieldText
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.requiredText
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * A vehicle of the new visit (make, model, color, year, plate, nickname); the license plate is required.
 * Submitting adds the vehicle to the visit and goes back to it.
 */
class AddVehicleFragment : BaseFragment() {

    private var _binding: FragmentAddVehicleBinding? = null
    private val binding get() = _binding!!

    private val viewModel: AddVehicleViewModel by viewModels()
    /**
     * Same instance as AddVisitFragment's, since both ask the activity for it.
     */
    private val visitViewModel: AddVisitViewModel by activityViewModels()

    override fun toolbarConfig(): ToolbarConfig = ToolbarConfig(getString(R.string.a7_vehicles), RayToolbar.Type.MAIN, true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAddVehicleBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submitButton.setOnClickListener {
            // An empty or blank plate puts the required-field error on its input and leaves the
            // form open; a filled plate clears that error.
            val plate = requiredText(binding.licensePlateInput, binding.licensePlateEditText) ?: return@setOnClickListener
            // Optional fields are trimmed and sent as null when blank, so a year of "  " becomes
            // null.
            visitViewModel.addVehicle(
                NewVehicle(
                    fieldText(binding.carMakeEditText), fieldText(binding.carModelEditText), fieldText(binding.colorEditText),
                    fieldText(binding.yearEditText), plate, fieldText(binding.nicknameEdit)
                )
            )
            // Returns to the visit form, whose vehicles observer then shows the new row.
            parentFragmentManager.popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

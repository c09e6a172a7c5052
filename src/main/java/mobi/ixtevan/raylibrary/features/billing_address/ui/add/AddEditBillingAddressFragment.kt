/*
 * Shows the billing address form, bound to a BillingAddressViewModel scoped to this fragment.
 * newInstance packs the company id and optional address into the arguments. onCreate copies them
 * into the view model and fills the form only on first creation. onViewCreated wires up save, the
 * default switch, and delete behind a confirmation dialog, then watches saved to leave the screen.
 */
package mobi.ixtevan.raylibrary.features.billing_address.ui.add

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.AddBillingAddressBinding
import mobi.ixtevan.raylibrary.features.billing_address.model.BillingAddress
import mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * These keys are shared by newInstance and onCreate, so a change to one must be made in both.
 */
private const val ARG_COMPANY_ID = "arg_company_id"
private const val ARG_BILLING_ADDRESS = "arg_billing_address"

/**
 * Form adding a billing address, or editing the given one (which can then also be deleted).
 * Saved and deleted addresses go back to the list, which reloads.
 */
@AndroidEntryPoint
class AddEditBillingAddressFragment : Hilt_AddEditBillingAddressFragment<BillingAddressViewModel>() {

    override val viewModel: BillingAddressViewModel by viewModels()

    private lateinit var binding: AddBillingAddressBinding
    private var billingAddress: BillingAddress? = null

    companion object {
        @JvmStatic
        fun newInstance(companyId: Int, billingAddress: BillingAddress?) = AddEditBillingAddressFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_COMPANY_ID, companyId)
                // A null address is stored and read back as null, which means a new address.
                putParcelable(ARG_BILLING_ADDRESS, billingAddress)
            }
        }
    }

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.a6_add_billing_address), RayToolbar.Type.MAIN, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Falls back to -1 when the argument is missing, the same value the view model starts
            // with.
            viewModel.companyId = it.getInt(ARG_COMPANY_ID, -1)
            // Android 13 added the typed getParcelable. Older versions use the untyped call with
            // as?, so a value of another type gives null.
            billingAddress = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_BILLING_ADDRESS, BillingAddress::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARG_BILLING_ADDRESS) as? BillingAddress
            }
        }
        // Runs only on first creation: after a configuration change the view model still holds the
        // user's edits, and refilling from the argument would overwrite them.
        if (savedInstanceState == null) viewModel.setAddress(billingAddress)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddBillingAddressBinding.inflate(inflater, container, false)
        // The layout reads the form's LiveData through the binding, and the lifecycle owner lets
        // changes in those values reach the views.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checking the required fields happens in the view model: a missing name or country shows
        // a toast and keeps the form open.
        binding.toolbar.setRightText(getString(R.string.save), false) { viewModel.save() }
        // The switch is set before its listener is attached, so restoring its state is not echoed
        // back to the view model as a change.
        binding.setDefaultSwitch.isChecked = viewModel.isDefault.value == true
        binding.setDefaultSwitch.setOnCheckedChangeListener { _, checked -> viewModel.isDefault.value = checked }
        // Delete is shown only for an existing address, because delete needs an edited id.
        binding.deleteBtn.visibility = if (viewModel.isEditing()) View.VISIBLE else View.GONE
        binding.deleteBtn.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.a6_delete_address_question)
                .setPositiveButton(R.string.a6_delete_address) { _, _ -> viewModel.delete() }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
        // Both a successful save and a successful delete end here.
        viewModel.saved.observe(viewLifecycleOwner) { saved ->
            if (saved == true) parentFragmentManager.popBackStack()
        }
    }
}

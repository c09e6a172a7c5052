/*
 * Shows a screen where the user picks a reason for rejecting an invoice and submits it from the
 * toolbar's right-hand action. The view model is shared with the hosting activity, so the
 * rejection request and its result live in the instance other invoice screens in that activity can
 * reach. Submitting checks the selection and sends the reason through updateApproval(false, ...).
 * When rejectStatus emits, the invoice is marked rejected and the fragment pops itself off the
 * back stack.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.databinding.FragmentRejectInvoiceBinding
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class RejectInvoiceFragment : BaseFragment<InvoiceDetailsViewModel>() {

    /**
     * Set in onCreateView; every setup method reads it, so they must run only after the view is
     * inflated.
     */
    private lateinit var _binding: FragmentRejectInvoiceBinding
    /**
     * activityViewModels scopes this instance to the activity, so rejectStatus and
     * setInvoiceAsRejected act on shared state.
     */
    override val viewModel: InvoiceDetailsViewModel by activityViewModels()

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig("Reject Invoice", RayToolbar.Type.MAIN, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRejectInvoiceBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupConfirmButton()
        setupRadioOtherButton()
        setupObservers()
    }

    private fun setupRadioOtherButton() {
        // Only the fourth reason reveals the free-text field; any other choice hides it again.
        _binding.reasonsRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.reason4_radio) {
                _binding.otherReasonTextLayout.setVisible()
            } else {
                _binding.otherReasonTextLayout.setGone()
            }
        }
    }

    private fun setupConfirmButton() {
        _binding.toolbar.setRightText(
            getString(R.string.submit),
            false
        ) {
            val selectedReasonRadioId = _binding.reasonsRadioGroup.checkedRadioButtonId

            // RadioGroup reports -1 when no button is checked.
            if(selectedReasonRadioId == -1) {
                viewModel.showToast.value = "Please select a rejection reason"
                return@setRightText
            }

            if (selectedReasonRadioId == R.id.reason4_radio && _binding.otherReasonEdittext.text.isNullOrEmpty()) {
                viewModel.showToast.value = "Please type your reason"
                return@setRightText
            }

            if (selectedReasonRadioId == R.id.reason4_radio) {
                viewModel.updateApproval(false, _binding.otherReasonEdittext.text.toString())
            } else {
                // For a preset reason, the label of the checked button is sent as the reason text.
                val reason = _binding.root.findViewById<RadioButton>(selectedReasonRadioId)
                viewModel.updateApproval(false, reason.text.toString())
            }

        }
    }

    private fun setupObservers() {
        // The emitted value is ignored; any emission counts as a finished rejection.
        viewModel.rejectStatus.observe(viewLifecycleOwner) {
            viewModel.setInvoiceAsRejected()
            parentFragmentManager.popBackStack()
        }
    }
}

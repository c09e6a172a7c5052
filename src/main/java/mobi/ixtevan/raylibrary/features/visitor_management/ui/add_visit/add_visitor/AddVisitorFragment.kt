/*
 * Collects one visitor and appends it to the activity-scoped AddVisitViewModel shared with the
 * visit form. It then pops back to that form, whose visitors list shows the new row. The
 * fragment's own AddVisitorViewModel is only handed to the layout binding.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.databinding.FragmentAddVisitorBinding
import mobi.ixtevan.raylibrary.features.visitor_management.model.NewVisitor
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.AddVisitViewModel
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.fieldText
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.requiredText
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * A visitor of the new visit (name, phone, e-mail, nationality, ID); the first name and the phone are required.
 * Submitting adds the visitor to the visit and goes back to it.
 */
class AddVisitorFragment : BaseFragment() {

    private var _binding: FragmentAddVisitorBinding? = null
    private val binding get() = _binding!!

    private val viewModel: AddVisitorViewModel by viewModels()
    /**
     * Shared with AddVisitFragment through the activity.
     */
    private val visitViewModel: AddVisitViewModel by activityViewModels()

    override fun toolbarConfig(): ToolbarConfig = ToolbarConfig(getString(R.string.visitors), RayToolbar.Type.MAIN, true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAddVisitorBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submitButton.setOnClickListener {
            // Both required fields are checked before returning, so an empty first name and an
            // empty phone are flagged together in one tap. Each call also clears an error that no
            // longer applies.
            val firstName = requiredText(binding.firstNameInput, binding.firstNameEditText)
            val phone = requiredText(binding.phoneNumberInput, binding.phoneNumberEditText)
            if (firstName == null || phone == null) return@setOnClickListener
            // The remaining fields, country code included, are trimmed and sent as null when
            // blank; " x " becomes "x".
            visitViewModel.addVisitor(
                NewVisitor(
                    firstName, fieldText(binding.lastNameEditText), fieldText(binding.countryCodeEditText), phone,
                    fieldText(binding.emailEditText), fieldText(binding.nationalityEditText), fieldText(binding.idNumberEditText)
                )
            )
            // Returns to the visit form; the visitor stays in the shared view model after this
            // fragment is gone.
            parentFragmentManager.popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

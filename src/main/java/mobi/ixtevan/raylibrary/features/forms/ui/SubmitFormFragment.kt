/*
 * Loads a form through SubmitFormViewModel, builds one input row per field, and sends the
 * non-empty answers when the submit button is pressed. onCreate reads the arguments, and
 * onViewCreated hooks up the observers and starts loading. showForm rebuilds the rows into
 * fieldRows, and submit reads those same rows back in form order. When the view model reports the
 * saved submission, the success screen is started and a FragmentContainerActivity host is closed.
 */
package mobi.ixtevan.raylibrary.features.forms.ui

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentSubmitFormBinding
import mobi.ixtevan.raylibrary.databinding.MultiFormBinding
import mobi.ixtevan.raylibrary.features.forms.FormSuccessfullySubmittedActivity
import mobi.ixtevan.raylibrary.features.forms.model.Form
import mobi.ixtevan.raylibrary.features.forms.model.FormField
import mobi.ixtevan.raylibrary.features.forms.model.FormSubmission
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * A form to fill in and submit: the form given by ARG_FORM_ID, or the only form of a one-form
 * feature (arg_is_one_form). ARG_FIRST_FIELD_VALUE prefills the first field and
 * ARG_DISABLE_FIRST_FIELD locks it. Once submitted, the success screen opens.
 */
@AndroidEntryPoint
class SubmitFormFragment : Hilt_SubmitFormFragment<SubmitFormViewModel>() {

    override val viewModel: SubmitFormViewModel by viewModels()

    private var _binding: FragmentSubmitFormBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    private var feature: Feature? = null
    /**
     * Stays -1 unless set; any id of 0 or less makes the view model look up the feature's only
     * form instead.
     */
    private var formId = -1
    private var isInput = true
    private var disableFirstField = false
    private var firstFieldValue: String? = null
    private var form: Form? = null
    /**
     * Each shown field paired with its row, in form order; submit relies on it matching the rows
     * on screen, so it is cleared whenever the rows are removed.
     */
    private val fieldRows = ArrayList<Pair<FormField, MultiFormBinding>>()

    companion object {
        @JvmStatic
        fun newInstance(feature: Feature?, formId: Int): SubmitFormFragment {
            return SubmitFormFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(FormsArgs.ARG_FEATURE, feature)
                    putInt(FormsArgs.ARG_FORM_ID, formId)
                    putBoolean(FormsArgs.ARG_IS_INPUT, true)
                }
            }
        }
    }

    override fun toolbarConfig(): ToolbarConfig {
        val feature = feature
        return if (feature != null) ToolbarConfig(feature, RayToolbar.Type.SUB)
        else ToolbarConfig(R.string.forms, RayToolbar.Type.SUB, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        feature = FormsArgs.feature(args)
        // Missing arguments fall back to the same defaults as the fields: no form id, editable,
        // first field unlocked and no prefill.
        formId = args?.getInt(FormsArgs.ARG_FORM_ID, -1) ?: -1
        isInput = args?.getBoolean(FormsArgs.ARG_IS_INPUT, true) ?: true
        disableFirstField = args?.getBoolean(FormsArgs.ARG_DISABLE_FIRST_FIELD, false) ?: false
        firstFieldValue = args?.getString(FormsArgs.ARG_FIRST_FIELD_VALUE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSubmitFormBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden until showForm knows whether a form loaded and whether it is editable.
        binding.submitButton.visibility = View.GONE
        binding.submitButton.setOnClickListener { submit() }
        viewModel.form.observe(viewLifecycleOwner) { showForm(it) }
        viewModel.submitted.observe(viewLifecycleOwner) { onSubmitted(it) }
        // Runs on every new view, so coming back to this screen after its view was destroyed loads
        // the form again.
        viewModel.loadForm(feature?.id, formId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The rows point at views of the destroyed layout, so they are dropped together with the
        // binding.
        fieldRows.clear()
        _binding = null
    }

    private fun showForm(form: Form?) {
        this.form = form
        // Earlier rows are cleared first so a second delivery of the form does not add its fields
        // twice.
        binding.fieldsContainer.removeAllViews()
        fieldRows.clear()
        if (form == null) {
            binding.contentScrollView.visibility = View.GONE
            binding.submitButton.visibility = View.GONE
            return
        }
        binding.contentScrollView.visibility = View.VISIBLE
        binding.formTitleText.text = form.title
        binding.formDescriptionText.text = form.description
        binding.formDescriptionText.visibility = if (form.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        form.fields.orEmpty().forEachIndexed { index, field ->
            val row = MultiFormBinding.inflate(layoutInflater, binding.fieldsContainer, false)
            row.fieldLabelText.text = if (field.isRequired) "${field.label} *" else field.label
            // A select field with no options falls through to a text box, so it can still be
            // answered.
            if (field.type == FormField.TYPE_SELECT && !field.options.isNullOrEmpty()) {
                row.fieldInputLayout.visibility = View.GONE
                row.fieldSpinner.visibility = View.VISIBLE
                row.fieldSpinner.adapter = ArrayAdapter(
                    requireContext(), android.R.layout.simple_spinner_dropdown_item, field.options
                )
            } else {
                row.fieldEditText.inputType = inputTypeOf(field.type)
                // Only the first row takes the prefill, and only when it is a text box; a spinner
                // in the first row ignores it.
                if (index == 0 && !firstFieldValue.isNullOrEmpty()) {
                    row.fieldEditText.setText(firstFieldValue)
                }
                // Locked when the screen is read-only, and for the first row when
                // ARG_DISABLE_FIRST_FIELD was set.
                row.fieldEditText.isEnabled = isInput && !(index == 0 && disableFirstField)
            }
            binding.fieldsContainer.addView(row.root)
            fieldRows.add(field to row)
        }
        binding.submitButton.visibility = if (isInput) View.VISIBLE else View.GONE
    }

    private fun inputTypeOf(type: String?): Int = when (type) {
        // Number fields accept decimals; null and unknown types get plain text input.
        FormField.TYPE_NUMBER -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        FormField.TYPE_EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        FormField.TYPE_PHONE -> InputType.TYPE_CLASS_PHONE
        FormField.TYPE_DATE -> InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
        FormField.TYPE_TEXTAREA -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        else -> InputType.TYPE_CLASS_TEXT
    }

    /** Checks the required fields, then sends the answers of the filled ones. */
    private fun submit() {
        val form = form ?: return
        val values = LinkedHashMap<Int, String>()
        var isValid = true
        // Visits every row instead of stopping at the first gap, so every missing required field
        // shows its error at once.
        for ((field, row) in fieldRows) {
            // The spinner's visibility, as showForm set it, tells which widget holds the answer.
            val value = if (row.fieldSpinner.visibility == View.VISIBLE) {
                row.fieldSpinner.selectedItem?.toString().orEmpty()
            } else {
                row.fieldEditText.text?.toString()?.trim().orEmpty()
            }
            if (field.isRequired && value.isEmpty()) {
                row.fieldInputLayout.error = getString(R.string.a8_required_field)
                isValid = false
            } else {
                row.fieldInputLayout.error = null
            }
            // Empty optional answers are left out, and a repeated field id keeps its last answer.
            // Example: with field 3 required and holding only spaces, nothing is sent; with " a "
            // in field 3 and x in field 5, the map is {3=a, 5=x}.
            if (value.isNotEmpty()) {
                values[field.id] = value
            }
        }
        if (!isValid) return
        // Reached only when every required field has a value.
        viewModel.submit(feature?.id, form.id, values)
    }

    private fun onSubmitted(submission: FormSubmission) {
        val intent = Intent(requireContext(), FormSuccessfullySubmittedActivity::class.java)
        // The success screen gets the feature, the form's title (or, if no form is held, the title
        // from the response), whether the form has a receiver, and is_admin as false.
        intent.putExtra("feature", feature)
        intent.putExtra("title", form?.title ?: submission.formTitle)
        intent.putExtra("has_receiver", form?.hasReceiver ?: false)
        intent.putExtra("is_admin", false)
        startActivity(intent)
        (activity as? FragmentContainerActivity)?.finish()
    }
}

/*
 * Shows one submission fetched by FormDetailsViewModel and lets entitled users move its status.
 * onCreate copies the arguments built by arguments() into fields, and onViewCreated wires the
 * status buttons and starts the fetch. Every submission the view model posts is rendered by
 * showSubmission, which rebuilds the answer, attachment and comment lists from scratch. The status
 * buttons show when isAdmin is true (subclasses can override it) or when the response was received
 * in a handling role.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentFormDetailsBinding
import mobi.ixtevan.raylibrary.databinding.ItemCommentBinding
import mobi.ixtevan.raylibrary.features.forms.FormReceiveAs
import mobi.ixtevan.raylibrary.features.forms.model.FormSubmission
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * One submission (request): its form and category, status, date, answers, files and comments.
 * Admins (see AdminFormDetailsFragment) can also change its status.
 */
@AndroidEntryPoint
open class FormDetailsFragment : Hilt_FormDetailsFragment<FormDetailsViewModel>() {

    override val viewModel: FormDetailsViewModel by viewModels()

    private var _binding: FragmentFormDetailsBinding? = null
    private val binding get() = _binding!!

    /**
     * Stays -1 until read from the arguments; only ids above 0 are fetched.
     */
    protected var responseId = -1
    protected var featureName: String? = null
    protected var featureKey: String? = null
    protected var featurePlural: String? = null
    /**
     * True when the screen was opened for a received request; only then can the receive role grant
     * the status actions.
     */
    protected var responseReceived = false
    /**
     * Read from the arguments on each access unless a subclass overrides it, as
     * AdminFormDetailsFragment does.
     */
    protected open val isAdmin: Boolean
        get() = arguments?.getBoolean(ARG_IS_ADMIN, false) ?: false

    companion object {
        const val ARG_RESPONSE_ID = "arg_response_id"
        const val ARG_FEATURE_NAME = "arg_feature_name"
        const val ARG_FEATURE_KEY = "arg_feature_key"
        const val ARG_FEATURE_PLURAL = "arg_feature_plural"
        const val ARG_RESPONSE_RECEIVED = "arg_response_received"
        const val ARG_IS_ADMIN = "arg_is_admin"

        /**
         * Builds the argument bundle for this screen and its admin variant; the name comes before
         * the key.
         */
        fun arguments(
            responseId: Int,
            featureName: String?,
            featureKey: String?,
            featurePlural: String?,
            responseReceived: Boolean,
            isAdmin: Boolean
        ) = Bundle().apply {
            putInt(ARG_RESPONSE_ID, responseId)
            putString(ARG_FEATURE_NAME, featureName)
            putString(ARG_FEATURE_KEY, featureKey)
            putString(ARG_FEATURE_PLURAL, featurePlural)
            putBoolean(ARG_RESPONSE_RECEIVED, responseReceived)
            putBoolean(ARG_IS_ADMIN, isAdmin)
        }

        /**
         * JvmOverloads gives Java callers versions without the trailing plural name and received
         * flag; this entry never sets the admin flag.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            responseId: Int,
            featureName: String?,
            featureKey: String?,
            featurePlural: String? = null,
            responseReceived: Boolean = false
        ): FormDetailsFragment {
            return FormDetailsFragment().apply {
                arguments = arguments(responseId, featureName, featureKey, featurePlural, responseReceived, false)
            }
        }
    }

    /**
     * An empty feature name counts as missing, and the generic forms title is used instead.
     */
    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(featureName?.takeIf { it.isNotEmpty() } ?: getString(R.string.forms), RayToolbar.Type.SUB, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its default, which leads to the no-data state.
        arguments?.let {
            responseId = it.getInt(ARG_RESPONSE_ID, -1)
            featureName = it.getString(ARG_FEATURE_NAME)
            featureKey = it.getString(ARG_FEATURE_KEY)
            featurePlural = it.getString(ARG_FEATURE_PLURAL)
            responseReceived = it.getBoolean(ARG_RESPONSE_RECEIVED, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFormDetailsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden until a submission arrives, so a failed or skipped fetch shows no empty layout.
        binding.contentScrollView.visibility = View.GONE
        // Both buttons send, for the current response id, the status strings defined at the end of
        // this file.
        binding.markInProgressButton.setOnClickListener { viewModel.updateStatus(responseId, STATUS_IN_PROGRESS) }
        binding.markDoneButton.setOnClickListener { viewModel.updateStatus(responseId, STATUS_DONE) }
        // A null posting is ignored, leaving whatever was shown before.
        viewModel.submission.observe(viewLifecycleOwner) { it?.let { submission -> showSubmission(submission) } }
        if (responseId > 0) {
            viewModel.fetchSubmission(responseId)
        } else {
            // With no valid id nothing is fetched, and the no-data state is set directly.
            viewModel.showNoData.value = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showSubmission(submission: FormSubmission) {
        binding.contentScrollView.visibility = View.VISIBLE
        binding.formTitleText.text = submission.formTitle
        // Missing parts are dropped before joining: with both present the text reads like Plumbing
        // / Leak, with one present it is shown alone, and with none the text is empty.
        binding.categoryText.text = listOfNotNull(submission.categoryName, submission.subCategoryName).joinToString(" / ")
        binding.statusChip.text = submission.status
        binding.statusChip.visibility = if (submission.status.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.submittedOnText.text = submission.createdAt?.let {
            // When changeFormat returns null, the raw API string is shown instead.
            StringDateConverter.changeFormat(it, StringDateConverter.API_DATE_FORMAT, StringDateConverter.DISPLAY_DATE_FORMAT_2) ?: it
        }

        // Each list is cleared before it is refilled, so a repeated posting doesn't add
        // duplicates.
        binding.valuesContainer.removeAllViews()
        for (value in submission.values.orEmpty()) {
            // Every answer becomes two rows: its label in bold, then its value.
            addText(binding.valuesContainer, value.label, true)
            addText(binding.valuesContainer, value.value, false)
        }

        binding.attachmentsContainer.removeAllViews()
        for (attachment in submission.attachments.orEmpty()) {
            // Listed by name, or by URL when unnamed. Tapping hands the URL to any app that can
            // view it, and an attachment without a URL does nothing.
            val text = addText(binding.attachmentsContainer, attachment.attachName ?: attachment.attachUrl, false)
            text.setOnClickListener {
                attachment.attachUrl?.let { url -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            }
        }

        binding.commentsContainer.removeAllViews()
        for (comment in submission.comments.orEmpty()) {
            val row = ItemCommentBinding.inflate(layoutInflater, binding.commentsContainer, false)
            row.textViewUsername.text = comment.userFullName
            row.textViewCommentBody.text = comment.content
            row.textViewTime.text = comment.createdAt
            row.profileIcon.profileImage.setGlideImageUrl(comment.userImage, R.drawable.small_profile_placeholder)
            binding.commentsContainer.addView(row.root)
        }

        // Admins always get the actions; others only when handles approves.
        binding.statusActionsLayout.visibility = if (isAdmin || handles(submission)) View.VISIBLE else View.GONE
    }

    /** A request received as its assignee, manager or admin may be moved on; as a viewer (or regular) only read. */
    private fun handles(submission: FormSubmission): Boolean = responseReceived &&
        FormReceiveAs.getByValue(submission.receiveAs ?: -1).let {
            // A missing role is looked up as -1.
            it == FormReceiveAs.RECEIVE_AS_ASSIGNEE || it == FormReceiveAs.RECEIVE_AS_MANAGER || it == FormReceiveAs.RECEIVE_AS_ADMIN
        }

    private fun addText(container: ViewGroup, text: String?, isLabel: Boolean): TextView {
        val view = TextView(requireContext())
        view.text = text
        // Labels get half of a8_spacing as top padding, rounded down by integer division (15 px
        // gives 7); values get none.
        view.setPadding(0, if (isLabel) resources.getDimensionPixelSize(R.dimen.a8_spacing) / 2 else 0, 0, 0)
        if (isLabel) view.setTypeface(view.typeface, android.graphics.Typeface.BOLD)
        container.addView(view)
        return view
    }
}

/**
 * Status values sent by the in-progress and done buttons.
 */
const val STATUS_IN_PROGRESS = "in_progress"
const val STATUS_DONE = "done"

/*
 * Shows a screen for reporting a comment, a post or a discussion, and hands the chosen reason to
 * an injected presenter. The fragment reads the target ids from its arguments in onCreate, and
 * those ids pick the toolbar, button and title texts. onViewCreated builds one radio button per
 * reason from a string array. Picking a radio button writes the reason into the edit text, which
 * enables the report button. The presenter is attached in onAttach and calls back into the view's
 * loading and success methods.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.reportitems

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton

import com.jakewharton.rxbinding2.widget.RxTextView

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentReportItemsBinding
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.PostsEvents
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class ReportItemsFragment : Hilt_ReportItemsFragment(), ReportItemsContract.View,
        CompoundButton.OnCheckedChangeListener {

    private var _binding: FragmentReportItemsBinding? = null

    @Inject
    lateinit var presenter: ReportItemsContract.Presenter
    private val disposable = CompositeDisposable()
    /**
     * -1 means no post id was passed, and submitting is gated on this value.
     */
    private var feedId: Int = -1
    /**
     * Null means no comment target; onCreate turns the Bundle default of 0 into null.
     */
    private var commentId: Int? = null

    private val binding get() = _binding!!

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
                when {
                    commentId != null -> R.string.report_comment
                    feedId != -1 -> R.string.feed__report_post_reason
                    else -> R.string.report_discussion
                },
                RayToolbar.Type.MAIN,
                true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {

            feedId = requireArguments().getInt(ARG_FEED_ID, -1)
            // Bundle.getInt returns 0 when the key is absent, so a missing comment id comes back
            // as 0 here.
            commentId = requireArguments().getInt(ARG_COMMENT_ID)
            if (commentId != null && commentId == 0) {
                commentId = null
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentReportItemsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each text change enables the button, including the text written by
        // onCheckedChangedLegacy when a radio button is picked.
        disposable.add(RxTextView.textChanges(binding.reasonEditText).subscribe {
            binding.buttonReport.isEnabled = true
        })

        binding.buttonReport.setOnClickListener {
            S.hideKeyboardNew(context, binding.reasonEditText)
            // Without a post id the click only hides the keyboard; the comment id may be null and
            // is passed through as is.
            if (feedId != -1) {
                presenter.submitReport(feedId, commentId, binding.reasonEditText.text.toString())
            }
        }

        binding.buttonReport.setText(
                when {
                    commentId != null -> R.string.report_comment
                    feedId != -1 -> R.string.feed__report_post_reason
                    else -> R.string.report
                }
        )

        binding.reportTitle.setText(
                when {
                    commentId != null -> R.string.report_comment__reason
                    feedId != -1 -> R.string.feed__report_post_reason
                    else -> R.string.reason
                }
        )
        val margin = S.utils.dipToPixels(8f)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, margin, 0, 0)

        // Dynamically construct report reasons radio buttons
        binding.reasonsContainer.removeAllViews()
        val reportReasons = requireContext().resources.getStringArray(R.array.report_reasons)
        for (reason in reportReasons) {
            // The buttons share one LayoutParams with an 8dp top margin, and each one reports its
            // checked state to this fragment.
            RadioButton(context).also {
                it.layoutParams = params
                it.text = reason
                it.setOnCheckedChangeListener(this)
                binding.reasonsContainer.addView(it)
            }
        }

        // The presenter was attached in onAttach, which runs before this, so its view is already
        // set.
        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter's view is lateinit, so it must be attached before submitReport runs.
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // onViewStopped then cancels the presenter's pending report jobs, whose callbacks would
        // touch the binding that was just cleared.
        disposable.clear()
        presenter.onViewStopped()
    }


    override fun setContentLoading() {
        binding.mainContainer.visibility = View.GONE
        binding.loader.visibility = View.VISIBLE
    }

    override fun setLoadingComplete() {
        binding.mainContainer.visibility = View.VISIBLE
        binding.loader.visibility = View.GONE
    }

    override fun onReportSuccessful() {
        // This runs only for post reports, not for comment reports.
        if (feedId != -1 && commentId == null) {
            PostsEvents.notifyFeedDeleted(feedId)
        }
        // The dialog's callback calls onBackPressed to leave the screen.
        DialogUtils.showConfirmationDialog(context, "", getString(R.string.successfully_submitted), false) { this.onBackPressed() }
    }

    /**
     * Only a newly checked button acts. For the something_else option, the edit text is cleared
     * and shown with the keyboard for free text. For any other option, the edit text is hidden and
     * filled with that option's label. In both cases reasonEditText holds the reason that gets
     * submitted.
     */
    private fun onCheckedChangedLegacy(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked && buttonView != null) {
            if (buttonView.text.toString() == getString(R.string.something_else)) {
                binding.reasonEditText.setText("")
                binding.reasonEditTextContainer.visibility = View.VISIBLE
                S.showDelayedSoftKeyboard(context, binding.reasonEditText)
            } else {
                binding.reasonEditTextContainer.visibility = View.GONE
                S.hideKeyboardNew(context, binding.reasonEditText)
                binding.reasonEditText.setText(buttonView.text)
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        onCheckedChangedLegacy(buttonView, isChecked)
    }

    companion object {
        private const val ARG_COMMENT_ID = "ARG_COMMENT_ID"
        private const val ARG_FEED_ID = "ARG_FEED_ID"

        /**
         * A null id is left out of the Bundle. For example, report(feedId = 12) gives feedId 12
         * and a commentId read back as 0 and then set to null.
         */
        fun report(commentId: Int? = null, feedId: Int? = null): ReportItemsFragment {
            return ReportItemsFragment().apply {
                arguments = Bundle().apply {
                    commentId?.let {
                        putInt(ARG_COMMENT_ID, it)
                    }
                    feedId?.let {
                        putInt(ARG_FEED_ID, it)
                    }
                }
            }
        }
    }
}

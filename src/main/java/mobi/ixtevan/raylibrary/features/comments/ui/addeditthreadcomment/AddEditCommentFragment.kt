/*
 * Lets the user write a new comment or edit an existing one, optionally with a voice note. The
 * companion builders store the target ids in the arguments and put the result listener in a
 * companion field; onCreate then reads the arguments back. The toolbar button sends the text and
 * the recorded audio to the injected presenter. The presenter answers through showLoader,
 * hideLoader, onCommentAdded and onCommentEdited, which notify the callbacks and close the screen.
 * The hasVoiceNote flag is kept in step with the record button and the audio view, and it decides
 * whether an empty text may still be submitted.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.customviews.RecordVoiceBottomSheet
import mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecordedAudioView
import mobi.ixtevan.raylibrary.databinding.FragmentAddEditCommentBinding
import mobi.ixtevan.raylibrary.features.comments.model.Comment
import mobi.ixtevan.raylibrary.features.comments.model.PostAudio
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class AddEditCommentFragment : Hilt_AddEditCommentFragment(), AddEditCommentContract.View,
    RecordVoiceBottomSheet.Callback, RecordedAudioView.Callback {

    companion object {
        private const val ARG_ITEM_ID = "ARG_ITEM_ID"
        private const val ARG_PARENT_ID = "ARG_PARENT_ID"
        private const val ARG_IS_EDIT_COMMENT = "ARG_IS_EDIT_COMMENT"
        private const val ARG_COMMENT_TO_EDIT = "ARG_COMMENT_TO_EDIT"

        /**
         * The listeners live in the companion, so every instance shares them and the latest
         * builder call wins. onDestroyView clears callback but leaves composeCallback as it was
         * set.
         */
        var callback: Callback? = null
        var composeCallback: ComposeCommentsCallback? = null

        fun addComment(
            itemId: Int,
            parentId: Int? = null,
            callback: Callback
        ): AddEditCommentFragment {

            val fragment = AddEditCommentFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_ITEM_ID, itemId)
            // A missing parent is stored as 0, so parentId is never null here, and a comment
            // without a parent reaches the presenter and the callback as 0.
            bundle.putInt(ARG_PARENT_ID, parentId ?: 0)
            fragment.arguments = bundle
            this.callback = callback
            return fragment
        }

        fun editComment(comment: Comment, callback: Callback?): AddEditCommentFragment {
            val fragment = AddEditCommentFragment()
            val bundle = Bundle()
            // In edit mode ARG_ITEM_ID carries the comment's own id, converted by toInt. No parent
            // id is stored, so parentId reads as 0.
            bundle.putInt(ARG_ITEM_ID, comment.id.toInt())
            bundle.putBoolean(ARG_IS_EDIT_COMMENT, true)
            bundle.putSerializable(ARG_COMMENT_TO_EDIT, comment)
            fragment.arguments = bundle
            this.callback = callback
            return fragment
        }
    }

    private var _binding: FragmentAddEditCommentBinding? = null
    /**
     * This is only valid between onCreateView and onDestroyView; reading it outside that window
     * throws because _binding is null.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: AddEditCommentContract.Presenter

    private var commentToEdit: Comment? = null
    private var itemId: Int = 0
    private var parentId: Int = 0
    private var isEditComment = false
    private lateinit var recordVoiceSheet: RecordVoiceBottomSheet
    private var hasVoiceNote = false

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            if (isEditComment) R.string.edit_comment else R.string.add_comment,
            RayToolbar.Type.SUB,
            true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            itemId = requireArguments().getInt(ARG_ITEM_ID)
            parentId = requireArguments().getInt(ARG_PARENT_ID)
            isEditComment = requireArguments().getBoolean(ARG_IS_EDIT_COMMENT)
            // In add mode the key is absent, so the cast to Comment? yields null.
            commentToEdit = requireArguments().getSerializable(ARG_COMMENT_TO_EDIT) as Comment?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentAddEditCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recordVoiceSheet = RecordVoiceBottomSheet(requireActivity(), this)
        if (isEditComment) {
            binding.commentEditText.setText(commentToEdit?.content)
            if (commentToEdit?.audio != null) {
                // An existing voice note is shown and counted in hasVoiceNote, so an edit may keep
                // empty text.
                setupAudioView(commentToEdit!!.audio!!)
            }
        }

        toolbar.setRightText(
            getString(if (isEditComment) R.string.edit else R.string.post),
            false,
            View.OnClickListener {
                // Submitting needs either non-empty text or a voice note; with neither, a toast is
                // shown and nothing is sent.
                if (binding.commentEditText.text.isNullOrEmpty() && !hasVoiceNote) {
                    Toast.makeText(
                        context,
                        getString(R.string.please_fill_all_the_required_fields),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@OnClickListener
                }
                onSubmit()
            })

        binding.toolbar.setBackIcon(R.drawable.ic_round_close_24)
        binding.recordAudio.setupAction(R.drawable.ic_record_voice, R.string.record_voice)
        binding.recordAudio.setOnClickListener {
            recordVoiceSheet.showAndStartRecording()
        }
        presenter.onViewStarted()
    }

    private fun onSubmit() {
        val commentText = binding.commentEditText.text.toString()

        if (isEditComment) {
            // An edit with unchanged text and the same audio path (compared ignoring case) just
            // closes the screen without a request. A different path, or a null path on either
            // side, goes to the presenter.
            if (commentText == commentToEdit?.content) {
                if (binding.recordedAudioView.filePath?.equals(commentToEdit?.audio?.localFilePath,
                        true) == true) {
                    onBackPressed()
                    return
                }
            }
            presenter.editComment(
                commentToEdit!!, commentText,
                binding.recordedAudioView.filePath, binding.recordedAudioView.audioDurationInSeconds
            )
        } else {
            presenter.addComment(
                itemId, parentId, commentText,
                binding.recordedAudioView.filePath, binding.recordedAudioView.audioDurationInSeconds
            )
        }

        S.hideKeyboardNew(context, binding.commentEditText)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter gets the view here, before onViewCreated calls onViewStarted, and
        // onDestroyView releases it through onViewStopped.
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The audio view is released before _binding is cleared, because binding can't be read
        // afterwards.
        binding.recordedAudioView.onDestroy()
        _binding = null
        presenter.onViewStopped()
        callback = null
    }

    override fun showLoader() {
        binding.loader.visibility = View.VISIBLE
        binding.contentGroup.visibility = View.GONE
        binding.recordedAudioView.visibility = View.GONE
    }

    override fun hideLoader() {
        binding.loader.visibility = View.GONE
        binding.contentGroup.visibility = View.VISIBLE
        // showLoader hid the audio view unconditionally, so it is restored here only when a voice
        // note exists.
        binding.recordedAudioView.visibility = if (hasVoiceNote) View.VISIBLE else View.GONE
    }

    override fun onCommentAdded(comment: Comment) {
        // The callbacks run before onBackPressed, so the listener gets the comment together with
        // the parentId this screen was opened with.
        callback?.onCommentAdded(comment, parentId)
        composeCallback?.onCommentTriggered()
        onBackPressed()
    }

    override fun onCommentEdited(editedComment: Comment) {
        callback?.onCommentEdited(editedComment)
        composeCallback?.onCommentTriggered()
        onBackPressed()
    }

    override fun onVoiceRecorded(filePath: String) {
        // Any earlier clip in the view is released before the new recording replaces it, and the
        // new PostAudio holds only the local path.
        binding.recordedAudioView.onDestroy()
        setupAudioView(PostAudio(localFilePath = filePath))
    }

    private fun setupAudioView(audio: PostAudio) {
        binding.recordedAudioView.visibility = View.VISIBLE
        binding.recordedAudioView.addVerticalPadding()
        binding.recordedAudioView.setupView(audio, this)
        // Recording stays disabled while a voice note is attached, so at most one clip is held;
        // onAudioDeleted enables it again.
        binding.recordAudio.isEnabled = false
        hasVoiceNote = true
    }

    override fun onAudioDeleted() {
        binding.recordedAudioView.visibility = View.GONE
        binding.recordedAudioView.onDestroy()
        binding.recordAudio.isEnabled = true
        hasVoiceNote = false
    }

    interface Callback {

        fun onCommentAdded(comment: Comment, parentId: Int)
        fun onCommentEdited(comment: Comment)
    }

    interface ComposeCommentsCallback {

        fun onCommentTriggered()
    }
}

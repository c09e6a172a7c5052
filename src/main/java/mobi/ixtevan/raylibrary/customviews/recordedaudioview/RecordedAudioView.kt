/*
 * Each view builds its own presenter in init. It forwards taps on the main icon and the delete
 * icon, and seek-bar moves made by the user, to that presenter. The presenter answers through the
 * Contract.View methods at the bottom. setupView stores the audio and callback so that
 * onAudioDownloaded can run the presenter setup again with the same values. The owner passes
 * onDestroy on to the presenter.
 */
package mobi.ixtevan.raylibrary.customviews.recordedaudioview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import java.util.Locale
import mobi.ixtevan.raylibrary.databinding.ViewRecordedAudioBinding
import mobi.ixtevan.raylibrary.features.comments.model.PostAudio

/**
 * Player row of a voice note: play/pause (or download first), a seek bar, the time and, while
 * editing, a delete button. The work is done by RecordedAudioPresenterImpl.
 */
class RecordedAudioView : FrameLayout, RecordedAudioContract.View {

    interface Callback {
        fun onAudioDeleted()
    }

    private lateinit var binding: ViewRecordedAudioBinding
    private lateinit var presenter: RecordedAudioContract.Presenter

    private var audio: PostAudio? = null
    private var callback: Callback? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        binding = ViewRecordedAudioBinding.inflate(LayoutInflater.from(context), this, true)
        // Created in init with this view, so it exists before any setupView call.
        presenter = RecordedAudioPresenterImpl(this)
        binding.mainActionIcon.setOnClickListener { presenter.onMainActionClicked() }
        binding.deleteIcon.setOnClickListener { presenter.onDeleteClicked() }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user are forwarded. Progress set in code through
                // setSeekBarProgress also fires this listener, but with fromUser false, so it
                // never turns into a seek.
                if (fromUser) presenter.onSeekBarChanged(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    @JvmOverloads
    fun setupView(audio: PostAudio, callback: Callback? = null) {
        this.audio = audio
        this.callback = callback
        presenter.setupView(audio, callback)
    }

    fun hideDeleteButton() {
        binding.deleteIcon.visibility = View.GONE
    }

    fun addVerticalPadding() {
        // Sets 8dp at top and bottom (16px at density 2.0) and keeps the current left and right
        // padding.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(paddingLeft, padding, paddingRight, padding)
    }

    val filePath: String?
        get() = presenter.getLocalFilePath()

    val audioDurationInSeconds: Int?
        get() = presenter.getAudioDurationInSeconds()

    fun onDestroy() {
        presenter.onDestroy()
    }

    // ---- RecordedAudioContract.View

    override fun showLoader() {
        binding.loader.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the icon's space in the layout while the loader shows.
        binding.mainActionIcon.visibility = View.INVISIBLE
    }

    override fun hideLoader() {
        binding.loader.visibility = View.GONE
        binding.mainActionIcon.visibility = View.VISIBLE
    }

    override fun setDurationText(seconds: Int) {
        // For example, 125 seconds gives "02:05". Minutes are not capped, so 6000 seconds gives
        // "100:00". Locale.US keeps the digits ASCII.
        binding.durationText.text =
            String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    override fun setMainActionIcon(iconResId: Int) {
        binding.mainActionIcon.setImageResource(iconResId)
    }

    override fun setSeekBarEnabled(enabled: Boolean) {
        binding.seekBar.isEnabled = enabled
    }

    override fun setSeekBarProgress(progressMs: Int) {
        binding.seekBar.progress = progressMs
    }

    override fun setSeekBarMaxDuration(durationMs: Int) {
        binding.seekBar.max = durationMs
    }

    override fun onAudioDownloaded() {
        // Does nothing if setupView was never called.
        audio?.let { presenter.setupView(it, callback) }
    }
}

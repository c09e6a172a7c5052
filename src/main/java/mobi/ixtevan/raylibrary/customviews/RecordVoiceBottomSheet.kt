/*
 * Records microphone audio to a file in the voice-records directory and passes the file path to
 * the callback when recording ends. The record icon toggles between startRecording and
 * stopRecording. startRecording checks permissions, sets up a MediaRecorder and starts a
 * one-second timer, while stopRecording releases the recorder, clears the timer, resets the UI and
 * dismisses the sheet. The fields output, mediaRecorder and isRecording are shared by these steps,
 * and output is set to null on cancel or on a failed stop so that no path is delivered.
 */
package mobi.ixtevan.raylibrary.customviews

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecordedAudioUtils
import mobi.ixtevan.raylibrary.databinding.BottomSheetRecordVoiceBinding

class RecordVoiceBottomSheet(val activity: Activity, val callback: Callback) :
    BottomSheetDialog(activity) {
    private lateinit var binding: BottomSheetRecordVoiceBinding

    /**
     * Path of the current recording; it is handed to the callback on stop unless it was cleared
     * first.
     */
    private var output: String? = null
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Decides what a tap on the record icon does and whether a cancel must stop the recorder.
     */
    private var isRecording = false
    /**
     * Holds only the timer subscription; stopTimer clears it rather than disposing it, so a later
     * startTimer can add to it again.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    init {
        binding = BottomSheetRecordVoiceBinding.inflate(LayoutInflater.from(activity), null, false)
        this.setContentView(binding.root)

        binding.recordIcon.setOnClickListener {
            if (isRecording)
                stopRecording()
            else
                startRecording()
        }
        // Swiped away or closed with back while recording: the recording is dropped and the
        // recorder and its timer are released.
        setOnCancelListener {
            if (isRecording) {
                output = null
                stopRecording()
            }
        }
    }

    /**
     * Returns true only when both recording and external-write permissions are already granted.
     * Otherwise it requests them, with read access as well and request code 0, and returns false,
     * so the user has to tap again after granting.
     */
    private fun permissionsGranted(): Boolean {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }
        ActivityCompat.requestPermissions(
            activity, arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), 0
        )

        return false
    }

    private fun startRecording() {
        if (permissionsGranted()) {
            RecordedAudioUtils.validateVoiceRecordsDir(context)
            // The UUID plus the millisecond time keeps names distinct, and the name is appended
            // directly to the directory string.
            output =
                RecordedAudioUtils.getVoiceRecordsDirectory(context) + "${UUID.randomUUID()}-${System.currentTimeMillis()}.aac"

            // MediaRecorder needs the source, then the format, then the encoder and output file,
            // all before prepare.
            mediaRecorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(output)
            }

            // If prepare or start throws, only a toast is shown: isRecording stays false, the
            // timer is not started and the UI is unchanged.
            try {
                mediaRecorder?.prepare()
                mediaRecorder?.start()

                // The timer starts only after the recorder has started successfully.
                startTimer()

                isRecording = true
                binding.recordingTitle.text = context.getString(R.string.recording)
                binding.recordIcon.setImageResource(R.drawable.ic_stop_recording)
                binding.recordingDot.visibility = View.VISIBLE
            } catch (e: Exception) {
                Toast.makeText(
                    activity,
                    context.getString(R.string.error_starting_recorder),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun stopRecording() {
        mediaRecorder?.apply {
            // stop() throws when no audio was recorded yet (a stop right after the start); that
            // file is broken, so it is not handed over.
            try {
                stop()
            } catch (e: RuntimeException) {
                output = null
            }
            release()
        }
        mediaRecorder = null
        // The callback runs only when a path is left, which excludes a cancel and a failed stop.
        output?.let {
            callback.onVoiceRecorded(it)
        }

        stopTimer()

        isRecording = false
        binding.recordingTitle.text = context.getString(R.string.record_voice)
        binding.recordedTime.text = context.getString(R.string.initial_record_time)
        binding.recordIcon.setImageResource(R.drawable.ic_start_recording)
        binding.recordingDot.visibility = View.GONE

        // Every stop, including the one-minute limit, closes the sheet.
        dismiss()
    }

    /**
     * Ticks are observed on the main thread, so the label update and stopRecording touch views
     * safely.
     */
    private fun startTimer() = disposable.add(
        Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // interval emits 0 after the first second, so adding 1 gives the elapsed whole
                // seconds; the 60th tick stops the recording, which caps it at one minute.
                val seconds = it + 1
                if (seconds >= 60) {
                    stopRecording()
                }
                // For example, 5 shows as "0:05" and 42 as "0:42".
                binding.recordedTime.text =
                    "${if (seconds < 10) "0:0" else "0:"}${seconds}"
            }
    )

    private fun stopTimer() {
        disposable.clear()
    }

    fun showAndStartRecording() {
        // Recording begins from the show listener, so the permission check and recorder setup
        // happen only once the sheet is on screen.
        setOnShowListener {
            startRecording()
        }
        show()
    }

    interface Callback {
        fun onVoiceRecorded(filePath: String)
    }
}

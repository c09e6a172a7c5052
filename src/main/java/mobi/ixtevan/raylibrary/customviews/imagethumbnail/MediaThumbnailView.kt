/*
 * Shows one media thumbnail with a remove button and a video tag, and fills the image from a
 * bitmap, a path, a Uri or a URL depending on which setter is called. Every constructor inflates
 * and attaches the binding, so the setters can be called right after construction. Each setter
 * points the remove button at the given callback and passes this view to it. Most setters also
 * record mediaPath, so the owner can tell which item was removed.
 */
package mobi.ixtevan.raylibrary.customviews.imagethumbnail

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ViewMediaThumbnailBinding
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

class MediaThumbnailView : ConstraintLayout {

    interface Callback {
        fun onRemoveMedia(view: MediaThumbnailView)
    }

    private lateinit var binding: ViewMediaThumbnailBinding

    /**
     * Every setter except setImage(Bitmap?, Callback) assigns this; reading it before one of those
     * setters has run throws UninitializedPropertyAccessException.
     */
    lateinit var mediaPath: String
        private set

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        binding = ViewMediaThumbnailBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setImage(bitmap: Bitmap?, callback: Callback) {
        // A null bitmap leaves whatever image is already shown, but the remove listener is still
        // replaced.
        bitmap?.let { binding.image.setImageBitmap(it) }
        binding.removeMedia.setOnClickListener {
            callback.onRemoveMedia(this@MediaThumbnailView)
        }
    }

    fun setImage(mediaPath: String, callback: Callback) {
        this.mediaPath = mediaPath
        binding.image.setImageUrlOrFallback(mediaPath, R.drawable.place_holder)
        binding.removeMedia.setOnClickListener {
            callback.onRemoveMedia(this@MediaThumbnailView)
        }
    }


    fun setImage(mediaUri: Uri, callback: Callback) {
        // A Uri with no path, such as an opaque one, is stored as an empty string rather than left
        // unset.
        this.mediaPath = mediaUri.path ?: ""
        binding.image.setImageURI(mediaUri)
        binding.removeMedia.setOnClickListener {
            callback.onRemoveMedia(this@MediaThumbnailView)
        }
    }

    fun setImageForVideo(bitmap: Bitmap?, mediaUri: Uri, callback: Callback) {
        mediaPath = mediaUri.path ?: ""
        bitmap?.let { binding.image.setImageBitmap(it) }
        // No setter hides this tag again, so only the video setters change its visibility.
        binding.videoTagImage.setVisible()
        binding.removeMedia.setOnClickListener {
            callback.onRemoveMedia(this@MediaThumbnailView)
        }
    }

    fun setImageForVideo(mediaUrl: String, callback: Callback) {
        this.mediaPath = mediaUrl
        // Glide's frame option takes microseconds, so 1000 asks for the video frame at one
        // millisecond; the placeholder shows until that frame is decoded.
        val requestOptions = RequestOptions().frame(1000).placeholder(R.drawable.place_holder)
        Glide.with(context.applicationContext)
                .asBitmap()
                .load(mediaUrl)
                .apply(requestOptions)
                .into(binding.image)
        binding.videoTagImage.setVisible()
        binding.removeMedia.setOnClickListener {
            callback.onRemoveMedia(this@MediaThumbnailView)
        }
    }

    fun setImageURL(mediaUrl: String, callback: Callback) {
        this.mediaPath = mediaUrl
        binding.image.setImageUrl(mediaUrl, R.drawable.place_holder)
        binding.removeMedia.setOnClickListener {
            callback.onRemoveMedia(this@MediaThumbnailView)
        }
    }

    fun setImageURLWithPlaceholder(mediaUrl: String, callback: Callback, placeholder: Int) {
        this.mediaPath = mediaUrl
        binding.image.setImageUrl(mediaUrl, placeholder)
        binding.removeMedia.setOnClickListener {
            callback.onRemoveMedia(this@MediaThumbnailView)
        }
    }

    /**
     * This only hides the button; the listener set by the last setter stays attached.
     */
    fun disableImageRemoval() {
        binding.removeMedia.setGone()
    }

    val imageUrl: String get() = binding.image.imageUrl
}

/*
 * Lets a notification's media entry act as a MediaSliderItem, so the carousel gets its URL and
 * kind.
 */
package mobi.ixtevan.raylibrary.features.notifications.model

import android.graphics.Bitmap
import java.io.Serializable
import mobi.ixtevan.raylibrary.customviews.imageslider.MediaSliderItem
import mobi.ixtevan.raylibrary.data.api.model.feed.MediaType

/**
 * One media of a notification; images and videos can be shown in the zoomable carousel.
 */
data class NotificationMedia(
    val type: NotificationMediaType? = null,
    val url: String? = null,
    val fileName: String? = null
) : MediaSliderItem, Serializable {

    override fun getMediaUrl(): String? = url

    /**
     * Anything other than VIDEO, including ATTACHMENT and a null type, is treated as an image.
     */
    override fun getMediaType(): MediaType =
        if (type == NotificationMediaType.VIDEO) MediaType.VIDEO else MediaType.IMAGE

    /**
     * No bitmap is provided; the item is shown from its URL.
     */
    override fun getMediaBitmap(): Bitmap? = null
}

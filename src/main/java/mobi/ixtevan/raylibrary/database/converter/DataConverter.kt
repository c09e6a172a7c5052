/*
 * Turns Attachment lists into JSON text for a Room column and parses them back with one shared
 * Gson.
 */
package mobi.ixtevan.raylibrary.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mobi.ixtevan.raylibrary.features.cards.objects.Attachment

/**
 * Room converters shared by several features: values that have no column type of their own are
 * stored as their JSON text. A null value is stored as NULL and read back as null.
 */
class DataConverter {

    private val gson = Gson()

    @TypeConverter
    fun fromAttachmentList(attachments: List<Attachment>?): String? =
        attachments?.let { gson.toJson(it) }

    /**
     * The anonymous TypeToken keeps the type List<Attachment> at runtime, so Gson builds
     * Attachment objects instead of plain maps.
     */
    @TypeConverter
    fun toAttachmentList(json: String?): List<Attachment>? =
        json?.let { gson.fromJson<List<Attachment>>(it, object : TypeToken<List<Attachment>>() {}.type) }
}

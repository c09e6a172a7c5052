/*
 * Names the Bundle keys the forms screens are opened with and reads Serializable arguments from
 * them, using the typed lookup on API 33 and later and the untyped one below it; feature() accepts
 * the Feature under either the current or the older key.
 */
package mobi.ixtevan.raylibrary.features.forms.ui

import android.os.Build
import android.os.Bundle
import java.io.Serializable
import mobi.ixtevan.raylibrary.`object`.Feature

/**
 * Argument keys shared by the forms screens (the same keys the feature router and the tabs use).
 */
object FormsArgs {
    const val ARG_FEATURE = "arg_feature"
    /** Older callers pass the feature under this key. */
    const val ARG_FEATURE_LEGACY = "feature"
    const val ARG_FORM_ID = "arg_form_id"
    const val ARG_IS_ONE_FORM = "arg_is_one_form"
    const val ARG_IS_INPUT = "arg_is_input"
    const val ARG_DISABLE_FIRST_FIELD = "ARG_DISABLE_FIRST_FIELD"
    const val ARG_FIRST_FIELD_VALUE = "ARG_FIRST_FIELD_VALUE"
    const val ARG_CATEGORY = "arg_category"
    const val ARG_RECEIVED = "arg_received"

    @Suppress("DEPRECATION")
    fun <T : Serializable> serializable(bundle: Bundle?, key: String, type: Class<T>): T? {
        if (bundle == null) return null
        // Below API 33 the value is read untyped and checked with Class.cast, which throws
        // ClassCastException when the key holds another type.
        return if (Build.VERSION.SDK_INT >= 33) bundle.getSerializable(key, type) else type.cast(bundle.getSerializable(key))
    }

    fun feature(bundle: Bundle?): Feature? =
        serializable(bundle, ARG_FEATURE, Feature::class.java) ?: serializable(bundle, ARG_FEATURE_LEGACY, Feature::class.java)
}

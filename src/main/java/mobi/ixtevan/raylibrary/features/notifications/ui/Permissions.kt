package mobi.ixtevan.raylibrary.features.notifications.ui

import android.Manifest

/**
 * Permissions needed to download an attachment to the device's storage (asked for below
 * Android 13 only; later versions need none).
 */
fun getPermissions(): Array<String> = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

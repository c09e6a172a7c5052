package mobi.ixtevan.raylibrary.appconfiguration.model

import androidx.fragment.app.Fragment

/**
 * What a feature's tab looks like when the config gives no icon or title: its icon, title
 * resource and fragment class. The empty default (for unknown features) opens a plain fragment.
 */
data class DefaultTabConfig(
    val iconId: Int = 0,
    val displayNameId: Int = -1,
    val fragmentClass: Class<out Fragment> = Fragment::class.java
)

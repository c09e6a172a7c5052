/*
 * Holds one bottom tab's display data, set through one of two constructors. One takes a string
 * resource id for the title; the other takes the title text and leaves displayNameId at -1.
 */
package mobi.ixtevan.raylibrary.appconfiguration.model

import androidx.fragment.app.Fragment

/**
 * A bottom tab as the tab bar shows it: position, icon, title (a string resource, or text when
 * displayNameId is -1) and the fragment it opens.
 */
class BottomTabConfig() {
    var index: Int = -1
    var icon: Int = 0
    /**
     * -1 means no resource id, so the title comes from displayName. The resource constructor
     * leaves displayName null.
     */
    var displayNameId: Int = -1
    var displayName: String? = null
    var fragment: Fragment = Fragment()

    constructor(index: Int, icon: Int, displayNameId: Int, fragment: Fragment) : this() {
        this.index = index
        this.icon = icon
        this.displayNameId = displayNameId
        this.fragment = fragment
    }

    constructor(index: Int, icon: Int, displayName: String?, fragment: Fragment) : this() {
        this.index = index
        this.icon = icon
        this.displayName = displayName
        this.fragment = fragment
    }
}

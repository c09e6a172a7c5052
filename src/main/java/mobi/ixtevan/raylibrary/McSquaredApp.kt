/*
 * Hilt entry point; behavior and injection come from the generated Hilt_McSquaredApp base.
 */
package mobi.ixtevan.raylibrary

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class McSquaredApp : Hilt_McSquaredApp()

/*
 * Single switch for debug logs; @JvmStatic gives Java static accessors for isLoggingEnabled, and a
 * null message prints as "null".
 */
package mobi.ixtevan.raylibrary.utils.logs

import android.util.Log

/**
 * Debug logging through Log.d; isLoggingEnabled switches it off.
 */
object LogDisplayer {
    @JvmStatic
    var isLoggingEnabled: Boolean = true

    fun displayLogMessage(tag: String, message: String?) {
        if (isLoggingEnabled) {
            Log.d(tag, message ?: "null")
        }
    }
}

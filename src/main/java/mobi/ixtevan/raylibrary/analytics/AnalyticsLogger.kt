/*
 * Logs a screen view to Firebase Analytics using the names a screen supplies through
 * AnalyticsScreen. sendScreen builds the event parameters from the screen name and class, and adds
 * the feature name only when the screen returns one. The catch covers building the parameters as
 * well as sending the event.
 */
package mobi.ixtevan.raylibrary.analytics

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends screen views to Firebase Analytics. Analytics being unavailable (no Firebase app) is
 * ignored: a screen never fails to open because of it.
 */
object AnalyticsLogger {
    /**
     * Custom parameter key; the screen name and class use Firebase's standard keys.
     */
    private const val PARAM_FEATURE_NAME = "feature_name"

    @JvmStatic
    fun sendScreen(activity: FragmentActivity, screen: AnalyticsScreen) {
        try {
            val params = Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, screen.screenName)
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, screen.className)
                screen.analyticsFeatureName?.let { putString(PARAM_FEATURE_NAME, it) }
            }
            FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
        } catch (e: Exception) {
            // Analytics is not set up in this process
        }
    }
}

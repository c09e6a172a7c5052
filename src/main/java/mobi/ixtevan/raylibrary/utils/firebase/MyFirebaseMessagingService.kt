/*
 * Receives Firebase Cloud Messaging callbacks. It passes new tokens to FirebaseUtils, and passes
 * message data to NotificationUtils when S.prefs.isNotificationsEnabled is true. handleIntent is
 * overridden to dispatch raw intents by action, building a RemoteMessage from the intent extras or
 * reading the token extra.
 */
package mobi.ixtevan.raylibrary.utils.firebase

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mobi.ixtevan.raylibrary.features.notifications.utils.NotificationUtils
import mobi.ixtevan.raylibrary.utils.S

@AndroidEntryPoint
class MyFirebaseMessagingService : FirebaseMessagingService() {
    @Inject
    lateinit var firebaseUtils: FirebaseUtils

    /**
     * super runs first, then the token goes to FirebaseUtils to be saved and possibly registered.
     */
    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)
        firebaseUtils.handleTokenRefreshed(refreshedToken)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (S.prefs.isNotificationsEnabled()) {
            // Only messages whose data carries an id are handled.
            if (!TextUtils.isEmpty(remoteMessage.data["id"])) {
                NotificationUtils.handleFcmNotification(remoteMessage.data)
            }
        }
    }

    /**
     * Without calling super, only the three actions below are processed. A missing extras bundle
     * or token extra throws through the !! assertions.
     */
    override fun handleIntent(intent: Intent) {
        val action = intent.action
        if (action == "com.google.android.c2dm.intent.RECEIVE" || action == "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT") {
            val extras: Bundle? = intent.extras
            onMessageReceived(RemoteMessage(extras!!))
        } else if (action == "com.google.firebase.messaging.NEW_TOKEN") {
            val token = intent.getStringExtra("token")
            onNewToken(token!!)
        } else {
            Log.d("FirebaseMessaging", "Unknown intent action: " + intent.action)
        }
    }
}

/*
 * sendNotification first makes sure the channel exists. It then wraps the notification in a
 * LauncherActivity intent behind a PendingIntent and builds the tray entry. On Android 13 and
 * later it posts only when POST_NOTIFICATIONS is granted. The narrowed notification id serves as
 * both the PendingIntent request code and the notify id, so each shown notification keeps its own
 * tap target.
 */
package mobi.ixtevan.raylibrary.features.notifications.utils

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity
import mobi.ixtevan.raylibrary.features.notifications.model.Notification

/**
 * Shows the app's notifications in the system tray and clears them. Tapping one starts the app
 * (through the launcher) with the notification as extra EXTRA_NOTIFICATION, so the main screen
 * can open it.
 */
object RayNotificationManager {
    /**
     * The channel id must stay fixed, because the system keeps a channel's settings under its id
     * once the channel exists.
     */
    const val CHANNEL_ID = "ray_notifications"
    const val EXTRA_NOTIFICATION = "notification"

    @JvmStatic
    fun sendNotification(context: Context, title: String?, message: String?, notification: Notification) {
        // From Android 8 on, a notification posted to a channel that does not exist is not shown,
        // so the channel is created first.
        createChannel(context)
        val intent = Intent(context, LauncherActivity::class.java).apply {
            // NEW_TASK lets a non-activity context start the activity; CLEAR_TOP reuses a
            // LauncherActivity already in the task and closes what sits above it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra(EXTRA_NOTIFICATION, notification)
        }
        // The Long id is narrowed to its low 32 bits. FLAG_UPDATE_CURRENT gives an existing
        // PendingIntent with the same code this notification's extras, and FLAG_IMMUTABLE is
        // required on newer Android versions.
        val pendingIntent = PendingIntent.getActivity(
            context,
            notification.id.toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.icon_notifications)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)

        // Without the runtime grant on Android 13 and later, the call returns without posting;
        // earlier versions need no such grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Posting again with an id already shown replaces that entry.
        NotificationManagerCompat.from(context).notify(notification.id.toInt(), builder.build())
    }

    @JvmStatic
    fun clearAllNotifications(context: Context) {
        NotificationManagerCompat.from(context).cancelAll()
    }

    private fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java) ?: return
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(
                        CHANNEL_ID,
                        context.getString(R.string.notifications),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            }
        }
    }
}

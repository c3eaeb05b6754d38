/*
 * Wraps NotificationManager calls: creating a high-importance channel and cancelling a posted
 * notification by id.
 */
package com.quamelin.cdm.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

object NotificationHelper {

    fun createChannel(context: Context, channelId: String, channelName: String) {
        // Notification channels exist only from API 26, so on older versions this does nothing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val notificationManager = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.createNotificationChannel(notificationManager)
        }
    }

    /**
     * If the system service is not a NotificationManager, this method does nothing.
     */
    fun cancelNotification(context: Context, notifyId: Int) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(notifyId)
    }
}

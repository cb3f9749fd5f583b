// Stand-in for the DailyNotification library's receiver: posts the notification that opens the target activity.
package com.example.daliynotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat

class DailyNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(NotificationChannel(CHANNEL, "Daily", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val open = Intent().setClassName(context, intent.getStringExtra(TARGET) ?: return)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pi = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val n = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(intent.getIntExtra(ICON, 0))
            .setContentTitle(intent.getStringExtra(TITLE))
            .setContentText(intent.getStringExtra(MESSAGE))
            .setContentIntent(pi)
            .setAutoCancel(true)
            .build()
        nm.notify(ID, n)
    }

    companion object {
        const val CHANNEL = "daily_notification"
        const val ID = 1701
        const val TITLE = "title"
        const val MESSAGE = "message"
        const val ICON = "icon"
        const val TARGET = "target"
    }
}

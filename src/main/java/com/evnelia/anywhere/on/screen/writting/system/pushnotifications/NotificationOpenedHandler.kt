/*
 * When a push notification is tapped, opens SpalashScreen in a new task from the application
 * context. A non-empty packageName from the notification's additional data is passed along as an
 * extra.
 */
package com.evnelia.anywhere.on.screen.writting.system.pushnotifications

import android.app.Application
import android.content.Intent
import com.evnelia.anywhere.on.screen.writting.system.activity.SpalashScreen
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal

class NotificationOpenedHandler(private val application: Application) : OneSignal.NotificationOpenedHandler {
    override fun notificationOpened(result: OSNotificationOpenResult) {
        // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on an Application, not
        // on an Activity.
        val intent = Intent(application, SpalashScreen::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val packageName = result.additionalData?.optString("packageName").orEmpty()
        if (packageName.isNotEmpty()) intent.putExtra("packageName", packageName)
        application.startActivity(intent)
    }
}

/*
 * Activity extension that reads packageName from the launching intent's extras. When that value is
 * present and not blank, it opens the package's store page, first through the market scheme and,
 * if no app handles that, through the web address.
 */
package com.evnelia.anywhere.on.screen.writting.system.pushnotifications

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

fun Activity.openPlayStoreFromNotificationClick() {
    val remote = intent.extras
    // Without the key, or with a null or blank value, nothing is opened.
    if (remote != null && remote.containsKey("packageName")) {
        val packageName: String? = remote.getString("packageName")
        if (packageName != null) {
            if (packageName.isNotBlank()) {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "market://details?id=$packageName"
                            )
                        )
                    )
                } catch (ex: ActivityNotFoundException) {
                    // No Play Store app: open the web page
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=$packageName"
                            )
                        )
                    )
                }
            }
        }
    }
}

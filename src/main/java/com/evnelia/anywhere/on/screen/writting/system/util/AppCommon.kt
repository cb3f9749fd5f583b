/*
 * Process-wide mutable values held in memory only, plus a shortcut that opens this app's store
 * listing.
 */
package com.evnelia.anywhere.on.screen.writting.system.util

import android.app.Activity
import com.example.appcenter.util.AppUtils

object AppCommon {
    var rateDialogShown = false
    var screenHeight = 0
    var screenWidth = 0

    fun openStoreListing(activity: Activity) = AppUtils.rateApp(activity, activity.packageName)
}

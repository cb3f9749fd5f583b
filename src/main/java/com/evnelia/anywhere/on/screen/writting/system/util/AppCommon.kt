package com.evnelia.anywhere.on.screen.writting.system.util

import android.app.Activity
import com.example.appcenter.util.AppUtils

object AppCommon {
    var rateDialogShown = false
    var adLoadCount = 0
    var adClickCount = 0

    fun openStoreListing(activity: Activity) = AppUtils.rateApp(activity, activity.packageName)
}

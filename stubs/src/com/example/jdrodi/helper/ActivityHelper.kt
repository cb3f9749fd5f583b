// Stand-in for the jdrodi helper library's ActivityHelper (no setup this app relies on).
package com.example.jdrodi.helper

import android.app.Activity

object ActivityHelper {
    @JvmStatic
    fun setup(activity: Activity) {}
}

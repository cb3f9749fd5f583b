/*
 * Stores one boolean flag in a private SharedPreferences file so ad requests can be switched off:
 * shouldShow returns true until markShown has written the flag, and false after that.
 */
package com.evnelia.anywhere.on.screen.writting.system.ads

import android.app.Activity
import android.content.Context

class AdPreferences(mActivity: Activity) {
    private val needToShowKey: String = "isNeedToShow"
    private val prefsStore: PrefsStore = PrefsStore(mActivity)


    fun shouldShow(): Boolean {
        // The flag defaults to false when it was never written, so a fresh install reports true
        // here.
        return !prefsStore.readBoolean(needToShowKey, false)
    }

    fun markShown() {
        prefsStore.writeBoolean(needToShowKey, true)
    }

    private inner class PrefsStore(private val activity: Activity) {
        private val prefsName = "ads_pref"

        fun writeBoolean(key: String, value: Boolean) {
            activity
                .getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().apply {
                    putBoolean(key, value)
                    apply()
                }
        }

        fun readBoolean(key: String, defaultValue: Boolean): Boolean {
            return activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getBoolean(key, defaultValue)
        }
    }
}

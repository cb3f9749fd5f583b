/*
 * Logs when the app moves between foreground and background by counting started activities, and
 * also logs memory trim and low memory callbacks.
 */
package com.evnelia.anywhere.on.screen.writting.system.util

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log

class AppLifecycleTracker : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    companion object {
        private const val TAG = "AppLifecycle"
        /**
         * Shared count of activities between onStart and onStop; it is public and mutable.
         */
        var startedActivities = 0
    }

    override fun onActivityStarted(activity: Activity) {
        // Post-increment, so the message fires only on the move from 0 to 1 started activities.
        if (startedActivities++ == 0) Log.i(TAG, "app to foreground")
    }

    override fun onActivityStopped(activity: Activity) {
        // Pre-decrement, so it logs when the last started activity stops and the count returns to
        // 0.
        if (--startedActivities == 0) Log.i(TAG, "app to background")
    }

    override fun onTrimMemory(level: Int) {
        Log.i(TAG, "trim memory: $level")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onConfigurationChanged(newConfig: Configuration) {}
    override fun onLowMemory() {
        Log.i(TAG, "low memory")
    }
}

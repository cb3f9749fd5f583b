/*
 * Sends an analytics event whose bundle holds the event name under a key equal to that same name.
 */
package com.evnelia.anywhere.on.screen.writting.system.ads

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object EventLogger {
    fun addEvent(context: Context, eventName: String) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, Bundle().apply { putString(eventName, eventName) })
    }
}

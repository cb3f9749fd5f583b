package com.evnelia.anywhere.on.screen.writting.system.ads

import android.content.Context
import android.os.Bundle

object EventLogger {
    /**
     * eventName serves as both the key and the value in the bundle.
     */
    fun addEvent(context: Context, eventName: String) {
        Bundle().putString(eventName, eventName)
    }
}

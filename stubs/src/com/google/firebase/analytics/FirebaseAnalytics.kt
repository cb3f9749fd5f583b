// Stand-in for Firebase Analytics: records and logs the events it is given.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        loggedEvents += name
        Log.i("FirebaseAnalytics", "event $name $params")
    }

    companion object {
        private val instance = FirebaseAnalytics()
        @JvmStatic val loggedEvents: MutableList<String> = mutableListOf()
        @JvmStatic fun getInstance(context: Context) = instance
    }
}

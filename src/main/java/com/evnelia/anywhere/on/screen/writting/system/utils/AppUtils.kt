/*
 * Context helpers: one schedules a repeating notification that opens the splash activity, the
 * others decode a Base64 string resource into the update base URL used by UpdateApiClient.
 */
package com.evnelia.anywhere.on.screen.writting.system.utils

import android.content.Context
import android.util.Base64
import android.util.Log
import com.evnelia.anywhere.on.screen.writting.system.R
import com.evnelia.anywhere.on.screen.writting.system.activity.SpalashScreen
import com.example.daliynotification.DailyNotification
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

fun Context.scheduleDailyNotifications() {

    // Scheduled for 17:00; any exception is only logged, so a failure leaves nothing scheduled but
    // does not reach the caller.
    try {
        DailyNotification.create(this)
            .setMinute(0)
            .setHour(17)
            .setRepeatInterval(5)
            .setRepeating(true)
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setTitle(getString(R.string.app_name))
            .setMessage(getString(R.string.app_name))
            .setTargetActivity(SpalashScreen::class.java)
            .schedule()
    } catch (e: Exception) {
        Log.e("Utils", e.toString())
    }
}

fun decodeBase64(encoded: String): String {
    var decodedString: String? = ""
    // Invalid Base64 throws IllegalArgumentException here, outside the try, so it reaches the
    // caller.
    val decodedBytes = Base64.decode(encoded, Base64.DEFAULT)
    try {
        // Malformed UTF-8 bytes become replacement characters instead of throwing.
        decodedString = String(decodedBytes, Charset.forName("UTF-8"))
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
    } catch (ignored: Throwable) {
    }
    return decodedString ?: ""
}

fun Context.getUpdateBaseUrl(): String {
    // Decodes again on every call.
    return decodeBase64(getString(R.string.base_url_update))
}

// Stand-in for OneSignal push: no push server here; keeps the settings and hands opened notifications to the handler.
package com.onesignal

import android.content.Context
import org.json.JSONObject

object OneSignal {
    private var handler: NotificationOpenedHandler? = null

    enum class OSInFocusDisplayOption { Notification }

    interface NotificationOpenedHandler {
        fun notificationOpened(result: OSNotificationOpenResult)
    }

    @JvmStatic
    fun startInit(context: Context) = Builder()

    @JvmStatic
    fun openNotification(data: JSONObject?) {
        handler?.notificationOpened(OSNotificationOpenResult(data))
    }

    class Builder {
        private var inFocus: OSInFocusDisplayOption? = null
        private var opened: NotificationOpenedHandler? = null
        private var flag = false
        fun inFocusDisplaying(option: OSInFocusDisplayOption) = apply { inFocus = option }
        fun c(h: NotificationOpenedHandler) = apply { opened = h }
        fun d(on: Boolean) = apply { flag = on }
        fun b() { handler = opened }
    }
}

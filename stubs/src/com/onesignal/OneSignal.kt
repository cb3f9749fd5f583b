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
        private var unsubscribeWhenDisabled = false
        fun inFocusDisplaying(option: OSInFocusDisplayOption) = apply { inFocus = option }
        fun setNotificationOpenedHandler(h: NotificationOpenedHandler) = apply { opened = h }
        fun unsubscribeWhenNotificationsAreDisabled(on: Boolean) = apply { unsubscribeWhenDisabled = on }
        fun init() { handler = opened }
    }
}

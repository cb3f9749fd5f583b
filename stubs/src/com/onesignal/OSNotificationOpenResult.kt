// Stand-in for OneSignal's opened-notification result.
package com.onesignal

import org.json.JSONObject

class OSNotificationOpenResult(val additionalData: JSONObject?)

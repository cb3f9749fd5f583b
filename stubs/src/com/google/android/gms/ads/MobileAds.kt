// Stand-in for Google Mobile Ads' MobileAds (no ad network here).
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, appId: String) {}
}

// Stand-in for Google Mobile Ads' InterstitialAd: every load answers no fill.
package com.google.android.gms.ads

import android.content.Context

class InterstitialAd(context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null

    fun loadAd(request: AdRequest) = answerNoFill { adListener }
    fun isLoaded(): Boolean = false
    fun show() {}
}

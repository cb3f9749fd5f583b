// Stand-in for Google Mobile Ads' AdLoader: every load answers no fill.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd

class AdLoader private constructor(private val listener: AdListener?) {
    fun loadAd(request: AdRequest) = answerNoFill { listener }

    class Builder(context: Context, adUnitId: String) {
        private var listener: AdListener? = null
        fun forUnifiedNativeAd(l: UnifiedNativeAd.OnUnifiedNativeAdLoadedListener): Builder = this
        fun withNativeAdOptions(options: NativeAdOptions): Builder = this
        fun withAdListener(l: AdListener): Builder = apply { listener = l }
        fun build() = AdLoader(listener)
    }
}

// Stand-in for Google Mobile Ads' UnifiedNativeAd: a caller builds it from its assets.
package com.google.android.gms.ads.formats

import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.VideoController

class UnifiedNativeAd(
    val headline: String? = null,
    val body: String? = null,
    val callToAction: String? = null,
    val icon: NativeAd.Image? = null,
    val price: String? = null,
    val store: String? = null,
    val starRating: Double? = null,
    val advertiser: String? = null
) {
    val mediaContent: MediaContent? = null
    val videoController = VideoController()
    fun destroy() {}

    interface OnUnifiedNativeAdLoadedListener {
        fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd)
    }
}

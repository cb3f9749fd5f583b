/*
 * Receives a loaded native ad, inflates the ad layout, fills it through NativeAdLoader.populateAd
 * and shows it as the only child of the given container.
 */
package com.evnelia.anywhere.on.screen.writting.system.ads

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evnelia.anywhere.on.screen.writting.system.R
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

internal class NativeAdLoadedCallback(private val context: Context, private val layout: FrameLayout) :
    UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val adView =
            inflater.inflate(R.layout.layout_google_native_ad, null) as UnifiedNativeAdView
        NativeAdLoader.populateAd(unifiedNativeAd, adView)
        // Clearing the container first replaces any earlier ad view, so repeated loads leave a
        // single ad in it.
        layout.removeAllViews()
        layout.addView(adView)
    }
}

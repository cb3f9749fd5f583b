/*
 * Adapts the SDK's AdListener to the loader's listener interface. Every event is logged, but only
 * load failure, load success and close are forwarded.
 */
package com.evnelia.anywhere.on.screen.writting.system.ads

import android.util.Log
import com.google.android.gms.ads.AdListener

class InterstitialAdListener(private val listener: InterstitialAdLoader.InterstitialListener) : AdListener() {
    override fun onAdFailedToLoad(errorCode: Int) {
        // The error code is only logged, and the forwarded call carries no detail.
        Log.i(AdLogTag.tag(), "onAdFailedToLoad: Interstitial, Ad failed to load : $errorCode")
        listener.onAdLoadFailed()
    }

    override fun onAdLeftApplication() {
        Log.i(AdLogTag.tag(), "onAdLeftApplication: ")
    }

    override fun onAdLoaded() {
        Log.i(AdLogTag.tag(), "onAdLoaded: ")
        listener.onAdLoaded()
    }

    override fun onAdOpened() {
        Log.i(AdLogTag.tag(), "onAdOpened: ")
    }

    override fun onAdClosed() {
        Log.i(AdLogTag.tag(), "onAdClosed: ")
        listener.onAdClosed()
    }
}

/*
 * Hands out one shared loader that builds interstitial ads for an activity and reports their
 * events through the nested listener interface. Holder creates the instance on first read.
 */
package com.evnelia.anywhere.on.screen.writting.system.ads

import android.annotation.SuppressLint
import android.app.Activity
import com.evnelia.anywhere.on.screen.writting.system.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

class InterstitialAdLoader {
    interface InterstitialListener {
        fun onAdLoadFailed()
        fun onAdLoaded()
        fun onAdClosed()
    }

    object Holder {
        var instance: InterstitialAdLoader? = null
            get() {
                if (field == null) {
                    synchronized(InterstitialAdLoader::class.java) {
                        // The second null check, made inside the lock, stops two threads from each
                        // creating an instance.
                        if (field == null) {
                            field = InterstitialAdLoader()
                        }
                    }
                }
                return field
            }
            private set
    }

    @SuppressLint("MissingPermission")
    fun loadAd(mContext: Activity, adListener: InterstitialListener): InterstitialAd {
        val interstitialAd = InterstitialAd(mContext)
        interstitialAd.adUnitId = mContext.getString(R.string.admob_interstitialad_id)
        // Once the preference flag has been set, the ad is returned without a load request, so no
        // load callback comes from here.
        if (AdPreferences(mContext).shouldShow()) {
            interstitialAd.loadAd(AdRequest.Builder().build())
        }
        interstitialAd.adListener = InterstitialAdListener(adListener)
        return interstitialAd
    }
}

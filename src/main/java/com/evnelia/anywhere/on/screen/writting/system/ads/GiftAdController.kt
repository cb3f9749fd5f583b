/*
 * Shows a gift icon only while an interstitial ad is ready, and plays the ad when the icon is
 * tapped. The constructor hides the icon, asks the shared loader for an ad and registers itself as
 * the click listener. The load and close callbacks switch the icon on or off, and they request a
 * fresh ad after a failure or a close.
 */
package com.evnelia.anywhere.on.screen.writting.system.ads

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.evnelia.anywhere.on.screen.writting.system.R
import com.google.android.gms.ads.InterstitialAd

class GiftAdController(private val activity: Activity) : View.OnClickListener {


    private val giftView: AppCompatImageView = activity.findViewById(R.id.iv_gift)
    private var interstitialAd: InterstitialAd? = null

    init {
        giftView.visibility = View.GONE
        loadInterstitial()
        attachClickListener()
    }

    private fun attachClickListener() {
        giftView.setOnClickListener(this)
    }

    private fun showAdIfLoaded(): Boolean {
        if (interstitialAd!!.isLoaded()) {
            interstitialAd!!.show()
            return true
        }
        return false
    }

    private fun loadInterstitial() {
        interstitialAd = InterstitialAdLoader.Holder.instance!!.loadAd(activity, object : InterstitialAdLoader.InterstitialListener {
            override fun onAdLoadFailed() {
                giftView.visibility = View.GONE
                // Retrying here keeps a new request pending after each failed load.
                loadInterstitial()
            }

            override fun onAdLoaded() {
                giftView.visibility = View.VISIBLE
            }

            override fun onAdClosed() {
                giftView.visibility = View.GONE
                loadInterstitial()
            }
        })
    }

    override fun onClick(v: View) {
        if (v == giftView) {
            // The icon is hidden before the ad is shown, so it stays hidden until the next ad has
            // loaded.
            giftView.visibility = View.GONE
            if (!showAdIfLoaded()) {
                giftView.visibility = View.GONE
                return
            }
            return
        }
    }
}

/*
 * Requests native ads and binds a loaded ad to its view. loadNativeAdvance builds the request with
 * the native ad unit id and default video options. On success, NativeAdLoadedCallback inflates a
 * view and calls populateAd. That method destroys the previously held ad and keeps the new one. It
 * then links each asset view by id, fills or hides each one depending on what the ad supplies, and
 * registers the ad with the view. One ad at a time is held in currentAd.
 */
package com.evnelia.anywhere.on.screen.writting.system.ads

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.evnelia.anywhere.on.screen.writting.system.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

object NativeAdLoader {
    /**
     * Holds the last ad bound by renderAd, which is destroyed when the next one is bound.
     */
    private var currentAd: UnifiedNativeAd? = null

    fun populateAd(ad: UnifiedNativeAd?, view: UnifiedNativeAdView) {
        renderAd(ad, view)
    }

    private fun renderAd(ad: UnifiedNativeAd?, view: UnifiedNativeAdView) {
        // On the first call there is no earlier ad, so nothing is destroyed. After that, each new
        // ad releases the one it replaces.
        if (currentAd != null) {
            currentAd!!.destroy()
        }
        currentAd = ad

        // Set up the ad view's MediaView
        val mediaView = view.findViewById<MediaView>(R.id.ad_media)
        view.mediaView = mediaView

        // Set the other views in the ad
        view.headlineView = view.findViewById(R.id.ad_headline)
        view.bodyView = view.findViewById(R.id.ad_body)
        view.callToActionView = view.findViewById(R.id.ad_call_to_action)
        view.iconView = view.findViewById(R.id.ad_app_icon)
        view.priceView = view.findViewById(R.id.ad_price)
        view.starRatingView = view.findViewById(R.id.ad_stars)
        view.storeView = view.findViewById(R.id.ad_store)
        view.advertiserView = view.findViewById(R.id.ad_advertiser)

        // Fill in the asset views
        (view.headlineView as TextView).text = ad!!.headline
        view.mediaView.setMediaContent(ad.mediaContent)
        if (ad.body == null) {
            view.bodyView.visibility = View.GONE
        } else {
            view.bodyView.visibility = View.VISIBLE
            (view.bodyView as TextView).text = ad.body
        }
        // A missing call-to-action, price, store, rating or advertiser uses INVISIBLE, which keeps
        // its space in the layout. A missing body or icon uses GONE, which collapses its space.
        if (ad.callToAction == null) {
            view.callToActionView.visibility = View.INVISIBLE
        } else {
            view.callToActionView.visibility = View.VISIBLE
            (view.callToActionView as Button).text = ad.callToAction
        }
        if (ad.icon == null) {
            view.iconView.visibility = View.GONE
        } else {
            (view.iconView as ImageView).setImageDrawable(
                ad.icon.drawable
            )
            view.iconView.visibility = View.VISIBLE
        }
        if (ad.price == null) {
            view.priceView.visibility = View.INVISIBLE
        } else {
            view.priceView.visibility = View.VISIBLE
            (view.priceView as TextView).text = ad.price
        }
        if (ad.store == null) {
            view.storeView.visibility = View.INVISIBLE
        } else {
            view.storeView.visibility = View.VISIBLE
            (view.storeView as TextView).text = ad.store
        }
        // These two lines override the visibility chosen above, so price and store are hidden for
        // every ad, even when their text was set.
        view.priceView.visibility = View.GONE
        view.storeView.visibility = View.GONE
        if (ad.starRating == null) {
            view.starRatingView.visibility = View.INVISIBLE
        } else {
            (view.starRatingView as RatingBar).rating = ad.starRating.toFloat()
            view.starRatingView.visibility = View.VISIBLE
        }
        if (ad.advertiser == null) {
            view.advertiserView.visibility = View.INVISIBLE
        } else {
            (view.advertiserView as TextView).text = ad.advertiser
            view.advertiserView.visibility = View.VISIBLE
        }

        // Register the native ad with its view.
        view.setNativeAd(ad)

        // Video callbacks are attached only when the ad has video content, and
        // VideoLifecycleCallback only calls the base class when the video ends.
        val vc = ad.videoController

        // Attach video lifecycle callbacks when the ad has video content.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(VideoLifecycleCallback())
        }
    }

    @SuppressLint("MissingPermission")
    fun loadNativeAdvance(context: Context, fAdContainer: FrameLayout) {


        val builder = AdLoader.Builder(context, context.getString(R.string.admob_nativead_id))
        // Loaded ads go to NativeAdLoadedCallback, which places them in fAdContainer.
        builder.forUnifiedNativeAd(NativeAdLoadedCallback(context, fAdContainer))

        // Set ad options
        val videoOptions = VideoOptions.Builder()
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()
        builder.withNativeAdOptions(adOptions)

        // Load the ad
        builder.withAdListener(NativeAdFailedListener()).build().loadAd(AdRequest.Builder().build())
    }
}

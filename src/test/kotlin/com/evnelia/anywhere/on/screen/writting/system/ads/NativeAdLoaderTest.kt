/*
 * Inflates the native ad layout, fills it through NativeAdLoader.populateAd, and checks each asset
 * view. Every asset given a value is shown with that value, and the price and store views, for
 * which no value is given, end up GONE.
 */
package com.evnelia.anywhere.on.screen.writting.system.ads

import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import com.evnelia.anywhere.on.screen.writting.system.R
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NativeAdLoaderTest {
    @Test
    fun populateShowsAssetsAndHidesPriceAndStore() {
        val v = LayoutInflater.from(RuntimeEnvironment.getApplication())
            .inflate(R.layout.layout_google_native_ad, null) as UnifiedNativeAdView
        // Only headline, body, call to action and star rating are set; price and store are left
        // out.
        NativeAdLoader.populateAd(UnifiedNativeAd(headline = "H", body = "B", callToAction = "Go", starRating = 4.5), v)
        fun t(id: Int) = v.findViewById<TextView>(id)
        assertEquals("H", t(R.id.ad_headline).text.toString())
        assertEquals("B", t(R.id.ad_body).text.toString())
        assertEquals(View.VISIBLE, t(R.id.ad_body).visibility)
        assertEquals("Go", t(R.id.ad_call_to_action).text.toString())
        assertEquals(View.VISIBLE, t(R.id.ad_call_to_action).visibility)
        val stars = v.findViewById<RatingBar>(R.id.ad_stars)
        // RatingBar keeps its rating as a float, so a 0.01 delta is used when comparing it with
        // the 4.5 rating.
        assertEquals(4.5f, stars.rating, 0.01f)
        assertEquals(View.VISIBLE, stars.visibility)
        assertEquals(View.GONE, t(R.id.ad_price).visibility)
        assertEquals(View.GONE, t(R.id.ad_store).visibility)
    }
}

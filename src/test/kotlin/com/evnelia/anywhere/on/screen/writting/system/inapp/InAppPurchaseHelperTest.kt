/*
 * Initializes the shared InAppPurchaseHelper on a plain activity, with a listener that records
 * each callback in the order it arrives. Purchases come from the static test list on
 * BillingClient, which is cleared before and after every test. The tests check that a "remove_ads"
 * purchase turns ads off through AdPreferences while other purchases are ignored, and that the
 * product list holds "remove_ads".
 */
package com.evnelia.anywhere.on.screen.writting.system.inapp

import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.evnelia.anywhere.on.screen.writting.system.ads.AdPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InAppPurchaseHelperTest {
    /**
     * Clearing both before and after each test keeps purchases from leaking into other tests or
     * other test classes.
     */
    @Before @After
    fun reset() = BillingClient.clearTestPurchases()

    private fun setUp(): Pair<Activity, List<Any>> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<Any>()
        // The helper is a shared instance; each test initializes it again with a fresh activity
        // and listener.
        InAppPurchaseHelper.instance!!.initialize(activity, object : InAppPurchaseHelper.BillingListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) { events += "finished" }
            override fun onServiceDisconnected() { events += "disconnected" }
            override fun onPurchaseSuccess(purchase: Purchase) { events += purchase }
            override fun onBillingUnavailable() { events += "unavailable" }
        })
        // Idling the main looper delivers the setup callbacks before the caller reads the events.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to events
    }

    @Test
    fun withoutPurchaseAdsStayOnAndProductsAreListed() {
        val (activity, events) = setUp()
        assertEquals(listOf("finished"), events)
        assertTrue(AdPreferences(activity).shouldShow())
        InAppPurchaseHelper.instance!!.initProducts()
        assertEquals(listOf("remove_ads"), InAppPurchaseHelper.instance!!.products.map { it.productId })
    }

    @Test
    fun purchaseOfTheAppTurnsAdsOff() {
        val purchase = Purchase("remove_ads")
        BillingClient.addTestPurchase(purchase)
        BillingClient.addTestPurchase(Purchase("other"))
        val (activity, events) = setUp()
        // The purchase callback comes before setup finishes, and the "other" purchase produces no
        // event.
        assertEquals(listOf(purchase, "finished"), events)
        assertFalse(AdPreferences(activity).shouldShow())
    }
}

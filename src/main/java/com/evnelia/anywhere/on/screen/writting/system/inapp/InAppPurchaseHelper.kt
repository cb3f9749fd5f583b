/*
 * Connects to billing and reports through a BillingListener. A non-OK setup reports unavailability
 * and stops. Otherwise each owned purchase containing remove_ads calls AdPreferences.markShown and
 * goes to onPurchaseSuccess, and only then is onBillingSetupFinished called. initProducts fills
 * products with the details of REMOVE_ADS, and does nothing until initialize has stored a client.
 */
package com.evnelia.anywhere.on.screen.writting.system.inapp

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.evnelia.anywhere.on.screen.writting.system.ads.AdPreferences

class InAppPurchaseHelper private constructor() {
    interface BillingListener {
        fun onBillingSetupFinished(billingResult: BillingResult)
        fun onServiceDisconnected()
        fun onPurchaseSuccess(purchase: Purchase)
        fun onBillingUnavailable()
    }

    private var billingClient: BillingClient? = null
    val products = mutableListOf<DaoProducts>()

    fun initialize(activity: Activity, listener: BillingListener) {
        val client = BillingClient(activity)
        // Stored before connecting, so initProducts can reach the client while setup is still
        // pending.
        billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    listener.onBillingUnavailable()
                    return
                }
                client.queryPurchases().filter { REMOVE_ADS in it.products }.forEach {
                    AdPreferences(activity).markShown()
                    listener.onPurchaseSuccess(it)
                }
                listener.onBillingSetupFinished(result)
            }

            override fun onBillingServiceDisconnected() = listener.onServiceDisconnected()
        })
    }

    fun initProducts() {
        // Without a client, the earlier list stays as it was.
        val details = billingClient?.querySkuDetails(listOf(REMOVE_ADS)) ?: return
        products.clear()
        details.forEach { products += DaoProducts(it.sku, it.price, it.priceCurrencyCode, it) }
    }

    companion object {
        const val REMOVE_ADS = "remove_ads"
        /**
         * Lazy singleton; the type is nullable, but the value never is.
         */
        val instance: InAppPurchaseHelper? by lazy { InAppPurchaseHelper() }
    }
}

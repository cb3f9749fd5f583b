// Stand-in for Play Billing's BillingClient: a store that connects, lists products, holds no purchase.
package com.android.billingclient.api

import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient(context: Context) {
    object BillingResponseCode {
        const val OK = 0
    }

    fun startConnection(listener: BillingClientStateListener) {
        Handler(Looper.getMainLooper()).post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun queryPurchases(): List<Purchase> = testPurchases.toList()

    fun querySkuDetails(productIds: List<String>): List<SkuDetails> = productIds.map { SkuDetails(it, "$0.99", "USD") }

    companion object {
        private val testPurchases = mutableListOf<Purchase>()
        @JvmStatic fun addTestPurchase(p: Purchase) { testPurchases += p }
        @JvmStatic fun clearTestPurchases() = testPurchases.clear()
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)
    fun onBillingServiceDisconnected()
}

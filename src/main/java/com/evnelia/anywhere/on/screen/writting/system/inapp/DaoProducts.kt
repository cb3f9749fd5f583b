/*
 * Bundles a billing SkuDetails with its product id, price text and currency code.
 */
package com.evnelia.anywhere.on.screen.writting.system.inapp

import com.android.billingclient.api.SkuDetails

data class DaoProducts(
    val productId: String,
    val priceOfProduct: String,
    val currencyCode: String,
    val skuDetails: SkuDetails
)

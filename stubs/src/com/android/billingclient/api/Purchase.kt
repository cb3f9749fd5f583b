// Stand-in for Play Billing's Purchase (only tests make one).
package com.android.billingclient.api

class Purchase(productId: String) {
    val products: List<String> = listOf(productId)
}

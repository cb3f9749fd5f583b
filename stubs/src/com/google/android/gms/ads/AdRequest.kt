// Stand-in for Google Mobile Ads' AdRequest.
package com.google.android.gms.ads

class AdRequest private constructor(val testDevices: List<String>) {
    class Builder {
        private val devices = mutableListOf<String>()
        fun addTestDevice(testDevice: String): Builder = apply { devices += testDevice }
        fun build() = AdRequest(devices.toList())
    }
}

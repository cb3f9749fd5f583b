/*
 * Returns the constant string NativeAd on each call, for use as a log tag.
 */
package com.evnelia.anywhere.on.screen.writting.system.ads

object NativeAdLogTag {
    fun tag(): String = "NativeAd"
}

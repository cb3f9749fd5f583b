/*
 * Returns one constant log tag string, the same on every call.
 */
package com.evnelia.anywhere.on.screen.writting.system.ads

object AdLogTag {
    fun tag(): String = "InterstitialAd"
}

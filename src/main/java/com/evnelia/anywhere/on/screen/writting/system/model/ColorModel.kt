/*
 * Wraps one color resource id, which colorResId returns unchanged.
 */
package com.evnelia.anywhere.on.screen.writting.system.model

class ColorModel(private val resId: Int) {
    fun colorResId(): Int = resId
}

/*
 * Single-method interface that hands one int position to a lambda, for example a picked swatch.
 */
package com.evnelia.anywhere.on.screen.writting.system.util

fun interface ValueListener {
    fun accept(position: Int)
}

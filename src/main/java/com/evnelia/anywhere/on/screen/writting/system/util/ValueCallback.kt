/*
 * Single-method interface that passes one int, a color, to a lambda.
 */
package com.evnelia.anywhere.on.screen.writting.system.util

fun interface ValueCallback {
    fun accept(color: Int)
}

/*
 * Formats color channels as uppercase two-digit hex, for example 255, 0, 128 as FF0080, and clamps
 * a channel to 0 through 255.
 */
package com.evnelia.anywhere.on.screen.writting.system.util

object ColorHexFormat {
    fun clampChannel(value: Int): Int = value.coerceIn(0, 255)

    fun toHexArgb(alpha: Int, red: Int, green: Int, blue: Int): String =
        String.format("%02X%02X%02X%02X", alpha, red, green, blue)

    fun toHexRgb(red: Int, green: Int, blue: Int): String = String.format("%02X%02X%02X", red, green, blue)
}

/*
 * Thin pass-through to PrefsManager, so both read and write the same preferences file; hasKey
 * tells a stored 0 apart from a missing key.
 */
package com.evnelia.anywhere.on.screen.writting.system.util

import android.content.Context

object PrefsHelper {
    fun putInt(context: Context, key: String, value: Int) = PrefsManager.putInt(context, key, value)

    fun getInt(context: Context, key: String): Int = PrefsManager.getInt(context, key)

    fun hasKey(context: Context, key: String): Boolean = PrefsManager.prefs(context).contains(key)

    fun putBoolean(context: Context, key: String, value: Boolean) = PrefsManager.putBoolean(context, key, value)
}

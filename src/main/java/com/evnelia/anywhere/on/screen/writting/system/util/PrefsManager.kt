/*
 * Reads and writes ints and booleans in one private preferences file. Missing keys read as 0 or
 * false, and writes use apply, which saves asynchronously.
 */
package com.evnelia.anywhere.on.screen.writting.system.util

import android.content.Context
import android.content.SharedPreferences

object PrefsManager {
    fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("draw_on_screen_prefs", Context.MODE_PRIVATE)

    fun getInt(context: Context, key: String): Int = prefs(context).getInt(key, 0)

    /**
     * Use this when 0 is a meaningful stored value that must differ from an absent one.
     */
    fun getIntOrDefault(context: Context, key: String, default: Int): Int = prefs(context).getInt(key, default)

    fun putInt(context: Context, key: String, value: Int) = prefs(context).edit().putInt(key, value).apply()

    fun putBoolean(context: Context, key: String, value: Boolean) =
        prefs(context).edit().putBoolean(key, value).apply()

    fun getBoolean(context: Context, key: String): Boolean = prefs(context).getBoolean(key, false)
}

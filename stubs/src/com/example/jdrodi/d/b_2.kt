// Stand-in for the jdrodi helper library's two-button alert dialog in an asset font.
package com.example.jdrodi.d

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.widget.TextView

object b_2 {
    @JvmStatic
    fun a(activity: Activity, title: String, message: String, positive: String, negative: String, fontPath: String, listener: e_2) {
        val font = Typeface.createFromAsset(activity.assets, fontPath)
        val pad = (20 * activity.resources.displayMetrics.density).toInt()
        val titleView = TextView(activity).apply {
            text = title; typeface = font; textSize = 20f; setPadding(pad, pad, pad, 0)
        }
        val dialog = AlertDialog.Builder(activity)
            .setCustomTitle(titleView)
            .setMessage(message)
            .setPositiveButton(positive) { _, _ -> listener.b() }
            .setNegativeButton(negative) { _, _ -> listener.a() }
            .show()
        dialog.findViewById<TextView>(android.R.id.message)?.typeface = font
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).typeface = font
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).typeface = font
    }
}

package com.example.appcenter.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object AppUtils {
    fun isContextValid(context: Context): Boolean {
        return context !is Activity || !(context.isFinishing || context.isDestroyed)
    }

    /** Opens a link as is, or the store page of a package name; the web page when no store app. */
    fun rateApp(context: Context, target: String) {
        val link = if (target.contains("://")) target else "market://details?id=$target"
        if (!open(context, link) && link.startsWith("market://")) {
            open(context, link.replace("market://", "https://play.google.com/store/apps/"))
        }
    }

    private fun open(context: Context, link: String): Boolean {
        return try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}

/*
 * Fills a RecyclerView with rows built from Data items, showing each app's thumbnail through Glide
 * and its name. Tapping a row passes its package name to AppUtils.rateApp. Taps are throttled by
 * one timestamp shared by all rows, which callers can read or replace with getLastClickTime and
 * setLastClickTime.
 */
package com.example.appcenter.adapter

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.appcenter.AppIds
import com.example.appcenter.AppLayouts
import com.example.appcenter.DrawableIds
import com.example.appcenter.retrofit.model.Data
import com.example.appcenter.util.AppUtils

class MoreAppsAdapter(
    private val context: Context,
    private val apps: List<Data>
) : RecyclerView.Adapter<MoreAppsAdapter.MoreAppsViewHolder>() {
    /**
     * Taps that come sooner than this many milliseconds after the last accepted tap, measured by
     * SystemClock.elapsedRealtime, are dropped.
     */
    private val clickInterval = 1500
    private var lastClickTime:Long = 0

    class MoreAppsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbImage: ImageView = itemView.findViewById(AppIds.list_apps_iv_thumb)
        val nameView: TextView = itemView.findViewById(AppIds.list_apps_tv_app_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreAppsViewHolder {
        val view = LayoutInflater
            .from(context)
            .inflate(AppLayouts.list_item_more_apps, parent, false)
        return MoreAppsViewHolder(view)
    }

    override fun onBindViewHolder(holder: MoreAppsViewHolder, position: Int) {
        // The row is not bound at all when AppUtils.isContextValid rejects the context.
        if (AppUtils.isContextValid(context)) {
            val app = apps[position]
            Glide.with(holder.itemView)
                .load(app.thumb_image)

                .placeholder(DrawableIds.thumb_small)
                .thumbnail(0.15f)
                .into(holder.thumbImage)
            holder.nameView.setText(app.name)
            holder.itemView.setOnClickListener {
                // lastClickTime belongs to the adapter, so a tap on one row also blocks taps on
                // every other row for 1.5 seconds.
                if (SystemClock.elapsedRealtime() - lastClickTime < clickInterval) {
                    return@setOnClickListener
                }
                lastClickTime = SystemClock.elapsedRealtime()
                AppUtils.rateApp(
                    context,
                    app.package_name
                )
            }
        }
    }
    /**
     * Setting 0 lets the next tap through at once, provided the device has been up longer than 1.5
     * seconds.
     */
    fun setLastClickTime(time:Long){
        lastClickTime = time
    }
    override fun getItemCount(): Int {
        return apps.size
    }
    fun getLastClickTime(): Long {
        return lastClickTime
    }
}

/*
 * Fills a RecyclerView with rows built from Data items. Each row shows a thumbnail loaded by Glide
 * and an ad icon tinted with the value from MoreAppsState. Tapping a row passes its package name
 * to AppUtils.rateApp. Taps are throttled through one timestamp shared by every row, which outside
 * code can read or overwrite with getLastClickTime and setLastClickTime.
 */
package com.example.appcenter.adapter

import android.content.Context
import android.graphics.PorterDuff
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
import com.example.appcenter.MoreAppsState
import com.example.appcenter.retrofit.model.Data
import com.example.appcenter.util.AppUtils

class BackAppsAdapter(
    private val context: Context,
    private val apps: List<Data>
) : RecyclerView.Adapter<BackAppsAdapter.BackAppsViewHolder>() {
    /**
     * Minimum gap in milliseconds between accepted taps, compared against
     * SystemClock.elapsedRealtime.
     */
    private val clickInterval = 1500
    private var lastClickTime:Long = 0

    class BackAppsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbImage: ImageView = itemView.findViewById(AppIds.list_apps_iv_thumb)
        val adIcon: ImageView = itemView.findViewById(AppIds.list_apps_iv_ad)
        val nameView: TextView = itemView.findViewById(AppIds.list_apps_tv_app_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackAppsViewHolder {
        val view = LayoutInflater
            .from(context)
            .inflate(AppLayouts.list_item_back_apps, parent, false)
        return BackAppsViewHolder(view)
    }

    override fun onBindViewHolder(holder: BackAppsViewHolder, position: Int) {
        // When this context check fails, no image, click listener or tint is applied to the row.
        if (AppUtils.isContextValid(context)) {

            val app = apps[position]
            // Glide first shows a copy at 15% of the target size while the full image loads. The
            // placeholder covers the time before either image arrives.
            Glide.with(holder.itemView)
                .load(app.thumb_image)
                .placeholder(DrawableIds.thumb_small)
                .thumbnail(0.15f)
                .into(holder.thumbImage)
            holder.itemView.setOnClickListener {
                // Example: after an accepted tap at 10 000 ms, a tap at 11 000 ms is ignored (1
                // 000 < 1 500). A tap at 11 600 ms goes through and becomes the new reference
                // time.
                if (SystemClock.elapsedRealtime() - lastClickTime < clickInterval) {
                    return@setOnClickListener
                }
                lastClickTime = SystemClock.elapsedRealtime()
                AppUtils.rateApp(
                    context,
                    app.package_name
                )
            }
            // The value is used as a color. SRC_IN keeps the icon's shape but replaces its colors,
            // and a null value leaves the icon untouched.
            MoreAppsState.getSelectedCategory()?.let {
                holder.adIcon.setColorFilter(
                    it,
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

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

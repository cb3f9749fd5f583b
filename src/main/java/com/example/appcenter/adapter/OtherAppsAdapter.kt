/*
 * Fills a RecyclerView with rows built from SubCategory entries. Each row shows an icon loaded by
 * Glide, the name, the install range and a star rating. The background and ad images are tinted
 * with the value from MoreAppsState. Tapping a row hands the entry's app_link to AppUtils.rateApp,
 * throttled by one adapter-wide timestamp exposed through getLastClickTime and setLastClickTime.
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
import com.chaek.android.RatingBar
import com.example.appcenter.AppIds
import com.example.appcenter.AppLayouts
import com.example.appcenter.DrawableIds
import com.example.appcenter.MoreAppsState
import com.example.appcenter.retrofit.model.SubCategory
import com.example.appcenter.util.AppUtils

class OtherAppsAdapter(
    private val context: Context,
    private val apps: ArrayList<SubCategory>
) : RecyclerView.Adapter<OtherAppsAdapter.OtherAppsViewHolder>() {
    /**
     * Milliseconds that must pass after an accepted tap before the next tap on any row counts.
     */
    private val clickInterval = 1500
    private var lastClickTime:Long = 0

    class OtherAppsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbImage: ImageView = itemView.findViewById(AppIds.list_apps_iv_thumb)
        val bgImage: ImageView = itemView.findViewById(AppIds.list_apps_iv_app_bg)
        val adImage: ImageView = itemView.findViewById(AppIds.list_apps_iv_ad)

        val nameView: TextView = itemView.findViewById(AppIds.list_apps_tv_app_name)
        val ratingBar: RatingBar = itemView.findViewById(AppIds.list_apps_mr_app_ratings)
        val installsView: TextView = itemView.findViewById(AppIds.list_apps_tv_app_installs)
        val downloadView: TextView = itemView.findViewById(AppIds.list_apps_tv_app_download)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtherAppsViewHolder {
        val view = LayoutInflater
            .from(context)
            .inflate(AppLayouts.list_item_other_apps, parent, false)
        return OtherAppsViewHolder(view)
    }

    /**
     * Binding here runs without any AppUtils context check.
     */
    override fun onBindViewHolder(holder: OtherAppsViewHolder, position: Int) {

        val app = apps[position]
        // Glide first shows a copy at 15% of the target size, with the placeholder shown until an
        // image arrives.
        Glide.with(holder.itemView)
            .load(app.icon)
            .placeholder(DrawableIds.thumb_small)
            .thumbnail(0.15f)
            .into(holder.thumbImage)
        holder.nameView.setText(app.name)
        holder.installsView.setText(app.installed_range)
        // star must be non-null at this point. Its value is converted to Float for
        // RatingBar.setScore.
        holder.ratingBar.setScore(app.star!!.toFloat())
        holder.itemView.setOnClickListener {
            // Example: with the last accepted tap at 5 000 ms, a tap at 6 400 ms is dropped, and
            // one at 6 500 ms passes because 1 500 is not below the interval.
            if (SystemClock.elapsedRealtime() - lastClickTime < clickInterval) {
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            AppUtils.rateApp(context, app.app_link)
        }
        // Both images get the same color with SRC_IN, which keeps their shapes. When the value is
        // null, neither filter is touched.
        MoreAppsState.getSelectedCategory()?.let {
            holder.bgImage.setColorFilter(
                it,
                PorterDuff.Mode.SRC_IN
            )
            holder.adImage.setColorFilter(
                it,
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Replaces the reference time that every row's tap is measured against.
     */
    fun setLastClickTime(time:Long){
        lastClickTime = time
    }
    override fun getItemCount(): Int {
        return apps.size
    }
    /**
     * Returns the time of the last accepted tap, or whatever setLastClickTime stored after it.
     */
    fun getLastClickTime(): Long {
        return lastClickTime
    }
}

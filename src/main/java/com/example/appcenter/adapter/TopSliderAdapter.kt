/*
 * Binds a list of SubCategory entries to an auto image slider. onCreateViewHolder inflates one
 * slide, and onBindViewHolder loads that entry's banner image with Glide and sets a click listener
 * that passes the entry's app_link to AppUtils.rateApp. Every slide shares one lastClickTime, so a
 * tap on any slide within 1500 ms of the last accepted tap is dropped.
 */
package com.example.appcenter.adapter

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.example.appcenter.AppIds
import com.example.appcenter.AppLayouts
import com.example.appcenter.DrawableIds
import com.example.appcenter.autoimageslider.AutoImageSliderAdapter
import com.example.appcenter.autoimageslider.AutoImageSliderAdapter.BaseSliderViewHolder
import com.example.appcenter.retrofit.model.SubCategory
import com.example.appcenter.util.AppUtils

class TopSliderAdapter(private val context: Context, private val mSliderItems: List<SubCategory>) : AutoImageSliderAdapter<TopSliderAdapter.SliderViewHolder>() {

    /**
     * Elapsed-realtime value of the last accepted tap, shared by all slides; it starts at 0 and
     * moves only when a tap passes the throttle.
     */
    private var lastClickTime: Long = 0
    private val interval: Long = 1500

    class SliderViewHolder(itemView: View) : BaseSliderViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(AppIds.iv_auto_image_slider)

        init {
            // Looked up but not used
            val gifContainer: ImageView = itemView.findViewById(AppIds.iv_gif_container)
            val textViewDescription: TextView = itemView.findViewById(AppIds.tv_auto_image_slider)
        }
    }

    override fun onBindViewHolder(viewHolder: SliderViewHolder?, position: Int) {
        val sliderItem = mSliderItems[position].banner_image

        // The placeholder shows until a load arrives, and thumbnail(0.15f) first shows a copy at
        // 15% of full size while the full banner loads.
        val req = Glide.with(viewHolder!!.itemView)
            .load(sliderItem)
            .placeholder(DrawableIds.thumb_banner)
            .thumbnail(0.15f)

        req.centerCrop().into(viewHolder.imageView)

        viewHolder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Example: a tap accepted at 10,000 ms and a next tap at 11,200 ms give 1,200 <
                // 1,500, so the second is ignored; a tap at 11,600 ms passes and resets
                // lastClickTime.
                if (SystemClock.elapsedRealtime() - lastClickTime < interval) return
                lastClickTime = SystemClock.elapsedRealtime()
                // The position captured at bind time picks the entry, so a tap opens the link of
                // the slide bound here.
                AppUtils.rateApp(context, mSliderItems[position].app_link)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup): SliderViewHolder {
        val inflate: View =
            LayoutInflater.from(parent.context).inflate(AppLayouts.list_item_top_slider, null)
        return SliderViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return mSliderItems.size
    }
}

/*
 * Binds each Home entry to a RecyclerView row with an optional title and three app cards, filled
 * from the first three items of the entry's sub_category list. onCreateViewHolder inflates the
 * row, and TopThreeViewHolder looks up its views once and saves card1's inflated margins.
 * onBindViewHolder then sets or resets every view, since rows are reused across positions. Taps on
 * any card open that item's app link through AppUtils.rateApp, throttled by one lastClickTime
 * shared by all cards and rows. When MoreAppsState.getSelectedCategory() returns a value, the
 * title background and each card's background and ad images are tinted with it.
 */
package com.example.appcenter.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.example.appcenter.AppIds
import com.example.appcenter.AppLayouts
import com.example.appcenter.DrawableIds
import com.example.appcenter.MoreAppsState
import com.example.appcenter.retrofit.model.Home
import com.example.appcenter.util.AppUtils

class TopThreeAppsAdapter(private val mContext: Context, private val homeApps: ArrayList<Home>) : RecyclerView.Adapter<TopThreeAppsAdapter.TopThreeViewHolder>() {

    // Click throttle: taps closer together than 1500 ms are ignored
    var lastClickTime: Long = 0
    /**
     * Compared with a Long difference of elapsedRealtime values. Example: a tap accepted at 5,000
     * ms and a next tap at 6,000 ms give 1,000 < 1,500, so the second is dropped even when it hits
     * another card or row.
     */
    private val clickIntervalMs = 1500

    override fun onBindViewHolder(holder: TopThreeViewHolder, position: Int) {
        val homeTitle = homeApps[position].name
        // A title that is empty or only whitespace hides the title and its background, and card1
        // gets a top margin of 17 pixels instead. A row with a title shows both again and gets
        // card1's inflated margins back, as the row may have been bound to an untitled entry.
        if (homeTitle.trim().isNotEmpty()) {
            holder.title.text = homeTitle
            holder.title.visibility = View.VISIBLE
            holder.titleBg.visibility = View.VISIBLE
            val m = holder.card1Margins
            val layoutParams = holder.card1.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin)
            // Assigning layoutParams back makes the view request a new layout, so the changed
            // margins take effect.
            holder.card1.layoutParams = layoutParams
        } else {
            holder.title.visibility = View.GONE
            holder.titleBg.visibility = View.GONE
            val layoutParams = holder.card1.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 17, 0, 0)
            holder.card1.layoutParams = layoutParams
        }
        // Items past the third are never shown. Example: four items fill cards 1 to 3 and drop the
        // fourth, while one item fills card1 and clears cards 2 and 3.
        val mCategory = homeApps[position].sub_category

        // Each card is bound only when its item exists. A card without one is emptied, so a reused
        // row keeps no icon, name or link of the entry it showed before.
        if (mCategory.isNotEmpty()) {
            // The listener below captures this item rather than the position, so the link it opens
            // is fixed at bind time.
            val item = mCategory[0]

            // This request starts from the row view, while cards 2 and 3 start theirs from
            // mContext; Glide scopes each request's lifecycle to what it is given.
            val thumbRequest = Glide.with(holder.itemView)
                .load(item.icon)
                .placeholder(DrawableIds.thumb_small)
                .thumbnail(0.15f)

            // CenterCrop runs before RoundedCorners, so the image is first cropped to the view's
            // size and then given a 10-pixel corner radius.
            thumbRequest.transform(CenterCrop(), RoundedCorners(10))
                .into(holder.thumb1)

            holder.name1.text = item.name
            holder.card1.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < clickIntervalMs) return
                    lastClickTime = SystemClock.elapsedRealtime()

                    AppUtils.rateApp(mContext, item.app_link)
                }
            })
        } else {
            // Clearing cancels any load still running for this view and removes its image, so a
            // late result for the previous item cannot fill the empty card.
            Glide.with(holder.itemView).clear(holder.thumb1)
            holder.name1.text = ""
            holder.card1.setOnClickListener(null)
        }
        // A size of at least 2 already implies a non-empty list; the second card needs two items.
        if (mCategory.isNotEmpty() && mCategory.size >= 2) {
            val item = mCategory[1]

            val thumbRequest = Glide.with(mContext)
                .load(item.icon)
                .placeholder(DrawableIds.thumb_small)
                .thumbnail(0.15f)

            thumbRequest.transform(CenterCrop(), RoundedCorners(10))
                .into(holder.thumb2)

            holder.name2.text = item.name
            holder.card2.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < clickIntervalMs) return
                    lastClickTime = SystemClock.elapsedRealtime()

                    AppUtils.rateApp(mContext, item.app_link)
                }
            })
        } else {
            Glide.with(mContext).clear(holder.thumb2)
            holder.name2.text = ""
            holder.card2.setOnClickListener(null)
        }
        // Example: three items fill all three cards, while with two items this branch fails and
        // card3 is cleared.
        if (mCategory.isNotEmpty() && mCategory.size >= 3) {
            val item = mCategory[2]

            val thumbRequest = Glide.with(mContext)
                .load(item.icon)
                .placeholder(DrawableIds.thumb_small)
                .thumbnail(0.15f)

            thumbRequest.transform(CenterCrop(), RoundedCorners(10))
                .into(holder.thumb3)

            holder.name3.text = item.name
            holder.card3.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < clickIntervalMs) return
                    lastClickTime = SystemClock.elapsedRealtime()

                    AppUtils.rateApp(mContext, item.app_link)
                }
            })
        } else {
            Glide.with(mContext).clear(holder.thumb3)
            holder.name3.text = ""
            holder.card3.setOnClickListener(null)
        }

        // When a category is set, its value is used as an ARGB colour.
        // SRC_IN keeps each image's alpha shape and replaces its colour. When it is null, no tint
        // is applied here.
        MoreAppsState.getSelectedCategory()?.let { color ->
            holder.titleBg.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            // When getSelectedCategory returns null, the filters set by an earlier bind stay on
            // reused views.
            holder.ad1.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            holder.ad2.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            holder.ad3.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            holder.appBg1.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            holder.appBg2.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            holder.appBg3.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopThreeViewHolder {
        // Inflating against parent with attachToRoot false keeps the root's layout attributes, and
        // RecyclerView attaches the row itself.
        return TopThreeViewHolder(LayoutInflater.from(mContext).inflate(AppLayouts.list_itme_top_three_apps, parent, false))
    }

    override fun getItemCount(): Int {
        return homeApps.size
    }

    /**
     * Property initializers and init blocks run top to bottom once per inflated row, so each view
     * is looked up only once.
     */
    class TopThreeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(AppIds.tv_title)
        val titleBg: ImageView = itemView.findViewById(AppIds.iv_title_bg)
        val card1: FrameLayout = itemView.findViewById(AppIds.card_app1)
        val thumb1: ImageView = itemView.findViewById(AppIds.iv_app_thumb1)
        val appBg1: ImageView = itemView.findViewById(AppIds.iv_app_bg_1)
        val ad1: ImageView = itemView.findViewById(AppIds.iv_ad_1)
        val name1: TextView = itemView.findViewById(AppIds.tv_app_name1)
        /**
         * Copies card1's margins as inflated, before any bind changes them. It must stay below
         * card1, whose initializer it reads, and onBindViewHolder restores from it after an
         * untitled bind.
         */
        val card1Margins = ViewGroup.MarginLayoutParams(card1.layoutParams as ViewGroup.MarginLayoutParams)

        init {
            // Looked up but not used
            val download1: TextView = itemView.findViewById(AppIds.tv_app_download1)
        }

        val card2: FrameLayout = itemView.findViewById(AppIds.card_app2)
        val thumb2: ImageView = itemView.findViewById(AppIds.iv_app_thumb2)
        val ad2: ImageView = itemView.findViewById(AppIds.iv_ad_2)
        val appBg2: ImageView = itemView.findViewById(AppIds.iv_app_bg_2)
        val name2: TextView = itemView.findViewById(AppIds.tv_app_name2)

        init {
            // Looked up but not used
            val download2: TextView = itemView.findViewById(AppIds.tv_app_download2)
        }

        val card3: FrameLayout = itemView.findViewById(AppIds.card_app3)
        val thumb3: ImageView = itemView.findViewById(AppIds.iv_app_thumb3)
        val ad3: ImageView = itemView.findViewById(AppIds.iv_ad_3)
        val appBg3: ImageView = itemView.findViewById(AppIds.iv_app_bg_3)
        val name3: TextView = itemView.findViewById(AppIds.tv_app_name3)

        init {
            // Looked up but not used
            val download3: TextView = itemView.findViewById(AppIds.tv_app_download3)
        }
    }
}

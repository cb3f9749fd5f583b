/*
 * Adapts PagerAdapter to a view-holder style: instantiateItem creates and binds a holder, adds its
 * itemView to the container and returns the holder as the page key. destroyItem and
 * isViewFromObject cast that key back to reach the itemView.
 */
package com.example.appcenter.autoimageslider

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/** ViewPager adapter that builds each page from a view holder. */
abstract class AutoImageSliderAdapter<VH : AutoImageSliderAdapter.BaseSliderViewHolder> : PagerAdapter() {

    /**
     * The returned itemView must not already have a parent, because instantiateItem adds it to the
     * container.
     */
    abstract fun onCreateViewHolder(parent: ViewGroup): VH

    abstract fun onBindViewHolder(viewHolder: VH?, position: Int)

    abstract fun getItemCount(): Int

    override fun getCount(): Int {
        return getItemCount()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val holder = onCreateViewHolder(container)
        onBindViewHolder(holder, position)
        container.addView(holder.itemView)
        return holder
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView((`object` as BaseSliderViewHolder).itemView)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return (`object` as BaseSliderViewHolder).itemView === view
    }

    open class BaseSliderViewHolder(val itemView: View)
}

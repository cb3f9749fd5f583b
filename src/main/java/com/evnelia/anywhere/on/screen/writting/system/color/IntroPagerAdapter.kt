/*
 * Feeds a ViewPager one ImageView page per drawable id in images. It inflates item_intro_page for
 * each position and removes that page again when the pager destroys it.
 */
package com.evnelia.anywhere.on.screen.writting.system.color

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.evnelia.anywhere.on.screen.writting.system.R

class IntroPagerAdapter(private val activity: Activity, private val images: IntArray) : PagerAdapter() {
    override fun getCount(): Int = images.size

    /**
     * instantiateItem returns the page view itself as the key object, so an identity comparison is
     * enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = activity.layoutInflater.inflate(R.layout.item_intro_page, container, false) as ImageView
        page.setImageResource(images[position])
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}

/*
 * Shows a nine-page intro slideshow in a ViewPager with a zoom-out transition, a circle indicator
 * and left and right arrow buttons. onCreate lets the window draw without limits and, when a
 * navigation bar takes screen height, sizes the root layout to the usable display height. It then
 * calls setupViews to build the adapter and wire the listeners. The left arrow hides on the first
 * page. The right arrow advances, and on the last page it stores intro_screen_on as 2 and opens
 * DrawHomeScreen.
 */
package com.evnelia.anywhere.on.screen.writting.system.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.evnelia.anywhere.on.screen.writting.system.R
import com.evnelia.anywhere.on.screen.writting.system.ViewIds
import com.evnelia.anywhere.on.screen.writting.system.color.IntroPagerAdapter
import com.evnelia.anywhere.on.screen.writting.system.util.PrefsManager
import com.evnelia.anywhere.on.screen.writting.system.util.ZoomOutPageTransformer
import com.google.firebase.analytics.FirebaseAnalytics

import me.relex.circleindicator.CircleIndicator

class IntroScreenActicity : AppCompatActivity() {

    /**
     * Each drawable is one page, in display order; images.lastIndex sets where the right arrow
     * stops paging, so adding or removing an entry moves that point.
     */
    private var images: IntArray =
        intArrayOf(
            R.drawable.one_intro_homee,
            R.drawable.two_intro_draw,
            R.drawable.three_intro_color,
            R.drawable.four_intro_draw,
            R.drawable.five_intro_erase,
            R.drawable.six_intro_shoehide,
            R.drawable.save_intro_textstiker,
            R.drawable.eight_intro_image,
            R.drawable.nine_intro_shakemode,
        )

    private val activity: Activity = this
    private lateinit var pagerAdapter: IntroPagerAdapter
    private val tag = "ATG"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro_screen)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // The returned instance is not kept; the call only obtains the analytics object for this
        // context.
        FirebaseAnalytics.getInstance(activity)
        // Assigning replaces every other system UI flag with just the light-status-bar flag.
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if (navigationBarHeight > 0) {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            // With a usable height of 2080 and a bar of 120, this gives 2200 for the log, and
            // height below comes back to 2080.
            val heightPixels = (displayMetrics.heightPixels +
                    navigationBarHeight)
            val widthPixels: Int = displayMetrics.widthPixels
            val height = heightPixels - navigationBarHeight
            Log.e(tag, "Screen heighttt  bar_____________________$heightPixels")
            Log.e(tag, "Screen widthhh  bar_____________________$widthPixels")
            val homeLayout = findViewById<ConstraintLayout>(
                ViewIds.cv_homejjj
            )
            // This runs in onCreate before the first layout pass, so setting the field directly
            // takes effect when the layout is first measured.
            homeLayout.layoutParams.height = height
        }
        setupViews()
    }

    /**
     * Recomputed on every read as the real display height minus the usable height. For example,
     * 2340 and 2220 give 120. It is 0 when they are equal, or below API 17, where getRealMetrics
     * does not exist.
     */
    private val navigationBarHeight: Int
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                val heightPixels: Int = displayMetrics.heightPixels
                windowManager.defaultDisplay.getRealMetrics(displayMetrics)
                val realHeightPixels: Int = displayMetrics.heightPixels
                return if (realHeightPixels > heightPixels) realHeightPixels - heightPixels else 0
            }
            return 0
        }

    /**
     * Back leaves the intro without storing intro_screen_on, unlike the last-page arrow.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun setupViews() {
        pagerAdapter = IntroPagerAdapter(activity, images)

        // true makes the pager draw pages in reverse order while the transformer scales them.
        findViewById<ViewPager>(ViewIds.vp_intro_screen).setPageTransformer(
            true,
            ZoomOutPageTransformer()
        )
        findViewById<ViewPager>(ViewIds.vp_intro_screen).setAdapter(pagerAdapter)
        // Bound after setAdapter, so the indicator can build its dots from the pager's adapter.
        findViewById<CircleIndicator>(ViewIds.iv_slideintro).setViewPager(findViewById<ViewPager>(ViewIds.vp_intro_screen))
        findViewById<ViewPager>(ViewIds.vp_intro_screen).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                Log.e("TAGPARAS", "lastpositopn____________----parssssssssss" + position)
                Log.e(
                    "TAGPARAS",
                    "lastpositopn____________----parssssssssss+++++" + positionOffsetPixels
                )
                // position is the leftmost visible page. While swiping from page 0 to page 1 it
                // stays 0, so the arrow appears only once page 1 settles.
                if (position == 0) {
                    findViewById<ImageView>(ViewIds.iv_lefttdslide).visibility = View.GONE
                } else {
                    findViewById<ImageView>(ViewIds.iv_lefttdslide).visibility = View.VISIBLE
                }
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        findViewById<ImageView>(ViewIds.iv_rightdslide).setOnClickListener(View.OnClickListener {
            Log.e(
                "TAGPARAS",
                "lastpositopn" + findViewById<ViewPager>(ViewIds.vp_intro_screen).currentItem
            )

            // The last page (index 8 of the nine images) opens the home screen.
            if (findViewById<ViewPager>(ViewIds.vp_intro_screen).currentItem == images.lastIndex) {
                PrefsManager.putInt(activity, "intro_screen_on", 2)
                startActivity(Intent(activity, DrawHomeScreen::class.java))
            } else {
                // The animated move fires onPageScrolled, which updates the left arrow.
                findViewById<ViewPager>(ViewIds.vp_intro_screen).setCurrentItem(
                    findViewById<ViewPager>(
                        ViewIds.vp_intro_screen
                    ).currentItem + 1, true
                )
            }
        })
        findViewById<ImageView>(ViewIds.iv_lefttdslide).setOnClickListener(View.OnClickListener {
            // On page 0 this asks for -1, which ViewPager clamps to 0.
            findViewById<ViewPager>(ViewIds.vp_intro_screen).setCurrentItem(
                findViewById<ViewPager>(
                    ViewIds.vp_intro_screen
                ).currentItem - 1, true
            )
        })
    }
}

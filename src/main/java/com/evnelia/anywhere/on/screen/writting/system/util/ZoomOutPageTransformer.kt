/*
 * Animates ViewPager pages during a swipe. Pages within one page width of center shrink to at
 * least 85% and fade down to half opacity, while pages further away become invisible.
 */
package com.evnelia.anywhere.on.screen.writting.system.util

import android.view.View

import androidx.viewpager.widget.ViewPager

import kotlin.math.abs
import kotlin.math.max

internal class ZoomOutPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width.toFloat()
        val pageHeight = view.height.toFloat()
        if (position < -1) {
            view.alpha = 0f
        } else if (position <= 1) { // [-1,1]
            // Example: position 0.1 gives scale 0.9, margins of 5% of the page height and width,
            // and alpha 0.5 + (0.05 / 0.15) × 0.5 ≈ 0.67. From ±0.15 outward, scale stays 0.85 and
            // alpha 0.5.
            val scaleFactor = max(0.85f,
                1 - abs(position)
            )
            val vertMargin = pageHeight * (1 - scaleFactor) / 2
            val horzMargin = pageWidth * (1 - scaleFactor) / 2
            if (position < 0) {
                view.translationX = horzMargin - vertMargin / 2
            } else {
                view.translationX = -horzMargin + vertMargin / 2
            }

            // Scale the page down (between 0.85 and 1)
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor

            // Fade the page relative to its size.
            view.alpha = (0.5f
                    + ((scaleFactor - 0.85f) / (1 - 0.85f) * (1 - 0.5f)))
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.alpha = 0f
        }
    }
}

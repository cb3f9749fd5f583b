/*
 * TextView whose text size can be capped: setTextSize calls are converted to pixels and clamped to
 * maxTextSize, and setting a cap shrinks the current size if it is larger.
 */
package com.evnelia.anywhere.on.screen.writting.system.stikerView.extra

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

class FontFitTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private var maxTextSize = 0f

    // size in pixels; 0 means no cap
    fun setMaxTextSize(size: Float) {
        maxTextSize = size
        if (size > 0 && textSize > size) setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    override fun setTextSize(unit: Int, size: Float) {
        // For example, 20sp at scale 3 is 60 px; with a 48 px cap, 48 is applied.
        val px = TypedValue.applyDimension(unit, size, resources.displayMetrics)
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (maxTextSize > 0 && px > maxTextSize) maxTextSize else px)
    }
}

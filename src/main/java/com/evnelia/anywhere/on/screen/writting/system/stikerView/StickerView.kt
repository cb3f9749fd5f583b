/*
 * Sticker base: a border frame, inset by half a control size, holds the subclass's view, with
 * corner icons laid over it. A touch selects the sticker and shows the border, and dragging shifts
 * it by the raw pointer movement. The delete icon removes the sticker from its parent, and the
 * flip icon mirrors the main view.
 */
package com.evnelia.anywhere.on.screen.writting.system.stikerView

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.evnelia.anywhere.on.screen.writting.system.R

/** A movable frame around getMainView(), with delete and flip controls at its top corners. */
abstract class StickerView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 24 dp in pixels, for example 72 at density 3; half of it insets the border so the icons
     * straddle its corners.
     */
    private val control = (24 * resources.displayMetrics.density).toInt()
    private val border = FrameLayout(context)
    /**
     * Dashed white outline with 12 px dashes and 6 px gaps over a translucent black fill.
     */
    private val borderLine = GradientDrawable().apply {
        setStroke((2 * resources.displayMetrics.density).toInt(), Color.WHITE, 12f, 6f)
        setColor(0x33000000)
    }
    val imageViewDelete = ImageView(context)
    val imageViewFlip = ImageView(context)
    private var lastX = 0f
    private var lastY = 0f

    var stickerSelected = false
        set(value) {
            field = value
            border.background = if (value) borderLine else null
        }

    abstract fun getMainView(): View

    init {
        addView(border, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            setMargins(control / 2, control / 2, control / 2, control / 2)
        })
        imageViewDelete.setImageResource(R.drawable.ic_sticker_delete)
        imageViewDelete.setOnClickListener { (parent as? ViewGroup)?.removeView(this) }
        addView(imageViewDelete, LayoutParams(control, control, Gravity.TOP or Gravity.START))
        imageViewFlip.setImageResource(R.drawable.ic_sticker_flip)
        imageViewFlip.setOnClickListener { getMainView().scaleX *= -1 }
        addView(imageViewFlip, LayoutParams(control, control, Gravity.TOP or Gravity.END))
    }

    // the subclass's fields are set only after this constructor, so the main view is added on attach
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The check keeps a re-attach from adding the main view twice.
        if (border.childCount == 0) border.addView(getMainView(), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setControlItemsHidden(hidden: Boolean) {
        val v = if (hidden) View.INVISIBLE else View.VISIBLE
        imageViewDelete.visibility = v
        // GONE marks a control this sticker does not offer
        if (imageViewFlip.visibility != View.GONE) imageViewFlip.visibility = v
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Nothing here clears the selection; it stays until it is set from outside.
            MotionEvent.ACTION_DOWN -> stickerSelected = true
            MotionEvent.ACTION_MOVE -> {
                // Raw screen coordinates are needed because the view itself moves; for example,
                // the pointer going from 100 to 130 moves the sticker 30 pixels right.
                x += event.rawX - lastX
                y += event.rawY - lastY
            }
        }
        // Saved on every event, so DOWN gives the first MOVE its starting point.
        lastX = event.rawX
        lastY = event.rawY
        return true
    }
}

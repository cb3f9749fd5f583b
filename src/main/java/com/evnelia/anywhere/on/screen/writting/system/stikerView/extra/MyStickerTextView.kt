/*
 * Shows text as a sticker whose main view is a single FontFitTextView, created on first request
 * and then reused. settext sizes the sticker in pixels, fills the text view from HTML on one
 * auto-sized line, and records size, colour and text in fields. The get*1 and getM* methods read
 * those fields back, while the lower-case getters and setters act on the text view directly. Any
 * method that dereferences textView needs getMainView to have run first.
 */
package com.evnelia.anywhere.on.screen.writting.system.stikerView.extra

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.core.widget.TextViewCompat

import com.evnelia.anywhere.on.screen.writting.system.stikerView.StickerView

import java.io.File

class MyStickerTextView : StickerView
{
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Copy of the colour, set only by settext and setTvcolor; setcolor does not update it, so it
    // can differ from getcolor.
    private var tvColor = 0
    // Nothing here assigns it, so getFont1 throws UninitializedPropertyAccessException unless
    // another caller sets mFont first.
    lateinit var mFont: File
    private var fontSize = 0
    private var typeface: Typeface? = null
    // Sticker size in pixels as recorded by settext or setMWidth/setMheight, not the measured view
    // size.
    private var width = 0
    private var height = 0
    private var text = ""
    private var textView: FontFitTextView? = null

    // Divisor applied to the maximum text size, chosen by screen density (dpi)
    private fun getDeviceDensity(): Float
    {
        return when (resources.displayMetrics.densityDpi)
        {
            // Only the exact dpi values listed match; any other value, such as 480, falls through
            // to 6.67.
            120, 140 -> 1.67f
            160, 180, 200, 220 -> 2.22f
            240, 260, 280, 300 -> 3.33f
            320, 340, 360, 400, 420, 440, 450 -> 4.44f
            640 -> 8.89f
            else -> 6.67f
        }
    }

    override fun getMainView(): View
    {
        // Returns the cached instance, so repeated calls never build a second text view.
        textView?.let { return it }
        // also stores the new view in textView before run executes, so the field is set even
        // though run returns early.
        FontFitTextView(context).also { textView = it }.run {
            isLongClickable = false
            isClickable = false
            isCursorVisible = false
            isEnabled = false
            // The flip control inherited from the sticker parent is hidden for text stickers.
            imageViewFlip.visibility = View.GONE

            // Returning false from onTouch leaves the touch unconsumed, so it goes on to the
            // parent sticker's handling.
            setOnTouchListener(PassThroughTouchListener())
            return this
        }
    }

    class PassThroughTouchListener : View.OnTouchListener
    {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean
        {
            return false
        }
    }

    fun getTvcolor(): Int
    {
        return tvColor
    }

    fun getFont1(): File
    {
        return mFont
    }

    fun getFontSize1(): Int
    {
        return fontSize
    }

    fun getTf(): Typeface?
    {
        return typeface
    }

    fun getWidth1(): Int
    {
        return width
    }

    fun getHeight1(): Int
    {
        return height
    }

    fun getRotation1(): Float
    {
        // settext rotates this outer view, so that is where the rotation is read.
        return rotation
    }

    fun setTf(tf: Typeface?)
    {
        typeface = tf
    }

    fun setTvcolor(color: Int)
    {
        tvColor = color
    }

    fun setMFontSize(i: Int)
    {
        fontSize = i
    }

    fun setMWidth(i: Int)
    {
        width = i
    }

    fun setMheight(i: Int)
    {
        height = i
    }

    fun getMFontSize(): Int
    {
        return fontSize
    }

    fun getMWidth(): Int
    {
        return width
    }

    fun getMheight(): Int
    {
        return height
    }

    fun setMText(str: String)
    {
        text = str
    }

    fun getMText(): String
    {
        return text
    }

    fun settag(value: String)
    {
        // The tag holds the font name that getfontname reads back; with no tag set, getfontname
        // returns the string "null".
        textView!!.tag = value
    }

    fun getfontname(): String
    {
        return textView!!.tag.toString()
    }

    fun setright()
    {
        textView!!.gravity = Gravity.END
    }

    fun setleft()
    {
        textView!!.gravity = Gravity.START
    }

    fun setcenter()
    {
        textView!!.gravity = Gravity.CENTER
    }

    fun getGravity(): String
    {
        // Centre must match exactly. Start and end are read from the horizontal part alone, as the
        // text view adds top gravity to them. Other gravity values report "center".
        if (getgravity() == Gravity.CENTER)
        {
            return "center"
        }
        else if ((getgravity() and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.START)
        {
            return "left"
        }
        else if ((getgravity() and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.END)
        {
            return "right"
        }
        return "center"
    }

    fun getcolor(): Int
    {
        return textView!!.currentTextColor
    }

    fun getfontsize(): Int
    {
        // textSize is in pixels and is truncated toward zero here, the same as gettextsize.
        return textView!!.textSize.toInt()
    }

    fun gettypface(): Typeface
    {
        return textView!!.typeface
    }

    fun gettext(): String
    {
        return textView!!.text.toString()
    }

    fun getgravity(): Int
    {
        return textView!!.gravity
    }

    fun gettextsize(): Int
    {
        return textView!!.textSize.toInt()
    }

    fun getverticalspace(): Float
    {
        return textView!!.lineSpacingExtra
    }

    fun gethorizonalspacing(): Double
    {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            textView!!.letterSpacing.toDouble()
        }
        else
            TODO("VERSION.SDK_INT < LOLLIPOP")
    }

    @SuppressLint("NewApi")
    fun getcapital(): Boolean
    {
        return textView!!.isAllCaps
    }

    fun setbold()
    {
        // Keeps the current typeface and changes only its style; Android simulates bold or italic
        // when the family has no matching face.
        textView!!.setTypeface(textView!!.typeface, Typeface.BOLD)
    }

    fun setbold_italic()
    {
        textView!!.setTypeface(textView!!.typeface, Typeface.BOLD_ITALIC)
    }

    fun setnormal()
    {
        textView!!.setTypeface(null, Typeface.NORMAL)
        // Restores the typeface field set by setTf, not the typeface passed to settext.
        textView!!.typeface = typeface
    }

    fun setitalic()
    {
        textView!!.setTypeface(textView!!.typeface, Typeface.ITALIC)
    }

    fun setcolor(i: Int)
    {
        textView!!.setTextColor(i)
    }

    fun setcapital()
    {
        textView!!.setAllCaps(true)
    }

    fun sethorizantalspace(f: Float)
    {
        // Letter spacing is measured in ems, not pixels.
        textView!!.letterSpacing = f
    }

    fun setverticalspace(f: Float)
    {
        // The value is added as extra pixels between lines with a multiplier of 1, which is what
        // getverticalspace reads back.
        textView!!.setLineSpacing(f, 1.0f)
    }

    fun setfont(tf: Typeface)
    {
        textView!!.typeface = tf
        textView!!.invalidate()
    }

    fun settext(str: String, typeface: Typeface, stickerWidth: Int, stickerHeight: Int, maxTextSize: Int, textColor: Int, angle: Int, str3: String)
    {
        tvColor = textColor
        // The view is sized exactly stickerWidth by stickerHeight pixels, matching the stored width
        // and height.
        layoutParams = FrameLayout.LayoutParams(stickerWidth, stickerHeight)
        fontSize = maxTextSize
        width = stickerWidth
        height = stickerHeight
        text = str
        // Without font padding the glyphs can fill the fixed sticker height.
        textView!!.includeFontPadding = false
        textView!!.gravity = Gravity.CENTER
        textView!!.setMaxTextSize(maxTextSize.toFloat())
        // Auto-size runs from 1 up to maxTextSize divided by the density divisor, in dp steps of
        // 1; at 480 dpi, maxTextSize 200 gives 200 / 6.67 = 29.98, truncated to 29.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView!!, 1, (maxTextSize / getDeviceDensity()).toInt(), 1, TypedValue.COMPLEX_UNIT_DIP)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            // The string is parsed as HTML, so markup becomes styled spans; gettext later returns
            // only the plain characters.
            textView!!.text = Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY)
        }
        else
        {
            textView!!.text = Html.fromHtml(str)
        }
        // A single line makes auto-size shrink the text to fit the width instead of wrapping it.
        textView!!.maxLines = 1
        textView!!.gravity = Gravity.CENTER
        // This is the parameter, which shadows the field of the same name, so the stored typeface
        // field stays unchanged.
        textView!!.typeface = typeface
        textView!!.setTextColor(textColor)
        // With angle 0 the earlier pivot and rotation are kept; any other angle rotates the whole
        // sticker about its top-left corner.
        if (angle != 0)
        {
            this.pivotX = 0f
            this.pivotY = 0f
            this.rotation = angle.toFloat()
        }
    }

    companion object
    {
        fun toScaledSp(context: Context, sp: Float): Float
        {
            val metrics = context.resources.displayMetrics
            // Converts pixels to sp: 48 px at a scaledDensity of 3 gives 16.
            return sp / metrics.scaledDensity
        }
    }

    fun settextsize(size: Int)
    {
        // size is taken as pixels and converted to sp before use.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView!!, 1, toScaledSp(context, size.toFloat()).toInt(), 1, TypedValue.COMPLEX_UNIT_DIP)
        // Redraws the text view after the auto-size limit changes.
        textView!!.invalidate()
    }

    fun setText1(str: String)
    {
        // Only the stored field changes; the text shown on screen stays as it was.
        this.text = str
    }
}

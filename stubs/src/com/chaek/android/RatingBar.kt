// Stand-in for the chaek RatingBar view: five stars filled up to the score.
package com.chaek.android

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

class RatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var value = 0f
    val score get() = value
    private val empty = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val full = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(255, 180, 0) }
    private val star = Path()

    fun setScore(score: Float) {
        value = score.coerceIn(0f, 5f)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val h = (16 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(h * 5, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val size = minOf(width / 5f, height.toFloat())
        for (i in 0 until 5) {
            star.reset()
            for (k in 0 until 10) {
                val r = if (k % 2 == 0) size / 2 else size / 5
                val a = Math.PI * (k / 5.0 - 0.5)
                val x = i * size + size / 2 + (r * cos(a)).toFloat()
                val y = size / 2 + (r * sin(a)).toFloat()
                if (k == 0) star.moveTo(x, y) else star.lineTo(x, y)
            }
            star.close()
            canvas.drawPath(star, empty)
            val fill = (value - i).coerceIn(0f, 1f)
            if (fill > 0f) {
                canvas.save()
                canvas.clipRect(i * size, 0f, i * size + size * fill, size)
                canvas.drawPath(star, full)
                canvas.restore()
            }
        }
    }
}

/*
 * Freehand drawing view that records each touch gesture as a StrokePath and renders all of them
 * into an offscreen bitmap. A down event appends a new stroke at once, move events extend its
 * shared Path, and up finishes it. onDraw replays every stroke into the bitmap canvas and then
 * copies the bitmap to the screen. createBuffer must run before drawing or any undo, redo, clear
 * or setting call, because those use bitmap and canvas with !!.
 */
package com.evnelia.anywhere.on.screen.writting.system.paintviewall

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import app.ui.views.children

import com.evnelia.anywhere.on.screen.writting.system.stikerView.StickerView

import kotlin.math.abs

class PaintView(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val TAG = "TAG"

    // Strokes drawn so far (including the one being drawn)
    private val strokes = ArrayList<StrokePath>()
    /**
     * Strokes removed by undo, newest last; only clear() empties this list, and starting a new
     * stroke leaves it untouched.
     */
    private val pathListForRedo = ArrayList<StrokePath>()

    // Path being drawn
    private var path = Path()

    // Paint for the strokes
    private val strokePaint = Paint()
    private val bitmapPaint = Paint(Paint.DITHER_FLAG)

    // Offscreen buffer
    private var bitmap: Bitmap? = null
    /**
     * Strokes build up on this canvas across frames because onDraw never clears it, so methods
     * that change what should be visible wipe it with CLEAR first.
     */
    private var canvas: Canvas? = null

    // Drawing settings
    private var color: Int = DEFAULT_COLOR
    private var erase: Boolean = false
    private var brushSize: Int = 62
    private var eraseSize: Int = 62

    // Last touch point
    private var lastX = 0f
    private var lastY = 0f

    var fram: FrameLayout? = null
    var fram2: FrameLayout? = null

    init {
        strokePaint.isAntiAlias = true
        strokePaint.isDither = true
        strokePaint.color = DEFAULT_COLOR
        strokePaint.strokeWidth = DEFAULT_BRUSH_SIZE.toFloat()
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeJoin = Paint.Join.ROUND
        strokePaint.strokeCap = Paint.Cap.ROUND
        strokePaint.xfermode = null
        strokePaint.alpha = 255 // fully opaque
    }

    /**
     * Allocates the buffer at w by h and resets color and sizes to their defaults.
     */
    fun createBuffer(w: Int, h: Int) {
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        canvas = Canvas(bitmap!!)
        color = DEFAULT_COLOR
        brushSize = DEFAULT_BRUSH_SIZE
        eraseSize = DEFAULT_ERASE_SIZE
    }

    private fun extendPath(x: Float, y: Float) {
        val dx = abs(x - lastX)
        val dy = abs(y - lastY)
        // Example: with lastX=10, x=13 gives dx=3 and is skipped; x=16 gives dx=6, so a curve with
        // control point 10 ends at midpoint 13 and lastX becomes 16.
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            path.quadTo(
                lastX,
                lastY,
                (x + lastX) / 2,
                (y + lastY) / 2
            ) // Quadratic Bezier
            lastX = x
            lastY = y
        }
    }

    private fun startPath(x: Float, y: Float) {
        path = Path()
        // Color, mode and sizes are copied now, so later setting changes leave this stroke as it
        // is.
        val fp = StrokePath(
            color = color,
            erase = erase,
            path = path,
            strokeWidth = brushSize,
            eraseSize = eraseSize
        )
        strokes.add(fp)
        path.reset()
        path.moveTo(x, y)
        lastX = x
        lastY = y
    }

    private fun endPath() {
        // quadTo only reaches the midpoint, so this line carries the stroke to the last accepted
        // point.
        path.lineTo(lastX, lastY)
    }

    override fun onDraw(canvas: Canvas) {
        Log.e(TAG, "paint_____________222222")
        canvas.save()
        for (stroke in strokes) {
            strokePaint.color = stroke.color

            strokePaint.strokeWidth = stroke.strokeWidth.toFloat()

            strokePaint.maskFilter = null
            if (stroke.erase) {
                // Eraser stroke: writes transparent pixels into the buffer
                strokePaint.color = Color.TRANSPARENT
                strokePaint.strokeWidth = stroke.eraseSize.toFloat()
                strokePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
                strokePaint.isAntiAlias = true
            }
            // Draws into the offscreen canvas; an erase stroke with a transparent color and SRC
            // overwrites pixels rather than blending over them.
            this.canvas!!.drawPath(stroke.path, strokePaint)
        }
        canvas.drawBitmap(this.bitmap!!, 0f, 0f, bitmapPaint)
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        // Runs for every event, so any touch on the surface deselects each StickerView child of
        // fram.
        clearStickerSelection()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startPath(x, y)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                extendPath(x, y)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                endPath()
                invalidate()
            }
        }
        invalidate()
        return true
    }

    fun clearStickerSelection() {
        fram?.children?.forEach { view ->
            if (view is StickerView) {
                view.stickerSelected = false
                view.setControlItemsHidden(false)
            }
        }
    }

    fun undo() {
        Log.e("Tag", "undo" + strokes.size)
        if (strokes.size > 0) {
            Log.e("Tag", "undo11" + strokes.size)
            val u = strokes.removeAt(strokes.size - 1)
            pathListForRedo.add(u)
            invalidate()
            // Wiping the buffer makes the next onDraw repaint only the remaining strokes;
            // otherwise the undone stroke stays visible.
            canvas!!.drawColor(0, PorterDuff.Mode.CLEAR)
        }
    }

    fun redo() {
        Log.e("Tag", "redoooooo" + strokes.size)
        if (pathListForRedo.size > 0) {
            Log.e("Tag", "redoooooo11" + strokes.size)
            val r = pathListForRedo.removeAt(pathListForRedo.size - 1)
            strokes.add(r)
            canvas!!.drawColor(0, PorterDuff.Mode.CLEAR)
            invalidate()
        }
    }

    fun clear() {
        if (pathListForRedo.size > 0) {
            pathListForRedo.clear()
        }
        strokes.clear()
        invalidate()
        canvas!!.drawColor(0, PorterDuff.Mode.CLEAR)
    }

    fun enableEraser() {
        erase = true
        invalidate()
        canvas!!.drawColor(0, PorterDuff.Mode.CLEAR)
    }

    fun setBrushSize(size: Int) {
        brushSize = size
    }

    fun setColorPath(c: Int) {
        color = c
        erase = false
        invalidate()
        canvas!!.drawColor(0, PorterDuff.Mode.CLEAR)
    }

    fun setErasesize(size: Int) {
        eraseSize = size
    }

    companion object {
        // Red by default, fully opaque
        private val DEFAULT_COLOR = Color.RED
        private var DEFAULT_BRUSH_SIZE = 62
        private var DEFAULT_ERASE_SIZE = 62

        // Distance a move must cover before a quadTo segment is added
        private const val TOUCH_TOLERANCE = 4f
    }
}

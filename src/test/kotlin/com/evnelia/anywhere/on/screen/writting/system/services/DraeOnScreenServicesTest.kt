/*
 * Runs DraeOnScreenServices with native graphics and checks what gets drawn on its overlay by
 * rendering the PaintView into a 100x100 bitmap and reading pixels. Before each test, preferences
 * are cleared, the screen size is saved as 100x100, the service is started, and the overlay root
 * and paint view are taken from the static service instance. stroke() draws a horizontal line at
 * y=50 from x=10 to x=90, so pixel (50,50) shows whether the line was drawn and (50,60) shows how
 * wide it is. The default colour is red.
 */
package com.evnelia.anywhere.on.screen.writting.system.services

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.evnelia.anywhere.on.screen.writting.system.R
import com.evnelia.anywhere.on.screen.writting.system.activity.DrawHomeScreen
import com.evnelia.anywhere.on.screen.writting.system.paintviewall.PaintView
import com.evnelia.anywhere.on.screen.writting.system.stikerView.extra.MyStickerTextView
import com.evnelia.anywhere.on.screen.writting.system.util.ColorPickerDialog
import com.evnelia.anywhere.on.screen.writting.system.util.PrefsManager
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DraeOnScreenServicesTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private lateinit var sc: ServiceController<DraeOnScreenServices>
    private lateinit var root: View
    private lateinit var paint: PaintView
    private val red = Color.RED

    @Before
    fun start() {
        // commit() writes at once, so the cleared preferences, including any remembered colour,
        // are in place before the service starts.
        PrefsManager.prefs(app).edit().clear().commit()
        // The width and height of 100 match the 100x100 bitmap that px() draws into.
        PrefsManager.putInt(app, "screen_width", 100)
        PrefsManager.putInt(app, "screen_height", 100)
        open()
    }

    private fun open() {
        // startCommand(0, 1) calls onStartCommand with flags 0 and start id 1.
        sc = Robolectric.buildService(DraeOnScreenServices::class.java).create().startCommand(0, 1)
        idle()
        root = DraeOnScreenServices.getServiceInstance()!!.overlay!!
        paint = root.findViewById(R.id.paint_view)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun click(id: Int) = root.findViewById<View>(id).performClick().also { idle() }
    /**
     * Each event is built with down time, event time and meta state all 0 and is dispatched
     * straight to the view.
     */
    private fun touch(v: View, a: Int, x: Float, y: Float) = v.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, x, y, 0))

    private fun stroke() {
        touch(paint, MotionEvent.ACTION_DOWN, 10f, 50f)
        for (x in 20..90 step 10) touch(paint, MotionEvent.ACTION_MOVE, x.toFloat(), 50f)
        touch(paint, MotionEvent.ACTION_UP, 90f, 50f)
    }

    private fun px(y: Int = 50): Int {
        val b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        paint.draw(Canvas(b))
        // A value of 0 is a fully transparent pixel, meaning nothing was drawn there.
        return b.getPixel(50, y)
    }

    @Test
    fun strokeUndoRedoClear() {
        stroke()
        assertEquals(red, px())
        click(R.id.btn_undo)
        assertEquals(0, px())
        click(R.id.btn_redo)
        assertEquals(red, px())
        click(R.id.btn_clear)
        assertEquals(0, px())
        // Redo after clear brings nothing back, so cleared strokes cannot be redone.
        click(R.id.btn_redo)
        assertEquals(0, px())
    }

    @Test
    fun eraserClearsPixels() {
        stroke()
        click(R.id.btn_eraser)
        // The eraser stroke follows the same line, leaving (50,50) transparent.
        stroke()
        assertEquals(0, px())
    }

    @Test
    fun brushSizeNarrowsStroke() {
        // At progress 10 the line drawn along y=50 no longer reaches y=60.
        root.findViewById<SeekBar>(R.id.sb_size).progress = 10
        stroke()
        assertEquals(red, px())
        assertEquals(0, px(60))
    }

    @Test
    fun paletteColourUsedAndRemembered() {
        val blue = app.getColor(R.color.draw_blue)
        val rv = root.findViewById<RecyclerView>(R.id.rv_colors)
        // Palette position 4 is the draw_blue colour.
        rv.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        stroke()
        assertEquals(blue, px())
        // The chosen colour is still in use after the service is destroyed and started again, so
        // it is stored in preferences.
        sc.destroy()
        open()
        stroke()
        assertEquals(blue, px())
    }

    @Test
    fun customColourDialog() {
        click(R.id.btn_colour)
        val d = ShadowDialog.getLatestDialog() as ColorPickerDialog
        val hex = d.findViewById<EditText>(R.id.hexCode)
        // The dialog opens on the current red, shown as FFFF0000, with the red seek bar at 255.
        assertEquals("FFFF0000", hex.text.toString())
        assertEquals(255, d.findViewById<SeekBar>(R.id.redSeekBar).progress)
        // Invalid hex text sets an error and leaves the colour red; six-digit FF8000 is then
        // accepted as the opaque colour 0xFFFF8000.
        hex.setText("GG")
        hex.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(app.getString(R.string.materialcolorpicker__errHex), hex.error.toString())
        assertEquals(red, d.color)
        hex.setText("FF8000")
        hex.onEditorAction(EditorInfo.IME_ACTION_DONE)
        d.findViewById<View>(R.id.okColorButton).performClick()
        stroke()
        assertEquals(0xFFFF8000.toInt(), px())
    }

    @Test
    fun textSticker() {
        click(R.id.btn_text)
        val d = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(d).view as EditText).setText("Hello")
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val frame = root.findViewById<FrameLayout>(R.id.fl_sticker)
        val s = frame.getChildAt(0) as MyStickerTextView
        assertEquals("Hello", s.gettext())
        assertEquals(red, s.getcolor())
        assertTrue(s.getMainView().isShown)
        s.setleft()
        assertEquals("left", s.getGravity())
        s.settext("Hi", s.gettypface(), 100, 50, 40, red, 30, "")
        // The 30 passed as the seventh argument to settext is read back as the rotation.
        assertEquals(30f, s.getRotation1())
        val x = s.x
        val y = s.y
        // The drag starts at the sticker's horizontal centre and moves by (+30, +40), and the
        // sticker moves by the same amount.
        val cx = s.layoutParams.width / 2f
        touch(s, MotionEvent.ACTION_DOWN, cx, 30f)
        touch(s, MotionEvent.ACTION_MOVE, cx + 30, 70f)
        assertEquals(x + 30, s.x, 0.1f)
        assertEquals(y + 40, s.y, 0.1f)
        assertTrue(s.stickerSelected)
        // A touch on the paint view deselects the sticker.
        touch(paint, MotionEvent.ACTION_DOWN, 5f, 5f)
        assertFalse(s.stickerSelected)
        s.imageViewDelete.performClick()
        assertEquals(0, frame.childCount)
    }

    @Test
    fun closeStopsLikeHome() {
        DrawHomeScreen.isServiceStarted = true
        PrefsManager.putBoolean(app, "service_stopextraaaa", true)
        // Close acts like the home stop button: the service stops itself and both the static flag
        // and the saved flag are cleared.
        click(R.id.btn_close)
        assertTrue(shadowOf(sc.get()).isStoppedBySelf)
        assertFalse(DrawHomeScreen.isServiceStarted)
        assertFalse(PrefsManager.getBoolean(app, "service_stopextraaaa"))
    }
}

/*
 * Runs the drawing overlay. onCreate publishes the instance, goes foreground with a low-importance
 * notification and adds a full-screen window holding a PaintView, a sticker layer and tool
 * buttons. The tool handlers share the pen color and the erasing flag; setPen and the eraser
 * button switch between the two tools, and showTool dims the inactive button. The color and text
 * dialogs get the overlay window type so they show above it. onDestroy removes the window and
 * clears the instance, and close also resets the home screen flag before stopping.
 */
package com.evnelia.anywhere.on.screen.writting.system.services

import android.app.AlertDialog
import android.app.Dialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.os.Build
import android.os.IBinder
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnelia.anywhere.on.screen.writting.system.R
import com.evnelia.anywhere.on.screen.writting.system.activity.DrawHomeScreen
import com.evnelia.anywhere.on.screen.writting.system.color.ColorAdapter
import com.evnelia.anywhere.on.screen.writting.system.model.ColorModel
import com.evnelia.anywhere.on.screen.writting.system.paintviewall.PaintView
import com.evnelia.anywhere.on.screen.writting.system.stikerView.extra.MyStickerTextView
import com.evnelia.anywhere.on.screen.writting.system.util.ColorPickerDialog
import com.evnelia.anywhere.on.screen.writting.system.util.PrefsHelper
import com.evnelia.anywhere.on.screen.writting.system.util.PrefsManager
import com.evnelia.anywhere.on.screen.writting.system.util.ValueListener

/** Foreground service holding the drawing overlay window. */
class DraeOnScreenServices : Service() {
    companion object {
        private const val CHANNEL = "draw_overlay"
        private const val COLOR_KEY = "color_draw_firsty_positionsvae"
        /**
         * Set in onCreate and cleared in onDestroy; DrawHomeScreen checks it to learn whether the
         * service is live.
         */
        private var instance: DraeOnScreenServices? = null
        fun getServiceInstance(): DraeOnScreenServices? = instance
    }

    var overlay: View? = null
        private set
    private lateinit var paintView: PaintView
    private lateinit var stickers: FrameLayout
    private lateinit var pen: Button
    private lateinit var eraser: Button
    /**
     * Last pen color; erasing leaves it unchanged, so the pen button restores it.
     */
    private var color = Color.RED
    private var erasing = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Called at once because a service started through startForegroundService must enter the
        // foreground promptly.
        startForeground(1, notification())
        addOverlay()
    }

    override fun onDestroy() {
        // The window manager holds the overlay apart from the service, so it must be removed here
        // or it would outlive the service.
        overlay?.let { (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(it) }
        overlay = null
        instance = null
        super.onDestroy()
    }

    private fun notification(): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL, getString(R.string.overlay_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
        return NotificationCompat.Builder(this, CHANNEL).setSmallIcon(R.mipmap.ic_launcher_round)
            .setContentTitle(getString(R.string.app_name)).setContentText(getString(R.string.overlay_running)).build()
    }

    /**
     * Overlay windows need TYPE_APPLICATION_OVERLAY from Android O on; older versions use the
     * deprecated TYPE_PHONE, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private fun windowType() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else WindowManager.LayoutParams.TYPE_PHONE

    private fun addOverlay() {
        // The theme wrapper gives the overlay views the app theme, which a bare service context
        // lacks.
        val ctx = ContextThemeWrapper(this, R.style.AppTheme)
        val root = LayoutInflater.from(ctx).inflate(R.layout.layout_draw_overlay, null)
        paintView = root.findViewById(R.id.paint_view)
        stickers = root.findViewById(R.id.fl_sticker)
        paintView.fram = stickers
        val dm = resources.displayMetrics
        // A stored size wins. A missing key reads as 0, and 0 or any negative value falls back to
        // the display metrics; for example, an unset width on a 1080 pixel wide screen gives 1080.
        val w = PrefsHelper.getInt(this, "screen_width")
        val h = PrefsHelper.getInt(this, "screen_height")
        paintView.createBuffer(if (w > 0) w else dm.widthPixels, if (h > 0) h else dm.heightPixels)

        val arr = resources.obtainTypedArray(R.array.draw_colors)
        val models = ArrayList((0 until arr.length()).map { ColorModel(arr.getResourceId(it, 0)) })
        arr.recycle()
        val rv = root.findViewById<RecyclerView>(R.id.rv_colors)
        rv.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        rv.adapter = ColorAdapter(ctx, models, ValueListener { p ->
            setPen(ContextCompat.getColor(this, models[p].colorResId()))
            PrefsManager.putInt(this, COLOR_KEY, p)
        })
        // Both buttons must be found before the first setPen call, because showTool sets their
        // alpha.
        pen = root.findViewById(R.id.btn_pen)
        eraser = root.findViewById(R.id.btn_eraser)
        // getOrElse falls back to the first swatch when the saved position is out of range, for
        // example 7 with five colors. An unset key reads as 0, which is also the first swatch.
        val start = models.getOrElse(PrefsManager.getInt(this, COLOR_KEY)) { models[0] }
        setPen(ContextCompat.getColor(this, start.colorResId()))

        root.findViewById<View>(R.id.btn_colour).setOnClickListener { pickColour() }
        pen.setOnClickListener { setPen(color) }
        eraser.setOnClickListener {
            erasing = true
            paintView.enableEraser()
            showTool()
        }
        root.findViewById<View>(R.id.btn_undo).setOnClickListener { paintView.undo() }
        root.findViewById<View>(R.id.btn_redo).setOnClickListener { paintView.redo() }
        root.findViewById<View>(R.id.btn_clear).setOnClickListener { paintView.clear() }
        root.findViewById<View>(R.id.btn_text).setOnClickListener { askText() }
        root.findViewById<View>(R.id.btn_close).setOnClickListener { close() }
        root.findViewById<SeekBar>(R.id.sb_size).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // One seek bar serves both tools according to the current mode; switching tools does
            // not reapply its value.
            override fun onProgressChanged(s: SeekBar, p: Int, fromUser: Boolean) =
                if (erasing) paintView.setErasesize(p) else paintView.setBrushSize(p)
            override fun onStartTrackingTouch(s: SeekBar) {}
            override fun onStopTrackingTouch(s: SeekBar) {}
        })

        // FLAG_NOT_FOCUSABLE keeps key input going to the app underneath while the overlay still
        // takes touches; TRANSLUCENT gives the window a surface that supports alpha.
        val lp = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, windowType(),
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        )
        (getSystemService(WINDOW_SERVICE) as WindowManager).addView(root, lp)
        overlay = root
    }

    private fun setPen(c: Int) {
        color = c
        erasing = false
        paintView.setColorPath(c)
        showTool()
    }

    private fun showTool() {
        pen.alpha = if (erasing) 0.5f else 1f
        eraser.alpha = if (erasing) 1f else 0.5f
    }

    /**
     * A service has no activity window token, so the dialog gets the overlay window type, and it
     * must be set before show.
     */
    private fun showOverOverlay(d: Dialog) {
        d.window?.setType(windowType())
        d.show()
    }

    private fun pickColour() {
        val d = ColorPickerDialog(this, Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color))
        d.setListener { setPen(it) }
        d.enableDismissOnSubmit()
        showOverOverlay(d)
        d.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
    }

    private fun askText() {
        val input = EditText(this)
        input.setSingleLine()
        input.setHint(R.string.text_hint)
        // Blank input adds nothing; otherwise the text becomes a sticker in the current pen color.
        showOverOverlay(AlertDialog.Builder(this).setView(input).setPositiveButton(R.string.ok) { _, _ ->
            if (input.text.isNotBlank()) addText(input.text.toString())
        }.create())
    }

    private fun addText(text: String) {
        // createFromAsset throws when the font asset is missing or unreadable, so the default
        // typeface is used instead.
        val tf = try {
            Typeface.createFromAsset(assets, "fonts/Nexa Regular.otf")
        } catch (e: RuntimeException) {
            Typeface.DEFAULT
        }
        val sticker = MyStickerTextView(stickers.context)
        // Adding the sticker first gives it FrameLayout layout params, which the cast below relies
        // on.
        stickers.addView(sticker)
        val w = resources.getDimensionPixelSize(R.dimen._200sdp)
        // Passes 200sdp and a third of it, for example 600 and 200 pixels, then 100 dp in pixels
        // (300 at density 3), and the current pen color.
        sticker.settext(text, tf, w, w / 3, (100 * resources.displayMetrics.density).toInt(), color, 0, "")
        (sticker.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
    }

    private fun close() {
        // Resets both the home screen flag and the stored flag here, because stopSelf does not
        // pass through the stop path in DrawHomeScreen.
        DrawHomeScreen.isServiceStarted = false
        PrefsManager.putBoolean(this, "service_stopextraaaa", false)
        stopSelf()
    }
}

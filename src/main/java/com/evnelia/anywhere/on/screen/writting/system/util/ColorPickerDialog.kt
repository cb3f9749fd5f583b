/*
 * Shows a dialog with a preview view, four seek bars and a hex text field for choosing a color,
 * and passes the chosen color as an Int to a ValueCallback when OK is pressed. The four channel
 * fields hold the state. Bar movements write them in onProgressChanged, which redraws the preview
 * and rewrites the hex text. A confirmed hex entry is parsed into the channels and then moves the
 * bars. Views are looked up in onCreate, and every path that touches them runs from listeners
 * attached there.
 */
package com.evnelia.anywhere.on.screen.writting.system.util

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView

import com.evnelia.anywhere.on.screen.writting.system.R

/**
 * The dialog listens to its own four seek bars and tells them apart by view id in
 * onProgressChanged.
 */
class ColorPickerDialog(private val activity: Context) : AlertDialog(
    activity
), SeekBar.OnSeekBarChangeListener {
    private var colorView: View? = null
    private var alphaSeekBar: SeekBar? = null
    private var redSeekBar: SeekBar? = null
    private var greenSeekBar: SeekBar? = null
    private var blueSeekBar: SeekBar? = null
    private var hexField: EditText? = null
    private var listener: ValueCallback? = null
    /**
     * Alpha starts at 255, but color ignores it unless hasAlpha is set.
     */
    private var alpha = 255
    private var red = 0
    private var green = 0
    private var blue = 0
    /**
     * Set only by the four-channel constructor. It decides whether color includes alpha and
     * whether the hex text uses ARGB or RGB form.
     */
    private var hasAlpha = false
    private var dismissOnSubmit = false

    /**
     * A Context that also implements ValueCallback becomes the listener automatically. setListener
     * can later replace or clear it.
     */
    init {
        if (activity is ValueCallback) {
            this.listener = activity
        }
    }

    /**
     * Stores the starting channels after passing each through ColorHexFormat.clampChannel, and
     * turns alpha handling on. With the primary constructor the result is always opaque, because
     * Color.rgb fixes alpha at 255.
     */
    constructor(
        activity: Context,
        alpha: Int,
        red: Int,
        green: Int,
        blue: Int
    ) : this(activity) {
        this.alpha = ColorHexFormat.clampChannel(alpha)
        this.red = ColorHexFormat.clampChannel(red)
        this.green = ColorHexFormat.clampChannel(green)
        this.blue = ColorHexFormat.clampChannel(blue)
        this.hasAlpha = true
    }


    /**
     * Reports color to the listener if one is set. The dialog closes only if enableDismissOnSubmit
     * was called beforehand; otherwise it stays open after OK.
     */
    private fun submitColor() {
        listener?.accept(this.color)

        if (dismissOnSubmit) {
            this.dismiss()
        }
    }

    /**
     * Prefixes the text with # for Color.parseColor, which reads 6 digits as an opaque color and 8
     * digits as ARGB. For example, FF8000 stores alpha 255, red 255, green 128 and blue 0.
     */
    private fun setColorFromHex(hex: String?) {
        try {
            val color = Color.parseColor("#" + hex)

            this.alpha = Color.alpha(color)
            this.red = Color.red(color)
            this.green = Color.green(color)
            this.blue = Color.blue(color)

            colorView!!.setBackgroundColor(color)
            // Each bar whose value changes fires onProgressChanged, which rewrites the field with
            // the formatted channels. As a result, the typed text is replaced by that formatted
            // form.
            alphaSeekBar!!.progress = alpha
            redSeekBar!!.progress = red
            greenSeekBar!!.progress = green
            blueSeekBar!!.progress = blue
        } catch (e: IllegalArgumentException) {
            // Unparseable text leaves the channels and bars unchanged and only marks the field
            // with an error message.
            hexField!!.error = activity.resources.getText(R.string.materialcolorpicker__errHex)
        }
    }

    fun enableDismissOnSubmit() {
        this.dismissOnSubmit = true
    }

    /**
     * Computed on each read from the current channels, so it reflects the latest bar or hex
     * change.
     */
    val color: Int
        get() = if (hasAlpha)
            Color.argb(alpha, red, green, blue)
        else
            Color.rgb(red, green, blue)

    fun setListener(listener: ValueCallback?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestWindowFeature must come before setContentView, which is why it runs before the
        // layout is set. On Lollipop and later the window title is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        setContentView(R.layout.materialcolorpicker__layout_color_picker)

        colorView = this.findViewById<View>(R.id.colorView)
        hexField = findViewById<EditText>(R.id.hexCode)
        alphaSeekBar = findViewById<SeekBar>(R.id.alphaSeekBar)
        redSeekBar = findViewById<SeekBar>(R.id.redSeekBar)
        greenSeekBar = findViewById<SeekBar>(R.id.greenSeekBar)
        blueSeekBar = findViewById<SeekBar>(R.id.blueSeekBar)

        alphaSeekBar!!.setOnSeekBarChangeListener(this)
        redSeekBar!!.setOnSeekBarChangeListener(this)
        greenSeekBar!!.setOnSeekBarChangeListener(this)
        blueSeekBar!!.setOnSeekBarChangeListener(this)

        // Caps typed input at 8 characters with alpha and 6 without, matching the text the bars
        // write.
        hexField!!.setFilters(
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(if (hasAlpha) 8 else 6)
            )
        )
        // Moving the bars to the stored channels also redraws the preview and the hex text.
        alphaSeekBar!!.progress = alpha
        redSeekBar!!.progress = red
        greenSeekBar!!.progress = green
        blueSeekBar!!.progress = blue
        // Keyboard Search or Done actions, or a hardware Enter key-down, apply the typed hex. Any
        // other event returns false, so the system handles it.
        hexField!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                view: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    setColorFromHex(view!!.getText().toString())
                } else if (event!!.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    setColorFromHex(view!!.getText().toString())
                } else {
                    return false
                }

                // After the hex is applied, the soft keyboard is hidden, and returning true marks
                // the action as consumed.
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(hexField!!.getWindowToken(), 0)
                return true
            }
        })

        val ok = findViewById<Button>(R.id.okColorButton)
        ok.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                submitColor()
            }
        })
    }

    /**
     * Runs for user drags and for progress set in code alike, since fromUser is not checked. A bar
     * with any other id changes no channel but still refreshes the preview and the text.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (seekBar.getId() == R.id.alphaSeekBar) {
            this.alpha = progress
        } else if (seekBar.getId() == R.id.redSeekBar) {
            this.red = progress
        } else if (seekBar.getId() == R.id.greenSeekBar) {
            this.green = progress
        } else if (seekBar.getId() == R.id.blueSeekBar) {
            this.blue = progress
        }

        colorView!!.setBackgroundColor(this.color)
        hexField!!.setText(
            if (hasAlpha)
                ColorHexFormat.toHexArgb(alpha, red, green, blue)
            else
                ColorHexFormat.toHexRgb(red, green, blue)
        )
    }

    /**
     * Left empty because all updates happen in onProgressChanged.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}

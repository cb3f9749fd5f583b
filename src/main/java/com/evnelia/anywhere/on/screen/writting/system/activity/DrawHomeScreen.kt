/*
 * Toggles the drawing overlay service from one button whose label and activated state follow the
 * companion flag isServiceStarted. onResume sets the flag when a service instance exists, and each
 * toggle updates the flag before calling showState. Starting needs the overlay permission; without
 * it, the system setting and PermissionActivity open instead. Each start and stop also stores the
 * flag under a preferences key.
 */
package com.evnelia.anywhere.on.screen.writting.system.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.evnelia.anywhere.on.screen.writting.system.R
import com.evnelia.anywhere.on.screen.writting.system.ads.GiftAdController
import com.evnelia.anywhere.on.screen.writting.system.ads.NativeAdLoader
import com.evnelia.anywhere.on.screen.writting.system.services.DraeOnScreenServices
import com.evnelia.anywhere.on.screen.writting.system.util.PrefsManager

class DrawHomeScreen : AppCompatActivity() {
    companion object {
        /**
         * Held in memory only, and the service clears it when it closes itself, so onResume
         * re-derives it from the live instance.
         */
        var isServiceStarted = false
    }

    private lateinit var btnDraw: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_draw_home)
        btnDraw = findViewById(R.id.btn_draw)
        btnDraw.setOnClickListener { if (isServiceStarted) stopDrawing() else startDrawing() }
        GiftAdController(this)
        NativeAdLoader.loadNativeAdvance(this, findViewById(R.id.fl_native_ad))
    }

    override fun onResume() {
        super.onResume()
        // a service restarted after boot runs without this flag
        if (DraeOnScreenServices.getServiceInstance() != null) isServiceStarted = true
        showState()
    }

    private fun showState() {
        btnDraw.setText(if (isServiceStarted) R.string.stop_drawing else R.string.start_drawing)
        btnDraw.isActivated = isServiceStarted
    }

    private fun startDrawing() {
        // canDrawOverlays exists only from API 23, so older versions skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
            startActivity(Intent(this, PermissionActivity::class.java).putExtra("permissionSetting", "overLAy"))
            // Returning leaves the flag false, so the next tap checks the permission again.
            return
        }
        ContextCompat.startForegroundService(this, Intent(this, DraeOnScreenServices::class.java))
        isServiceStarted = true
        PrefsManager.putBoolean(this, "service_stopextraaaa", true)
        showState()
    }

    private fun stopDrawing() {
        stopService(Intent(this, DraeOnScreenServices::class.java))
        isServiceStarted = false
        PrefsManager.putBoolean(this, "service_stopextraaaa", false)
        showState()
    }
}

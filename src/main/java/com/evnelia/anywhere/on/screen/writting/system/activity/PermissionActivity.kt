/*
 * Shows a Lottie animation over a full-screen layout, and tapping the layout or pressing back
 * cancels it and closes the activity. onCreate binds the views first, because the later steps use
 * non-null assertions on those fields. The animation plays once unless the permissionSetting extra
 * is "overLAy", which makes it loop.
 */
package com.evnelia.anywhere.on.screen.writting.system.activity

import android.app.Activity
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.evnelia.anywhere.on.screen.writting.system.R

class PermissionActivity : Activity() {

    private var rootLayout: ConstraintLayout? = null
    private var lottieView: LottieAnimationView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission)
        bindViews()
        playIntentAnimation()
        setupClickToDismiss()
    }

    /**
     * Binds all views at the start.
     */
    private fun bindViews() {
        rootLayout = findViewById(R.id.relative_main)
        lottieView = findViewById(R.id.av_flash)
    }

    /**
     * Parses the intent and configures the Lottie animation.
     */
    private fun playIntentAnimation() {
        lottieView!!.loop(false)
        lottieView!!.playAnimation()
        val permissionSetting = intent.getStringExtra("permissionSetting")

        // Any other value, or a missing extra, leaves the single play started above.
        when (permissionSetting) {
            "overLAy" -> startLoopAnimation()
        }


    }

    /**
     * Starts the looping animation (for "overLAy").
     */
    private fun startLoopAnimation() {
        lottieView!!.playAnimation()
        lottieView!!.loop(true)
    }

    /**
     * Sets up the click listener that finishes the activity.
     */
    private fun setupClickToDismiss() {
        rootLayout!!.setOnClickListener {
            lottieView!!.cancelAnimation()
            finish()
        }
    }

    /**
     * There is no super call; back is handled here by cancelling the animation before finishing.
     */
    override fun onBackPressed() {
        lottieView!!.cancelAnimation()
        finish()
    }
}

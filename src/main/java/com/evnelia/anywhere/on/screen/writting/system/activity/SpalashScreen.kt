/*
 * Splash activity that prepares stored settings, may check a remote forced-update flag, sets up
 * billing, and may show an interstitial ad before opening the intro or home screen. initData goes
 * to initBillingClient either directly or through checkForceUpdateStatus, which falls back to
 * billing when no update is required and on any error. The billing callbacks lead to
 * checkNetworkAndProceed, which either navigates at once or loads an ad while a
 * SplashCountDownTimer runs. The ad callbacks, the timer and onPause/onResume share
 * interstitialAd, countDownTimer and pendingAdShow. Whichever path ends first calls
 * proceedToNextScreen, which cancels the timer and clears the ad listener before finishing.
 */
package com.evnelia.anywhere.on.screen.writting.system.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.evnelia.anywhere.on.screen.writting.system.BaseActivity
import com.evnelia.anywhere.on.screen.writting.system.R
import com.evnelia.anywhere.on.screen.writting.system.ads.AdPreferences
import com.evnelia.anywhere.on.screen.writting.system.ads.EventLogger
import com.evnelia.anywhere.on.screen.writting.system.ads.InterstitialAdLoader
import com.evnelia.anywhere.on.screen.writting.system.api.UpdateApiClient
import com.evnelia.anywhere.on.screen.writting.system.api.model.ForceUpdateModel
import com.evnelia.anywhere.on.screen.writting.system.utils.scheduleDailyNotifications
import com.evnelia.anywhere.on.screen.writting.system.helper.Default
import com.evnelia.anywhere.on.screen.writting.system.helper.Main
import com.evnelia.anywhere.on.screen.writting.system.inapp.InAppPurchaseHelper
import com.evnelia.anywhere.on.screen.writting.system.pushnotifications.openPlayStoreFromNotificationClick
import com.evnelia.anywhere.on.screen.writting.system.services.DraeOnScreenServices
import com.evnelia.anywhere.on.screen.writting.system.util.AppCommon
import com.evnelia.anywhere.on.screen.writting.system.util.PrefsHelper
import com.evnelia.anywhere.on.screen.writting.system.util.PrefsManager
import com.example.jdrodi.d.b_2
import com.example.jdrodi.d.e_2
import com.example.jdrodi.d.g
import com.google.android.gms.ads.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

class SpalashScreen : BaseActivity(), InterstitialAdLoader.InterstitialListener,
    InAppPurchaseHelper.BillingListener {
    private val TAG = "TAG"
    /**
     * Holds the ad from the most recent loadAd call. initBillingClient and loadAdWithTimer each
     * replace it, and onPause treats a non-null value as an ad being in play.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Created only in loadAdWithTimer and null before that, so the other uses go through safe
     * calls.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set when the timer finishes or an ad loads while the window is not visible, or when pausing
     * with an ad held. onResume then restarts the timer.
     */
    private var pendingAdShow = false

    override fun getActivity(): Activity = this
    override fun initActions() {}
    override fun initAds() {}
    override fun initViews() {}

    override fun attachBaseContext(newBase: Context?) {
        // newBase!! throws if null is passed. The ViewPump wrapper lets that library intercept
        // view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
    }


    /**
     * Only onFinish does any work; ticks are ignored.
     */
    inner class SplashCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            Log.i(TAG, "countDownTimer: onFinish")
            interstitialAd?.adListener = null

            // isShown on the root view is false while the activity is not visible. In that case
            // navigation waits for onResume, which restarts the timer.
            if (window.decorView.rootView.isShown) proceedToNextScreen()
            else pendingAdShow = true
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Runs on the main dispatcher, so initProducts and the ad or navigation steps after it run
        // on the UI thread.
        GlobalScope.launch(Dispatchers.Main) {
            InAppPurchaseHelper.instance!!.initProducts()
            Log.i(TAG, "IN_APP_BILLING | Done")
            checkNetworkAndProceed()
        }
    }

    override fun onServiceDisconnected() {
        // A dropped billing connection still lets the splash move on, through the same
        // ad-or-navigate step as a finished setup.
        checkNetworkAndProceed()
    }

    override fun onPurchaseSuccess(purchase: Purchase) {}

    override fun onBillingUnavailable() {}

    // Loads an ad behind a countdown when ads are to be shown, otherwise moves on
    private fun checkNetworkAndProceed() {
        val adPrefs = AdPreferences(mContext)
        if (adPrefs.shouldShow()) {
            loadAdWithTimer()
        } else {
            proceedToNextScreen()
        }
    }

    // ------------------------ Navigation ------------------------
    private fun proceedToNextScreen() {
        // Stopping the countdown keeps onFinish from calling this method a second time after
        // navigation.
        countDownTimer?.cancel()
        interstitialAd?.adListener = null
        // A value of 1 opens the intro and 2 opens home; any other value opens nothing, but
        // finish() still runs. onCreate turns a missing value (0) into 1, so a first run goes to
        // the intro.
        if (PrefsManager.getInt(mContext, "intro_screen_on") == 1) {
            Log.e(TAG, "IF null datat___________________INTRO screen")
            startActivity(Intent(mContext, IntroScreenActicity::class.java))
        } else if (PrefsManager.getInt(mContext, "intro_screen_on") == 2) {
            Log.e(TAG, "IF null datat___________________HOME screen")
            startActivity(
                Intent(mContext, DrawHomeScreen::class.java)
            )
        }
        finish()
    }

    private fun loadAdWithTimer() {
        // Start countdown

        val cm =
            applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        // With a connected network the ad gets up to 5000 ms to load. Otherwise the timer fires
        // after 1000 ms, so an offline launch moves on about one second later.
        if (netInfo != null && netInfo.isAvailable && netInfo.isConnected) {
            countDownTimer = SplashCountDownTimer(5 * 1000.toLong(), 1000.toLong())
            Log.e(TAG, "netConnect")
        } else {
            Log.e(TAG, "not netConnect")
            countDownTimer = SplashCountDownTimer(1 * 1000.toLong(), 1000.toLong())
        }
        countDownTimer!!.start()
        Log.i(TAG, "Loading")
        // Replaces any ad reference stored earlier by initBillingClient.
        interstitialAd = InterstitialAdLoader.Holder.instance!!.loadAd(mContext, this)
    }

    override fun onAdLoaded() {
        Log.i(TAG, "onAdmobLoad")
        countDownTimer?.cancel()
        // If the ad arrives while the splash is hidden, showing it waits for onResume.
        if (window.decorView.rootView.isShown) interstitialAd!!.show()
        else pendingAdShow = true
    }

    /**
     * A failed load is only logged. The running timer still ends the wait, and onFinish calls
     * proceedToNextScreen.
     */
    override fun onAdLoadFailed() {
        Log.e(TAG, "onAdmobFaild")
    }

    override fun onAdClosed() {
        Log.i(TAG, "onAdmobClosed")
        // Closing a shown ad is the normal exit from the splash.
        proceedToNextScreen()
    }

    override fun onPause() {
        super.onPause()
        // The timer is cancelled here, and onResume starts it again while the splash still waits.
        countDownTimer?.cancel()
        // Only a held ad sets pendingAdShow here. A pause before any ad is requested leaves the
        // flag unchanged.
        if (interstitialAd != null) {
            pendingAdShow = true
            Log.i(TAG, "onPause")
        }
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume")

        val adPrefs = AdPreferences(mContext)
        if (adPrefs.shouldShow()) {
            // An ad that finished loading while paused is shown on return, as long as ads are
            // still enabled.
            if (interstitialAd?.isLoaded() == true) {
                Log.i(TAG, "Ads loaded..")
                interstitialAd!!.show()

            }
        }
        if (pendingAdShow) {
            Log.i(TAG, "Ads not loaded or may be null")
            // start() begins again from the full duration. A 5000 ms wait interrupted at 4000 ms
            // therefore lasts another 5000 ms after resuming.
            countDownTimer?.start()
        }
    }


    // Online: checks for a forced update first; offline: goes straight to billing setup
    override fun initData() {
        scheduleDailyNotifications()

        if (!g.a(mContext)) {
            Log.i(TAG, "offline")
            initBillingClient()
        } else {
            // The outer launch only starts checkForceUpdateStatus, which starts and returns its
            // own job.
            launch { checkForceUpdateStatus() }
        }
    }

    // Asks the update API whether this version must be updated; any failure falls back to billing setup
    private fun checkForceUpdateStatus(): Job = Default.launch {
        val updateService = UpdateApiClient().getApiForActivity(mContext)
        try {
            val response =
                updateService.checkAppVersion(packageName, "1.1".toDouble())
                    .await()
            // A failed response or an empty body is treated the same as no update being required.
            if (response.isSuccessful && response.body() != null) {
                val unifiedResponse: ForceUpdateModel = response.body()!!
                Log.e(TAG, "message: ${unifiedResponse.message}")
                if (unifiedResponse.is_need_to_update) {
                    Log.i(TAG, "is_need_to_update: true")
                    Main.launch {
                        // The update prompt is shown from the main context. Callback a() closes
                        // every activity in the task, and b() opens the store listing and closes
                        // this screen, so neither path continues to billing or ads.
                        b_2.a(
                            this@SpalashScreen,
                            getString(R.string.update_required),
                            getString(R.string.update_message),
                            getString(R.string.update_positive),
                            getString(R.string.update_negative),
                            "fonts/Nexa Regular.otf",
                            object : e_2 {
                                override fun a() {
                                    super.a()
                                    finishAffinity()
                                }

                                override fun b() {
                                    AppCommon.openStoreListing(mContext)
                                    finish() // Close the activity after opening the Play Store
                                }
                            }
                        )
                    }
                } else {
                    Log.e(TAG, "is_need_to_update: false")
                    Main.launch { initBillingClient() }
                }
            } else {
                Log.e(TAG, "isSuccessful: false")
                Main.launch { initBillingClient() }
            }
        } catch (exception: Exception) {
            Log.e(TAG, exception.toString())
            // Any exception, including one thrown by await, is logged and treated as no update
            // being needed.
            Main.launch { initBillingClient() }
        }
    }

    private fun initBillingClient() {
        // Runs on the UI thread because it is reached both from initData directly and from
        // coroutines. It starts an ad load right away, then hands this activity to initialize as
        // its BillingListener. An exception from initialize is only logged.
        runOnUiThread {
            interstitialAd = InterstitialAdLoader.Holder.instance!!.loadAd(mContext, this)
            try {
                InAppPurchaseHelper.instance!!.initialize(mContext, this)
            } catch (e: Exception) {
                Log.e(TAG, "initBillingClient: ${e.message}")
            }
        }
    }

    override fun onClick(v: View) {
        // Ignores clicks that come closer together than mClickInterval milliseconds. A click does
        // nothing else here.
        if (SystemClock.elapsedRealtime() - mLastClickTime < mClickInterval) return
        mLastClickTime = SystemClock.elapsedRealtime()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Log.i(TAG, "onBackPressed")
        // exitProcess(0) ends the whole process after the default back handling, not just this
        // activity.
        exitProcess(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window flags and the no-title request come before super.onCreate and setContentView,
        // because Android requires features to be requested before content is added.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // A live service instance sets service_rebootserStartagain to false and both add_* modes
        // to true. Without one, these prefs are reversed and the static rate-dialog and
        // service-started flags are reset.
        if ((DraeOnScreenServices.getServiceInstance()) != null) {
            Log.e("NORA", "not nullllllllllllllll")
            PrefsManager.putBoolean(
                mContext, "service_rebootserStartagain", false
            )
            PrefsManager.putBoolean(
                mContext, "add_start_mode", true
            )
            PrefsManager.putBoolean(
                mContext, "add_view_mode", true
            )

        } else {
            Log.e("NORA", "alsoo null")
            PrefsManager.putBoolean(
                mContext, "service_rebootserStartagain", true
            )
            PrefsManager.putBoolean(
                mContext, "add_start_mode", false
            )
            PrefsManager.putBoolean(
                mContext, "add_view_mode", false
            )

            AppCommon.rateDialogShown = false
            DrawHomeScreen.isServiceStarted = false
        }
        mContext.window.addFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // On API 28 and above, asks for content to extend into the display cutout on the short
        // edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        EventLogger.addEvent(this, "TAG")

        openPlayStoreFromNotificationClick()

        // Store the screen size
        val width: Int
        val height: Int
        val display = window.windowManager.defaultDisplay

        // Display size in pixels from the Display getters. It is kept in AppCommon for this run
        // and in prefs for later reads.
        height = display.height
        width = display.width
        AppCommon.screenHeight = height
        AppCommon.screenWidth = width
        PrefsHelper.putInt(this, "screen_height", AppCommon.screenHeight)
        PrefsHelper.putInt(this, "screen_width", AppCommon.screenWidth)

        // Defaults rate_dialog_open to true only when the key was never written, so a stored false
        // is kept.
        if (!PrefsHelper.hasKey(this, "rate_dialog_open")) {
            PrefsHelper.putBoolean(this, "rate_dialog_open", true)
        }
        // Counts activity creations: the first writes 1, and each later onCreate adds 1, so the
        // third creation leaves 3.
        if (!PrefsHelper.hasKey(mContext, "save_image_count")) {
            PrefsHelper.putInt(mContext, "save_image_count", 1)

        } else {

            val saveImageCount = PrefsHelper.getInt(mContext, "save_image_count")
            Log.e("Count", "onCreate: " + saveImageCount)
            PrefsHelper.putInt(mContext, "save_image_count", saveImageCount + 1)
        }
        // Only a missing or zero value becomes 1. A stored 2 is kept, so proceedToNextScreen opens
        // home for that value.
        if (PrefsManager.getIntOrDefault(
                mContext, "intro_screen_on", 0
            ) == 0
        ) {
            Log.e(TAG, "IF null datat___________________")
            PrefsManager.putInt(mContext, "intro_screen_on", 1)
        }
        // Only obtains the analytics instance; the result is not kept.
        FirebaseAnalytics.getInstance(mContext)
    }

}

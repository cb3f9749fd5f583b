package com.evnelia.anywhere.on.screen.writting.system.activity

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.evnelia.anywhere.on.screen.writting.system.R
import com.evnelia.anywhere.on.screen.writting.system.ViewIds
import com.evnelia.anywhere.on.screen.writting.system.ads.AdPreferences
import com.evnelia.anywhere.on.screen.writting.system.util.PrefsHelper
import com.evnelia.anywhere.on.screen.writting.system.util.PrefsManager
import com.google.firebase.analytics.FirebaseAnalytics
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.net.InetAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashIntroTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before fun reset() {
        BillingClient.clearTestPurchases()
        FirebaseAnalytics.loggedEvents.clear()
    }

    @After fun stop() {
        server.shutdown()
        BillingClient.clearTestPurchases()
    }

    /**
     * Queues each body as a JSON response, served one per request in queue order, then starts the
     * server on the fixed loopback port 8089.
     */
    private fun serve(vararg bodies: String) {
        bodies.forEach { server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(it)) }
        server.start(InetAddress.getByName("127.0.0.1"), 8089)
    }

    private fun offline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    private fun idleUntil(done: () -> Boolean) {
        // Up to 1000 rounds of a 10 ms real sleep plus a looper idle (about 10 s) before failing;
        // it returns as soon as done() is true.
        repeat(1000) { if (done()) return; Thread.sleep(10); looper.idle() }
        fail("timed out")
    }

    /**
     * Counts matching lines rather than testing for one, because the log builds up across launches
     * in a single test; a second launch therefore waits for 2.
     */
    private fun billingDone() = ShadowLog.getLogsForTag("TAG").count { it.msg == "IN_APP_BILLING | Done" }
    private fun launch() = Robolectric.buildActivity(SpalashScreen::class.java).setup().get()
    /**
     * Reading removes the entry, and the result is null when the activity has started nothing
     * since the last read.
     */
    private fun next(a: android.app.Activity) = shadowOf(a).nextStartedActivity?.component?.className

    @Test fun firstLaunchOnlineNoUpdateOpensIntroAfterCountdown() {
        serve("""{"is_need_to_update":false,"message":"ok","status":true}""")
        val a = launch()
        // A first launch saves intro_screen_on as 1, save_image_count as 1, the display size, the
        // rate-dialog flag and an analytics event.
        assertEquals(1, PrefsManager.getInt(a, "intro_screen_on"))
        assertEquals(1, PrefsHelper.getInt(a, "save_image_count"))
        assertEquals(a.windowManager.defaultDisplay.height, PrefsHelper.getInt(a, "screen_height"))
        assertEquals(a.windowManager.defaultDisplay.width, PrefsHelper.getInt(a, "screen_width"))
        assertTrue(PrefsManager.getBoolean(a, "rate_dialog_open"))
        assertTrue("TAG" in FirebaseAnalytics.loggedEvents)
        idleUntil { billingDone() == 1 }
        // The update request carries the app's package name as a form field in its body.
        assertTrue(server.takeRequest().body.readUtf8().contains("packageName=${a.packageName}"))
        // The countdown runs from the end of billing setup: 4900 ms later the ad has failed and
        // nothing has opened, and by 5100 ms the intro has opened, so the switch lands between the
        // two.
        looper.idleFor(Duration.ofMillis(4900))
        assertTrue(ShadowLog.getLogsForTag("TAG").any { it.msg == "onAdmobFaild" })
        assertNull(next(a))
        looper.idleFor(Duration.ofMillis(200))
        assertEquals(IntroScreenActicity::class.java.name, next(a))
    }

    @Test fun updateErrorThenPauseWhileAdLoadsStillOpensIntro() {
        serve()
        // serve() with no bodies starts an empty server; the 500 response queued afterwards is
        // what the update check receives.
        server.enqueue(MockResponse().setResponseCode(500))
        val c = Robolectric.buildActivity(SpalashScreen::class.java).setup()
        idleUntil { billingDone() == 1 }
        // While paused, 6 s pass without the intro opening even after resume; it takes a further
        // 5.1 s after resume before the intro starts.
        c.pause()
        looper.idleFor(Duration.ofSeconds(6))
        c.resume()
        assertNull(next(c.get()))
        looper.idleFor(Duration.ofMillis(5100))
        assertEquals(IntroScreenActicity::class.java.name, next(c.get()))
    }

    @Test fun offlineSkipsUpdateCheckThenIntroLeadsHomeAndNextLaunchGoesHome() {
        serve()
        offline()
        val a = launch()
        idleUntil { billingDone() == 1 }
        looper.idleFor(Duration.ofSeconds(1))
        // Offline, the splash screen sends no update request at all.
        assertEquals(0, server.requestCount)
        // The intro is built from the intent the splash screen started, so it receives whatever
        // that intent carries.
        val intro = Robolectric.buildActivity(IntroScreenActicity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        looper.idle()
        val pager = intro.findViewById<ViewPager>(ViewIds.vp_intro_screen)
        val left = intro.findViewById<View>(ViewIds.iv_lefttdslide)
        val right = intro.findViewById<View>(ViewIds.iv_rightdslide)
        // The pager has 9 pages and the left arrow is hidden on the first page.
        assertEquals(9, pager.adapter!!.count)
        assertEquals(View.GONE, left.visibility)
        // Each of eight right taps moves forward one page, from 1 up to 8, and starts nothing.
        repeat(8) {
            right.performClick()
            looper.idleFor(Duration.ofSeconds(1))
            intro.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
            assertEquals(it + 1, pager.currentItem)
            assertNull(next(intro))
        }
        assertEquals(View.VISIBLE, left.visibility)
        // A right tap on the last page (index 8) opens DrawHomeScreen and saves intro_screen_on as
        // 2.
        right.performClick()
        assertEquals(DrawHomeScreen::class.java.name, next(intro))
        assertEquals(2, PrefsManager.getInt(intro, "intro_screen_on"))
        // With intro_screen_on at 2, the next launch goes straight to home, and save_image_count
        // goes up by one for each launch, here to 2.
        val b = launch()
        idleUntil { billingDone() == 2 }
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(DrawHomeScreen::class.java.name, next(b))
        assertEquals(2, PrefsHelper.getInt(b, "save_image_count"))
    }

    @Test fun forcedUpdateDialogOpensStoreOrClosesApp() {
        val need = """{"is_need_to_update":true,"message":"update","status":true}"""
        // Two identical bodies, one for the launch in each round of the loop.
        serve(need, need)
        for (positive in listOf(true, false)) {
            // Keeping the previous dialog lets the wait below recognise the new one by identity.
            val prev = ShadowDialog.getLatestDialog()
            val a = launch()
            idleUntil { ShadowDialog.getLatestDialog() !== prev }
            val d = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(a.getString(R.string.update_message), d.findViewById<TextView>(android.R.id.message).text.toString())
            val button = if (positive) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE
            assertEquals(a.getString(if (positive) R.string.update_positive else R.string.update_negative), d.getButton(button).text.toString())
            d.getButton(button).performClick()
            looper.idle()
            val store = shadowOf(a).nextStartedActivity
            if (positive) {
                assertEquals(Intent.ACTION_VIEW, store.action)
                assertEquals("market://details?id=${a.packageName}", store.dataString)
            } else assertNull(store)
            // Either button finishes the splash screen; only the positive one also opens the store
            // page.
            assertTrue(a.isFinishing)
        }
        // When an update is forced, billing setup never reports Done, in either round.
        assertEquals(0, billingDone())
    }

    @Test fun purchaseAtSetupTurnsAdsOffAndSkipsCountdown() {
        // With a remove_ads purchase present before setup, ads are turned off and the intro opens
        // as soon as billing is done, with no time advanced for a countdown.
        BillingClient.addTestPurchase(Purchase("remove_ads"))
        offline()
        val a = launch()
        idleUntil { billingDone() == 1 }
        assertFalse(AdPreferences(a).shouldShow())
        assertEquals(IntroScreenActicity::class.java.name, next(a))
    }
}

/*
 * Tests the draw button on DrawHomeScreen, which starts and stops DraeOnScreenServices. Running
 * state is kept in two places, the static isServiceStarted and the saved boolean under
 * "service_stopextraaaa", and the tests check that both change together with the button label.
 * When the app may not draw overlays, the same click sends the user to system settings and a guide
 * screen instead of starting the service. The static flag outlives each test, so @Before resets
 * it.
 */
package com.evnelia.anywhere.on.screen.writting.system.activity

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import com.evnelia.anywhere.on.screen.writting.system.R
import com.evnelia.anywhere.on.screen.writting.system.services.DraeOnScreenServices
import com.evnelia.anywhere.on.screen.writting.system.util.PrefsManager
import java.time.Duration
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class DrawHomeScreenTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so every read sees what the activity saved last.
     */
    private val flag get() = PrefsManager.getBoolean(app, "service_stopextraaaa")

    @Before
    fun reset() {
        DrawHomeScreen.isServiceStarted = false
    }

    private fun home() = Robolectric.buildActivity(DrawHomeScreen::class.java).setup().get()
    private fun DrawHomeScreen.button() = findViewById<Button>(R.id.btn_draw)

    @Test
    fun startRunsForegroundServiceWithOverlayWindow() {
        // setCanDrawOverlays sets what Settings.canDrawOverlays returns, which picks the branch
        // the click takes.
        ShadowSettings.setCanDrawOverlays(true)
        val a = home()
        assertEquals(a.getString(R.string.start_drawing), a.button().text.toString())
        a.button().performClick()
        val i = shadowOf(a).nextStartedService
        assertEquals(DraeOnScreenServices::class.java.name, i.component!!.className)
        assertTrue(flag)
        assertTrue(DrawHomeScreen.isServiceStarted)
        assertEquals(a.getString(R.string.stop_drawing), a.button().text.toString())
        // Robolectric only records the start request; building the service from that intent and
        // calling onStartCommand runs its real start path.
        val sc = Robolectric.buildService(DraeOnScreenServices::class.java, i).create().startCommand(0, 1)
        val wm = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        assertNotNull(shadowOf(sc.get()).lastForegroundNotification)
        // Passes if any view added through the window manager uses the TYPE_APPLICATION_OVERLAY
        // window type.
        assertTrue((shadowOf(wm) as ShadowWindowManagerImpl).views.any {
            (it.layoutParams as WindowManager.LayoutParams).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        })
        sc.destroy()
    }

    @Test
    fun sameControlStops() {
        ShadowSettings.setCanDrawOverlays(true)
        val a = home()
        a.button().performClick()
        // The second click on the same button, made while the service counts as running, takes the
        // stop branch.
        a.button().performClick()
        assertEquals(DraeOnScreenServices::class.java.name, shadowOf(a).nextStoppedService.component!!.className)
        assertFalse(flag)
        assertFalse(DrawHomeScreen.isServiceStarted)
        assertEquals(a.getString(R.string.start_drawing), a.button().text.toString())
    }

    @Test
    fun withoutOverlayPermissionOpensSettingsAndGuide() {
        ShadowSettings.setCanDrawOverlays(false)
        val a = home()
        a.button().performClick()
        // Started activities are read back in start order, so the guide screen is started before
        // the settings screen.
        val g = shadowOf(a).nextStartedActivity
        val s = shadowOf(a).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, s.action)
        // The package: URI points the settings screen at this app's own overlay permission.
        assertEquals(Uri.parse("package:" + app.packageName), s.data)
        assertEquals(PermissionActivity::class.java.name, g.component!!.className)
        assertEquals("overLAy", g.getStringExtra("permissionSetting"))
        // Without the permission no service is started and the saved flag stays false.
        assertNull(shadowOf(a).nextStartedService)
        assertFalse(flag)
    }

    @Test
    fun noFillKeepsGiftHiddenAndAdContainerEmpty() {
        val a = home()
        // Half a second of simulated time lets the ad load finish; when it brings no ad, the gift
        // icon stays GONE and the native ad container stays empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.GONE, a.findViewById<View>(R.id.iv_gift).visibility)
        assertEquals(0, a.findViewById<FrameLayout>(R.id.fl_native_ad).childCount)
    }
}

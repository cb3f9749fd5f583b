/*
 * PermissionActivity plays a Lottie animation, and its "permissionSetting" extra decides whether
 * the animation plays once or loops. The composition loads without blocking the main thread, so
 * the tests poll for it before checking anything, then read the true repeat count from the
 * animator's shadow. A tap on the root layout or a back press finishes the activity, and after a
 * back press the animation no longer runs.
 */
package com.evnelia.anywhere.on.screen.writting.system.activity

import android.content.Intent
import android.os.Looper
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.evnelia.anywhere.on.screen.writting.system.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowValueAnimator
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {
    private fun open(extra: String?): PermissionActivity {
        val i = Intent(RuntimeEnvironment.getApplication(), PermissionActivity::class.java)
        // A null argument leaves the extra out entirely, which is a different case from an empty
        // string.
        if (extra != null) i.putExtra("permissionSetting", extra)
        return Robolectric.buildActivity(PermissionActivity::class.java, i).setup().get()
    }

    private fun lottie(a: PermissionActivity): LottieAnimationView {
        val v = a.findViewById<LottieAnimationView>(R.id.av_flash)
        // Polls for up to 10 s of wall time, idling the main looper each round so that the loaded
        // composition can be delivered to the view.
        val end = System.currentTimeMillis() + 10_000
        while (v.composition == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        assertNotNull(v.composition)
        v.drawable.setVisible(true, false) // window shown (Robolectric keeps it GONE)
        return v
    }

    // Robolectric reports INFINITE as 1; the shadow keeps the value set
    private fun repeats(v: LottieAnimationView) =
        Shadow.extract<ShadowValueAnimator>(ReflectionHelpers.getField(v.drawable, "animator")).actualRepeatCount

    @Test
    fun playsOnceWithoutExtraAndLoopsForOverlay() {
        val once = lottie(open(null))
        assertTrue(once.isAnimating)
        // A repeat count of 0 means one play; only the exact value "overLAy" was checked to give
        // INFINITE.
        assertEquals(0, repeats(once))
        val loop = lottie(open("overLAy"))
        assertTrue(loop.isAnimating)
        assertEquals(LottieDrawable.INFINITE, repeats(loop))
    }

    @Test
    fun tapOrBackCloses() {
        val a = open("overLAy")
        a.findViewById<android.view.View>(R.id.relative_main).performClick()
        assertTrue(a.isFinishing)
        val b = open(null)
        b.onBackPressed()
        assertTrue(b.isFinishing)
        // Once back is pressed, the animation is no longer running.
        assertFalse(lottie(b).isAnimating)
    }
}

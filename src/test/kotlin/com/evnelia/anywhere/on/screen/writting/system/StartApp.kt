/*
 * Launches SpalashScreen and follows each activity the app goes on to start, building it from the
 * started intent and printing its class name with the visible texts on screen. The loop moves the
 * main looper forward 100 ms per round and ends after 100 rounds in a row with no new activity,
 * which is about 10 s of simulated time. When the system property start.introFlag parses as an
 * int, it is saved as intro_screen_on before launch, which chooses the path the splash screen
 * takes.
 */
package com.evnelia.anywhere.on.screen.writting.system

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.evnelia.anywhere.on.screen.writting.system.activity.SpalashScreen
import com.evnelia.anywhere.on.screen.writting.system.util.PrefsManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The README's start command: launches the app from its launcher and prints each screen it reaches. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    /**
     * Walks the tree depth-first, keeping the non-blank text of shown TextViews; a hidden group is
     * skipped whole, because isShown is false for everything inside it.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        System.getProperty("start.introFlag")?.toIntOrNull()?.let { PrefsManager.putInt(app, "intro_screen_on", it) }
        var activity: Activity = Robolectric.buildActivity(SpalashScreen::class.java).setup().get()
        println("Screen: ${activity.javaClass.simpleName} ${texts(activity.window.decorView)}")
        var quiet = 0
        // quiet counts rounds in a row that started nothing; any new activity sets it back to 0.
        while (quiet < 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // A real sleep gives background threads, such as network or billing callbacks, time to
            // post work to the main looper before the next idle.
            Thread.sleep(50)
            val next = shadowOf(app).nextStartedActivity
            if (next == null) { quiet++; continue }
            quiet = 0
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(cls, next).setup().get()
            println("Screen: ${cls.simpleName} ${texts(activity.window.decorView)}")
        }
    }
}

/*
 * Robolectric tests of start-up behaviour that spans the whole app: the Application subclass and
 * what it sets up, the daily reminder alarm scheduled when the splash screen opens, and how
 * opening a push notification is routed through the splash screen to a store page. Before each
 * test the active network is cleared, so the splash screen always takes its offline path. The
 * tests share the process-wide Application from RuntimeEnvironment and read every result from
 * Robolectric shadows: activities started on the application, scheduled alarms and posted
 * notifications.
 */
package com.evnelia.anywhere.on.screen.writting.system

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import com.evnelia.anywhere.on.screen.writting.system.activity.IntroScreenActicity
import com.evnelia.anywhere.on.screen.writting.system.activity.SpalashScreen
import com.evnelia.anywhere.on.screen.writting.system.util.AppLifecycleTracker
import com.nostra13.universalimageloader.core.ImageLoader
import com.onesignal.OneSignal
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * A null active network makes ConnectivityManager report no connection, which every test in
     * this class relies on.
     */
    @Before fun offline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    /**
     * Runs SpalashScreen through create, start and resume; when an intent is passed, the activity
     * sees it as its launch intent, which is how push extras reach it.
     */
    private fun splash(i: Intent? = null) = Robolectric.buildActivity(SpalashScreen::class.java, i).setup().get()

    @Test fun applicationStartsTrackerAndImageLoader() {
        assertTrue(app is DrawOnScreeApplication)
        assertTrue(ImageLoader.getInstance().isInited)
        // The counter is static and lives for the whole process, so it is set to 0 first;
        // otherwise activities left by earlier tests would shift the expected counts.
        AppLifecycleTracker.startedActivities = 0
        val c = Robolectric.buildActivity(IntroScreenActicity::class.java).setup()
        assertEquals(1, AppLifecycleTracker.startedActivities)
        // The count rises on start and falls on stop: 0 goes to 1 after setup and back to 0 once
        // the activity is paused and stopped.
        c.pause().stop()
        assertEquals(0, AppLifecycleTracker.startedActivities)
    }

    @Test fun dailyReminderAtNext17PostsNotificationOpeningSplash() {
        splash()
        // peekNextScheduledAlarm gives the soonest pending alarm; the !! fails the test if opening
        // the splash screen scheduled none.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(17, at[Calendar.HOUR_OF_DAY])
        assertEquals(0, at[Calendar.MINUTE])
        // The trigger must be strictly in the future and at most one day (86,400,000 ms) away, so
        // before 17:00 it falls today and otherwise tomorrow.
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() in 1L..86_400_000L)
        // Sends the alarm's PendingIntent by hand; idling the main looper then lets the receiving
        // code run and post its notification.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        // single() also asserts that exactly one notification was posted.
        val n = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(app.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(SpalashScreen::class.java.name, shadowOf(n.contentIntent).savedIntent.component!!.className)
    }

    @Test fun pushOpenedStartsSplashWhichOpensStorePageOfItsPackage() {
        OneSignal.openNotification(JSONObject().put("packageName", "com.example.notes"))
        val i = shadowOf(app).nextStartedActivity
        assertEquals(SpalashScreen::class.java.name, i.component!!.className)
        // NEW_TASK is needed because the start comes from the application context rather than from
        // an activity.
        assertTrue(i.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals("com.example.notes", i.getStringExtra("packageName"))
        // Opened with the forwarded intent, the splash screen turns the packageName extra into an
        // ACTION_VIEW market URI for that package.
        val store = shadowOf(splash(i)).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.example.notes", store.dataString)

        // An open with no packageName key forwards no extra, and the offline splash screen then
        // starts nothing straight after setup.
        OneSignal.openNotification(JSONObject())
        val j = shadowOf(app).nextStartedActivity
        assertEquals(SpalashScreen::class.java.name, j.component!!.className)
        assertFalse(j.hasExtra("packageName"))
        assertNull(shadowOf(splash(j)).nextStartedActivity)
    }
}

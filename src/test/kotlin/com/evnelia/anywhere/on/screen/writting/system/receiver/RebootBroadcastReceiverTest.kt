/*
 * On BOOT_COMPLETED, RebootBroadcastReceiver starts DraeOnScreenServices only when the saved
 * boolean "service_stopextraaaa" is true; when it is false, nothing is started.
 */
package com.evnelia.anywhere.on.screen.writting.system.receiver

import android.content.Intent
import com.evnelia.anywhere.on.screen.writting.system.services.DraeOnScreenServices
import com.evnelia.anywhere.on.screen.writting.system.util.PrefsManager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RebootBroadcastReceiverTest {
    @Test
    fun bootStartsServiceOnlyWhenFlagged() {
        val app = RuntimeEnvironment.getApplication()
        val boot = Intent(Intent.ACTION_BOOT_COMPLETED)
        PrefsManager.putBoolean(app, "service_stopextraaaa", false)
        // The receiver is called directly with the application context, with no broadcast delivery
        // involved.
        RebootBroadcastReceiver().onReceive(app, boot)
        assertNull(shadowOf(app).nextStartedService)
        PrefsManager.putBoolean(app, "service_stopextraaaa", true)
        RebootBroadcastReceiver().onReceive(app, boot)
        assertEquals(DraeOnScreenServices::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }
}

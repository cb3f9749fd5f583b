package com.evnelia.anywhere.on.screen.writting.system

import android.content.pm.Signature
import org.robolectric.Shadows.shadowOf

/** The manifest's Application, given the signing certificate every installed app has (Robolectric's package has none). */
class SignedTestApplication : DrawOnScreeApplication() {
    override fun onCreate() {
        shadowOf(packageManager).getInternalMutablePackageInfo(packageName).signatures = arrayOf(Signature("30820001"))
        super.onCreate()
    }
}

/*
 * Broadcast receiver whose onReceive compares the incoming action with the boot-completed action
 * and takes no further step.
 */
package com.evnelia.anywhere.on.screen.writting.system.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        intent.action == Intent.ACTION_BOOT_COMPLETED
    }
}

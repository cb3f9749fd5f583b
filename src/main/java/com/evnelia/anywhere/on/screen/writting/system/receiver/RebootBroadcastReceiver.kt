/*
 * Restarts DraeOnScreenServices when a broadcast arrives, but only if the boolean preference
 * "service_stopextraaaa" read through PrefsManager is true; a toast appears on every call.
 */
package com.evnelia.anywhere.on.screen.writting.system.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.widget.Toast

import com.evnelia.anywhere.on.screen.writting.system.services.DraeOnScreenServices
import com.evnelia.anywhere.on.screen.writting.system.util.PrefsManager

class RebootBroadcastReceiver : BroadcastReceiver()
{
    override fun onReceive(context: Context, intent: Intent) {
        Toast.makeText(context, "Boot Receiver", Toast.LENGTH_LONG).show()
        Log.e("ServicesStart", "==> yes")
            val Boot_check=PrefsManager.getBoolean(context,"service_stopextraaaa")

            // From Android O on, a service started while the app is in the background must go
            // through startForegroundService. The service then has to call startForeground
            // promptly, so older releases use plain startService.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
            {
                if(Boot_check)
                {
                    context.startForegroundService(Intent(context, DraeOnScreenServices::class.java))
                    Log.e("Aavyu", "==> yes")
                }
            } else
            {
                if(Boot_check)
                {
                    Log.e("Aavyu", "==> yes")
                    context.startService(Intent(context, DraeOnScreenServices::class.java))
                }
            }
    }
}

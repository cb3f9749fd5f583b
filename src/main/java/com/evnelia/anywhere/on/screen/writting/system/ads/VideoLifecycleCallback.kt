/*
 * A video lifecycle callback that overrides only video end, where it just calls the base
 * implementation.
 */
package com.evnelia.anywhere.on.screen.writting.system.ads

import com.google.android.gms.ads.VideoController

class VideoLifecycleCallback : VideoController.VideoLifecycleCallbacks() {
    override fun onVideoEnd() {
        super.onVideoEnd()
    }
}

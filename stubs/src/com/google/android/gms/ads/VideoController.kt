// Stand-in for Google Mobile Ads' VideoController (ads here carry no video).
package com.google.android.gms.ads

class VideoController {
    private var callbacks: VideoLifecycleCallbacks? = null

    fun hasVideoContent(): Boolean = false
    fun setVideoLifecycleCallbacks(cb: VideoLifecycleCallbacks) { callbacks = cb }

    abstract class VideoLifecycleCallbacks {
        open fun onVideoEnd() {}
    }
}

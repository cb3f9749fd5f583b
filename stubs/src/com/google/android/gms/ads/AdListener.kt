// Stand-in for Google Mobile Ads' AdListener.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

open class AdListener {
    open fun onAdFailedToLoad(errorCode: Int) {}
    open fun onAdLeftApplication() {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
    open fun onAdClosed() {}
}

// No ad network: a load answers "no fill" (3) ~100 ms later on the main looper, to the listener set then.
internal fun answerNoFill(listener: () -> AdListener?) {
    Handler(Looper.getMainLooper()).postDelayed({ listener()?.onAdFailedToLoad(3) }, 100)
}

/*
 * Logs native ad load failures as errors with the SDK error code, and nothing else follows.
 */
package com.evnelia.anywhere.on.screen.writting.system.ads

import android.util.Log
import com.google.android.gms.ads.AdListener

class NativeAdFailedListener : AdListener() {
    override fun onAdFailedToLoad(errorCode: Int) {
        Log.e(
            NativeAdLogTag.tag(),
            "onAdFailedToLoad: UnifiedNativeAd, Ad failed to load : $errorCode"
        )
    }
}

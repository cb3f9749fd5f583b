// Stand-in for Google Mobile Ads' NativeAdOptions.
package com.google.android.gms.ads.formats

import com.google.android.gms.ads.VideoOptions

class NativeAdOptions private constructor(val videoOptions: VideoOptions?) {
    class Builder {
        private var video: VideoOptions? = null
        fun setVideoOptions(options: VideoOptions): Builder = apply { video = options }
        fun build() = NativeAdOptions(video)
    }
}

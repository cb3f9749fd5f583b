// Stand-in for Google Mobile Ads' NativeAd.Image (an ad asset image).
package com.google.android.gms.ads.formats

import android.graphics.drawable.Drawable

class NativeAd private constructor() {
    class Image(val drawable: Drawable?)
}

// Stand-in for Google Mobile Ads' MediaContent (no media here).
package com.google.android.gms.ads

class MediaContent

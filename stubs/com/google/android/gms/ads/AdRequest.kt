/*
 * Part of the Google Mobile Ads stand-in (see MobileAds.kt).
 */
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

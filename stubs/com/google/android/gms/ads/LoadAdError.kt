/*
 * Part of the Google Mobile Ads stand-in (see MobileAds.kt).
 */
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String) {
    override fun toString() = "LoadAdError($code, $message)"
}

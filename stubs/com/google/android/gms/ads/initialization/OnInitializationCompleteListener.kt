/*
 * Part of the Google Mobile Ads stand-in (see ../MobileAds.kt).
 */
package com.google.android.gms.ads.initialization

class InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}

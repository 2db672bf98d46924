/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served with the API the
 * app calls; its ad service is not rebuilt here. Initialising completes at once and logs the
 * request configuration; no request leaves the device.
 */
package com.google.android.gms.ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    const val TAG = "MobileAds"

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        Log.i(TAG, "Mobile Ads initialised")
        listener.onInitializationComplete(InitializationStatus())
    }

    @JvmStatic
    fun setRequestConfiguration(configuration: RequestConfiguration) {
        // Only logs; the real SDK applies this configuration to later ad requests.
        Log.i(TAG, "Test devices: ${configuration.testDeviceIds}")
    }
}

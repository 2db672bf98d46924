/*
 * Part of the Google Mobile Ads stand-in (see MobileAds.kt): a banner view that takes the request
 * and shows no ad.
 */
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout

class AdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun loadAd(request: AdRequest) {
        Log.i(MobileAds.TAG, "Banner ad request loaded")
    }
}

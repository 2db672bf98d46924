/*
 * Part of the Google Mobile Ads stand-in (see MobileAds.kt).
 */
package com.google.android.gms.ads

class RequestConfiguration private constructor(val testDeviceIds: List<String>) {
    class Builder {
        private var testDeviceIds = emptyList<String>()

        fun setTestDeviceIds(testDeviceIds: List<String>) = apply { this.testDeviceIds = testDeviceIds }

        fun build() = RequestConfiguration(testDeviceIds)
    }
}

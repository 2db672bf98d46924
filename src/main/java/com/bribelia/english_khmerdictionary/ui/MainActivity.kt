/*
 * Hosts the app's navigation graph under a toolbar action bar and, on creation, gathers
 * user-messaging consent before starting the Mobile Ads SDK. onCreate sets up the layout and
 * navigation, then calls checkConsent, which requests a consent info update and, on success, shows
 * a consent form if one is required. The ads SDK can be started from two paths: at once, when
 * consent from an earlier session already allows ad requests, and again after the form step. A
 * shared AtomicBoolean lets only the first of these reach MobileAds.initialize.
 */
package com.bribelia.english_khmerdictionary.ui

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.bribelia.english_khmerdictionary.R
import com.bribelia.english_khmerdictionary.databinding.ActivityMainBinding
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; setToolbarTitle reads it, so it must not be called before onCreate
     * runs.
     */
    private lateinit var binding: ActivityMainBinding

    // Use an atomic boolean to initialize the Google Mobile Ads SDK only once.
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    /**
     * Set in checkConsent and read again later inside the form callback.
     */
    private lateinit var consentInformation: ConsentInformation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Needs setContentView to have run first so the nav host view exists.
        val navController = findNavController(R.id.nav_host_fragment)
        setupActionBarWithNavController(navController)
        // Runs last, so consent handling starts only after the UI is in place.
        checkConsent()

    }

    private fun checkConsent() {
        // Forces EEA geography for the listed hashed test device, so the consent form is treated
        // as required there.
        val debugSettings = ConsentDebugSettings.Builder(this)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("4032A40174617F43BAB4463704EF7DF0")
            .build()

        val consentRequestParameters = ConsentRequestParameters
            .Builder()
            .setConsentDebugSettings(debugSettings)
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)


        // Asynchronous: success leads to the form step, while failure only logs, so ads are then
        // started only by the check below.
        consentInformation.requestConsentInfoUpdate(
            this,
            consentRequestParameters,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this
                ) { loadAndShowError ->
                    // Log the form error, if any.
                    Log.w(
                        "BottomSheetSelectionDialog", String.format(
                            "%s: %s",
                            loadAndShowError?.errorCode,
                            loadAndShowError?.message
                        )
                    )

                    // Consent has been gathered.
                    if (consentInformation.canRequestAds()) {
                        // Runs after the form is closed or found unnecessary, when the stored
                        // consent may have changed.
                        initializeMobileAdsSdk()
                    }
                }
            },
            { requestConsentError ->
                // Consent gathering failed.
                Log.w(
                    "BottomSheetSelectionDialog", String.format(
                        "%s: %s",
                        requestConsentError.errorCode,
                        requestConsentError.message
                    )
                )
            })

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            // Runs right after the request is sent, not after it completes.
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        // First caller sets the flag; any later call returns here without initializing again.
        if (isMobileAdsInitializeCalled.get()) {
            return
        }
        isMobileAdsInitializeCalled.set(true)

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this) {
            // Test device IDs are applied in the completion callback, so they take effect only
            // after initialization finishes.
            val testDeviceIds = listOf("916A0CA8A24D04B55C53D1DA317C8EAD","4032A40174617F43BAB4463704EF7DF0")
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(configuration)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        // At the start destination navigateUp returns false, so the default up handling runs.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    fun setToolbarTitle(title: String) {
        binding.toolbar.title = title
        // The back arrow is set on every call, whatever the title.
        binding.toolbar.navigationIcon = ResourcesCompat.getDrawable(resources,R.drawable.ic_arrow_back,theme)
    }
}

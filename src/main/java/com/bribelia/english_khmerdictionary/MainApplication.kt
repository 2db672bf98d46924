/*
 * Sets up the app when it is created: it stores itself in a static reference, then starts Koin
 * dependency injection, initializes Realm and configures OneSignal push notifications, in that
 * order. The notification permission prompt is requested in a coroutine, so onCreate returns
 * without waiting for it.
 */
package com.bribelia.english_khmerdictionary

import android.app.Application
import com.bribelia.english_khmerdictionary.di.modules
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import com.bribelia.english_khmerdictionary.R

class MainApplication : Application() {
    companion object {
        /**
         * Assigned at the start of onCreate, so reading it before onCreate runs throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MainApplication
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        initKoin()
        initDatabase()
        initNotification()
    }

    private fun initKoin() {
        startKoin {
            androidLogger()
            androidContext(this@MainApplication)
            // This is the top-level modules list imported from the di package, not a recursive
            // call.
            modules(modules)
        }
    }

    private fun initDatabase() {
        Realm.init(this)
    }

    private fun initNotification() {
        // Enable verbose OneSignal logging to debug issues if needed.
        OneSignal.Debug.logLevel = LogLevel.VERBOSE

        // OneSignal Initialization
        OneSignal.initWithContext(this, getString(R.string.onesignal_app_id))

        // requestPermission will show the native Android notification permission prompt.
        CoroutineScope(Dispatchers.IO).launch {
            // requestPermission suspends, so it runs in a coroutine on a scope that nothing
            // cancels; true asks OneSignal to fall back to system settings if permission was
            // denied.
            OneSignal.Notifications.requestPermission(true)
        }
    }
}

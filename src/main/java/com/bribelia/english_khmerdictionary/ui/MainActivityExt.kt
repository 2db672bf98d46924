package com.bribelia.english_khmerdictionary.ui

import android.os.Handler
import android.os.Looper

fun MainActivity.setNavigationBackgroundColor(colorResId: Int) {
    window.navigationBarColor = resources.getColor(colorResId, theme)
}

fun MainActivity.setStatusBarColor(colorResId: Int) {
    window.statusBarColor = resources.getColor(colorResId, theme)
}

fun MainActivity.showActionBar() {
    this.supportActionBar?.show()
}

fun MainActivity.hideActionBar() {
    this.supportActionBar?.hide()
}

/**
 * The post goes to the main looper, so runOnUiThread inside it runs action at once; exceptions
 * thrown by action are caught and printed, not rethrown.
 */
fun MainActivity.safeRunOnUiThread(after: Long, action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({
        try {
            this.runOnUiThread {
                action()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }, after)
}

/**
 * Even on the main thread, action runs on a later loop pass, after the current message finishes.
 */
fun MainActivity.safeRunOnUiThread(action: () -> Unit) {
    Handler(Looper.getMainLooper()).post {
        try {
            this.runOnUiThread {
                action()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

/*
 * View helpers: visibility toggles, a Flow of an EditText's text, and a click listener that
 * ignores repeat taps within a time window.
 */
package com.bribelia.english_khmerdictionary.common

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

fun View.show() { visibility = View.VISIBLE }
/**
 * GONE also removes the view from layout, unlike INVISIBLE.
 */
fun View.hide() { visibility = View.GONE }

/**
 * Each collector registers its own TextWatcher, which is removed when collection ends. onStart
 * emits the current text first so collectors see the initial value. trySend drops a change if the
 * buffer is full.
 */
fun EditText.textChanges(): Flow<CharSequence?> = callbackFlow<CharSequence?> {
    val listener = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            trySend(s)
        }

        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    }
    addTextChangedListener(listener)
    awaitClose  { removeTextChangedListener(listener) }
}.onStart { emit(text) }

fun View.debouncedClick(
    debounceTime: Long = 1000L,
    action: () -> Unit
) {
    setOnClickListener(object : View.OnClickListener {

        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // With the 1000 ms default, a tap 400 ms after the last accepted one is ignored. The
            // time is recorded after action returns, so the window starts then.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return

            action()

            lastClickTime = SystemClock.elapsedRealtime()

        }
    })
}

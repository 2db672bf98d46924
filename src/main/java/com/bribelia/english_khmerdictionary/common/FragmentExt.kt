/*
 * Fragment helpers. They open a bottom sheet selection dialog from either separate arguments or a
 * ready Options object. They run code against the hosting MainActivity only when the fragment is
 * attached to one, and they post work to the main thread.
 */
package com.bribelia.english_khmerdictionary.common

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.bribelia.english_khmerdictionary.model.dto.SelectableItemModel
import com.bribelia.english_khmerdictionary.ui.MainActivity
import com.bribelia.english_khmerdictionary.ui.dialog.BottomSheetSelectionDialog

fun <T : SelectableItemModel> Fragment.showOptionsSheet(
    title: String,
    items: List<T>,
    selectedItem: T? = null,
    itemSelectedListener: ((T) -> Unit)? = null
): BottomSheetSelectionDialog<T> {
    // Passes childFragmentManager, so the sheet is managed by this fragment rather than by the
    // activity.
    return BottomSheetSelectionDialog.fromOptions(
        options = BottomSheetSelectionDialog.Options(
            fm = childFragmentManager,
            title = title,
            items = items,
            selectedItem = selectedItem,
            itemSelectedListener = itemSelectedListener
        )
    ).show()
}

fun <T : SelectableItemModel> Fragment.showOptionsSheet(
    options: BottomSheetSelectionDialog.Options<T>
): BottomSheetSelectionDialog<T> {
    return BottomSheetSelectionDialog.fromOptions(options).show()
}

fun Fragment.withMainActivity(block: MainActivity.() -> Unit) {
    // The is check already excludes null, so a detached fragment or a different host makes this a
    // no-op.
    if (activity != null && activity is MainActivity) {
        block(requireActivity() as MainActivity)
    }
}

fun Fragment.runOnUiThreadAfter(delayMillis: Long, action: () -> Unit) {
    // If the view is null the action is dropped. Otherwise, after the delay, it is posted once
    // more through runOnUiThread, which catches throwables.
    view?.postDelayed({
        runOnUiThread(action)
    }, delayMillis)
}

/**
 * Always posts, even from the main thread, so action runs later. Any throwable is caught and
 * printed so a failing callback cannot crash the app.
 */
fun runOnUiThread(action: () -> Unit) {
    Handler(Looper.getMainLooper()).post {
        try {
            action()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

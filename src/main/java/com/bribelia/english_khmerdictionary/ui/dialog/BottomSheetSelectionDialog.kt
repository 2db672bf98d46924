package com.bribelia.english_khmerdictionary.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bribelia.english_khmerdictionary.R
import com.bribelia.english_khmerdictionary.common.runOnUiThread
import com.bribelia.english_khmerdictionary.common.runOnUiThreadAfter
import com.bribelia.english_khmerdictionary.databinding.BottomsheetSelectionBinding
import com.bribelia.english_khmerdictionary.model.dto.SelectableItemModel
import java.io.Serializable

/**
 * Instances come from fromOptions, which sets mOptions before any lifecycle callback reads it. The
 * public constructor is for the fragment manager, whose re-created sheet has no options and closes.
 */
class BottomSheetSelectionDialog<T: SelectableItemModel> : BottomSheetDialogFragment(){
    companion object {
        const val TAG = "BottomSheetSelectionDialog"
        fun <T: SelectableItemModel> fromOptions(options: Options<T>): BottomSheetSelectionDialog<T>{
            return BottomSheetSelectionDialog<T>().also {
                it.mOptions = options
            }
        }
    }

    private lateinit var mOptions: Options<T>
    private lateinit var mBinding: BottomsheetSelectionBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it is in place when the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        if (!::mOptions.isInitialized) dismiss()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = BottomsheetSelectionBinding.inflate(inflater, container, false)
        // When false, back press and taps outside the sheet no longer close it.
        isCancelable = mOptions.dismissible
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disableShapeAnimation()
        setupList()
    }

    private fun disableShapeAnimation() {
        // The cast fails if the dialog is not a BottomSheetDialog; the failure is only logged and
        // the sheet still shows.
        runCatching {
            (dialog as BottomSheetDialog).behavior.disableShapeAnimations()
        }.onFailure {
            it.printStackTrace()
        }
    }

    private fun setupList() {
        mBinding.txtTitle.text = mOptions.title
        // With no items, the list gets no adapter and only the title shows.
        if (mOptions.items.isEmpty()) {
            return
        }

        mBinding.rclOption.apply {
            val itemsAdapter = SelectionAdapter().apply {
                // Mark the item matching the preselected one
                mOptions.items.forEach {
                    // Every flag is rewritten, so a null selectedItem leaves all items unselected.
                    it.isSelected = it.getUniqueId() == mOptions.selectedItem?.getUniqueId()
                }

                submitList(mOptions.items)
                // The cast holds because every submitted item comes from mOptions.items. The
                // caller's listener runs before the sheet closes.
                itemSelectedListener = { item ->
                    mOptions.itemSelectedListener?.invoke(item as T)
                    dismiss()
                }
            }
            adapter = itemsAdapter
        }
    }

    /**
     * Show the view as a modal dialog.
     */
    fun show() : BottomSheetSelectionDialog<T>{
        val prev = mOptions.fm.findFragmentByTag(TAG)
        // An existing sheet with this tag is closed, and the new one, posted from the old sheet's
        // view while it is still attached, shows after a 100 ms delay to give it time to leave.
        if (prev != null) {
            prev.runOnUiThreadAfter(100L){
                show(mOptions.fm, TAG)
            }
            (prev as BottomSheetDialogFragment).dismiss()

        } else {
            runOnUiThread {
                show(mOptions.fm, TAG)
            }
        }
        return this
    }

    data class Options<T: SelectableItemModel>(
            val fm: FragmentManager,
            val title: String,
            val items: List<T>,
            val selectedItem: T? = null,
            val itemSelectedListener: ((T) -> Unit)? = null,
            val dismissible: Boolean = true
    ) : Serializable
}

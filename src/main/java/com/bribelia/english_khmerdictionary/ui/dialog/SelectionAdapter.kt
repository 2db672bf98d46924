/*
 * Shows a list of selectable items in a RecyclerView, with list diffing done by
 * SelectableItemModelDiff. Each row binds one item, and a tap passes that item to
 * itemSelectedListener, which the bottom sheet sets when it submits its items.
 */
package com.bribelia.english_khmerdictionary.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bribelia.english_khmerdictionary.databinding.ItemSelectionBinding
import com.bribelia.english_khmerdictionary.model.dto.SelectableItemModel
import com.bribelia.english_khmerdictionary.model.dto.SelectableItemModelDiff

class SelectionAdapter : ListAdapter<SelectableItemModel, SelectionAdapter.ViewHolder>(SelectableItemModelDiff) {
  /**
   * It is read on each click, so it can be set after binding; while it is null, taps do nothing.
   */
  var itemSelectedListener: ((SelectableItemModel) -> Unit)? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return ViewHolder(ItemSelectionBinding.inflate(inflater, parent, false))
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = getItem(position)
    holder.bindData(item)
  }

  inner class ViewHolder(private val binding: ItemSelectionBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(item: SelectableItemModel) {
      binding.apply {
        this.item = item
        // Applies the new item right away, so a recycled row does not briefly show its old item.
        executePendingBindings()

        // Each bind replaces the listener, so a tap always reports the row's current item.
        clickableWrapper.setOnClickListener {
          itemSelectedListener?.invoke(item)
        }
      }
    }
  }
}

/*
 * Tells the list differ that two rows are the same item when their unique ids match. A row needs
 * redrawing only when its title or its selection differs.
 */
package com.bribelia.english_khmerdictionary.model.dto

import androidx.recyclerview.widget.DiffUtil

object SelectableItemModelDiff : DiffUtil.ItemCallback<SelectableItemModel>() {
    override fun areItemsTheSame(oldItem: SelectableItemModel, newItem: SelectableItemModel) =
        oldItem.getUniqueId() == newItem.getUniqueId()

    override fun areContentsTheSame(oldItem: SelectableItemModel, newItem: SelectableItemModel) =
        oldItem.getTitle() == newItem.getTitle() && oldItem.isSelected == newItem.isSelected
}

/*
 * Radio-button option for selection lists: key doubles as the unique id, label as the title, and
 * order is optional.
 */
package com.bribelia.english_khmerdictionary.model.dto

import com.bribelia.english_khmerdictionary.model.dto.SelectableItemModel.SelectableItemType

open class LookupOption(
        var key: String,
        var label: String,
        val order: Int?=null
) : SelectableItemModel {
    /**
     * Starts unselected; the list toggles it.
     */
    override var isSelected: Boolean = false

    override fun getUniqueId(): String = key

    override fun getTitle() = label

    override fun getItemType() = SelectableItemType.WITH_RADIO_BUTTON
}

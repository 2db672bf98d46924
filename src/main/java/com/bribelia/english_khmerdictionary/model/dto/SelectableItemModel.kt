/*
 * Contract for rows in a selectable list: unique id, optional title, layout type and selection
 * flag.
 */
package com.bribelia.english_khmerdictionary.model.dto

interface SelectableItemModel {
    enum class SelectableItemType {
        TEXT_ONLY,
        TEXT_ONLY_CENTER,
        WITH_RADIO_BUTTON
    }

    fun getUniqueId(): String
    fun getTitle(): String?
    fun getItemType(): SelectableItemType{
        // Used unless an implementation overrides it.
        return SelectableItemType.TEXT_ONLY_CENTER
    }
    var isSelected: Boolean
}

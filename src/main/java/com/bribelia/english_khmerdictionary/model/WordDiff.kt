package com.bribelia.english_khmerdictionary.model

import androidx.recyclerview.widget.DiffUtil
import com.bribelia.english_khmerdictionary.model.dto.WordDto

/**
 * The same entry is the same id in the same dictionary.
 */
object WordDiff : DiffUtil.ItemCallback<WordDto>() {
    override fun areItemsTheSame(oldItem: WordDto, newItem: WordDto) =
        oldItem.id == newItem.id && oldItem.wordType == newItem.wordType

    /**
     * Relies on WordDto's equals; whatever it compares decides when a row rebinds.
     */
    override fun areContentsTheSame(oldItem: WordDto, newItem: WordDto) = oldItem == newItem
}

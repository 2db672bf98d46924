/*
 * Declares the nullable, mutable fields shared by every dictionary word type, plus a default toDto
 * that copies each field into a WordDto tagged with the given WordType.
 */
package com.bribelia.english_khmerdictionary.model

import com.bribelia.english_khmerdictionary.common.WordType
import com.bribelia.english_khmerdictionary.model.dto.WordDto

import java.io.Serializable

interface IWord : Serializable {
    /**
     * Nulls pass through toDto unchanged, and WordDto.toRealm writes them back the same way.
     */
    var id: Int?
    var word: String?
    var definition: String?
    var phoneticKh: String?
    var phoneticEn: String?
    var partOfSpeech: String?
    var isFavorite: Boolean?

    fun toDto(wordType: WordType) = WordDto(
        wordType = wordType,
        id = id,
        word = word,
        definition = definition,
        phoneticKh = phoneticKh,
        phoneticEn = phoneticEn,
        partOfSpeech = partOfSpeech,
        isFavorite = isFavorite
    )
}

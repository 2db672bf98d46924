/*
 * Carries one dictionary word and its WordType in serializable form and rebuilds the matching
 * Realm entity from it. toRealm picks the entity class from wordType, copies every field onto it
 * and casts the result to the caller's T.
 */
package com.bribelia.english_khmerdictionary.model.dto

import com.bribelia.english_khmerdictionary.common.WordType
import com.bribelia.english_khmerdictionary.model.IWord
import com.bribelia.english_khmerdictionary.model.entity.EnToKh
import com.bribelia.english_khmerdictionary.model.entity.KhToEn
import com.bribelia.english_khmerdictionary.model.entity.KhToKh
import com.bribelia.english_khmerdictionary.model.entity.Phrasal

import io.realm.RealmModel

import java.io.Serializable

data class WordDto(
        var wordType: WordType,
        var id: Int?,
        var word: String?,
        var definition: String?,
        var phoneticKh: String?,
        var phoneticEn: String?,
        var partOfSpeech: String?,
        var isFavorite: Boolean?
) : Serializable {

    /**
     * The caller must request the T that matches wordType, for example EnToKh for WordType.EnToKh,
     * because the final cast is unchecked.
     */
    fun <T> toRealm(): T where T : RealmModel?, T : IWord?,T:Any
    {
        // The when covers every WordType, so a new enum value needs a branch here.
        val wordEntity : IWord =when(wordType){
            WordType.EnToKh -> {
                EnToKh()
            }
            WordType.KhToEn ->{
                KhToEn()
            }
            WordType.KhToKh ->{
                KhToKh()
            }
            WordType.Phrasal ->{
                Phrasal()
            }
        }

        // Values are copied as they are, nulls included.
        wordEntity.id=id
        wordEntity.word=word
        wordEntity.definition=definition
        wordEntity.phoneticKh=phoneticKh
        wordEntity.phoneticEn=phoneticEn
        wordEntity.partOfSpeech=partOfSpeech
        wordEntity.isFavorite=isFavorite

        return wordEntity as T
    }
}

/*
 * Stores one dictionary entry as a Realm object, exposing its columns through the overridden IWord
 * properties.
 */
package com.bribelia.english_khmerdictionary.model.entity

import com.bribelia.english_khmerdictionary.model.IWord
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * Kept open for Realm's proxy subclasses, and every parameter has a default to give the
 * no-argument constructor Realm requires.
 */
@RealmClass
open class EnToKh (
        @PrimaryKey
        override var id: Int? = null,
        override var word: String? = null,
        override var definition: String? = null,
        override var phoneticKh: String? = null,
        override var phoneticEn: String? = null,
        override var partOfSpeech: String? = null,
        override var isFavorite: Boolean? = null
) : RealmModel, IWord

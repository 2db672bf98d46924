/*
 * Holds phrasal entries as Realm objects with the IWord shape shared by the other dictionary
 * tables.
 */
package com.bribelia.english_khmerdictionary.model.entity

import com.bribelia.english_khmerdictionary.model.IWord
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * Declared open and fully defaulted so Realm can proxy it and create empty instances before
 * filling their columns.
 */
@RealmClass
open class Phrasal (
        @PrimaryKey
        override var id: Int? = null,
        override var word: String? = null,
        override var definition: String? = null,
        override var phoneticKh: String? = null,
        override var phoneticEn: String? = null,

        override var partOfSpeech: String? = null,
        override var isFavorite: Boolean? = null
) : RealmModel, IWord

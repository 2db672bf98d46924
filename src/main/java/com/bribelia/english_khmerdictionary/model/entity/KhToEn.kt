/*
 * A Realm table of dictionary entries with the same columns as EnToKh, reached through IWord.
 */
package com.bribelia.english_khmerdictionary.model.entity

import com.bribelia.english_khmerdictionary.model.IWord
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * id is the primary key, so copyToRealm rejects a duplicate id while copyToRealmOrUpdate
 * overwrites that row.
 */
@RealmClass
open class KhToEn(
        @PrimaryKey
        override var id: Int? = null,
        override var word: String? = null,
        override var definition: String? = null,
        override var phoneticKh: String? = null,
        override var phoneticEn: String? = null,
        override var partOfSpeech: String? = null,
        override var isFavorite: Boolean? = null
) : RealmModel, IWord

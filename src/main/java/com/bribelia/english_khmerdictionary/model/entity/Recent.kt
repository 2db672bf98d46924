/*
 * A Realm record with a string primary key, a word and its wordType, convertible to RecentDto.
 */
package com.bribelia.english_khmerdictionary.model.entity

import com.bribelia.english_khmerdictionary.model.dto.RecentDto
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass
open class Recent (
        @PrimaryKey var _id: String = "",
        var word: String? = null,
        var wordType: String? = null
) : RealmModel, Serializable{

    /**
     * The !! assertions mean a record lacking word or wordType throws NullPointerException rather
     * than producing a DTO.
     */
    fun toDto() : RecentDto = RecentDto(_id, word!!, wordType!!)


}

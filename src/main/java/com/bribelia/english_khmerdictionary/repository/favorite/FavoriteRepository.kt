/*
 * Flips or clears the favorite flag on Realm dictionary records across the EnToKh, KhToEn, KhToKh
 * and Phrasal classes. toggleFavorite maps the DTO's wordType to a class, loads the record through
 * findOne, inverts its flag inside a RealmManager.realmWrite block and returns it as a DTO.
 * deleteAllFavorites clears every flagged record one class at a time. All Realm work runs on
 * Dispatchers.IO.
 */
package com.bribelia.english_khmerdictionary.repository.favorite

import com.bribelia.english_khmerdictionary.common.WordType
import com.bribelia.english_khmerdictionary.model.IWord
import com.bribelia.english_khmerdictionary.model.dto.WordDto
import com.bribelia.english_khmerdictionary.model.entity.EnToKh
import com.bribelia.english_khmerdictionary.model.entity.KhToEn
import com.bribelia.english_khmerdictionary.model.entity.KhToKh
import com.bribelia.english_khmerdictionary.model.entity.Phrasal
import com.bribelia.english_khmerdictionary.repository.RealmManager

import io.realm.RealmModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteRepository: IFavoriteRepository {
    /**
     * Returns the first record of clazz whose word field equals keyword exactly, or null when none
     * matches.
     */
    internal suspend fun <E> findOne(clazz: Class<E>, keyword: String): E?
            where E : IWord, E : RealmModel {
        return withContext(Dispatchers.IO) {
            RealmManager.getRealm()
                .where(clazz)
                .equalTo(IWord::word.name, keyword)
                .findFirst()
        }
    }

    override suspend fun toggleFavorite(word: WordDto): WordDto? {
        return withContext(Dispatchers.IO) {
            // A missing record ends the call with null before any write happens, and word.word!!
            // throws if the DTO carries no word.
            val existingRecord = when (word.wordType) {
                WordType.EnToKh -> findOne(EnToKh::class.java, word.word!!)
                WordType.KhToKh -> findOne(KhToKh::class.java, word.word!!)
                WordType.KhToEn -> findOne(KhToEn::class.java, word.word!!)
                WordType.Phrasal -> findOne(Phrasal::class.java, word.word!!)
            } ?: return@withContext null

            RealmManager.realmWrite {
                // A null flag counts as false, so it becomes true.
                existingRecord.isFavorite = !(existingRecord.isFavorite ?: false)
            }

            return@withContext existingRecord.toDto(word.wordType)
        }
    }

    override suspend fun deleteAllFavorites(): Boolean {
        try {
            withContext(Dispatchers.IO) {
                listOf(EnToKh::class.java, KhToEn::class.java, KhToKh::class.java, Phrasal::class.java)
                    .forEach { clazz ->
                        RealmManager.realmWrite {
                            where(clazz)
                                .equalTo(IWord::isFavorite.name, true)
                                .findAll()
                                .forEach { word -> word.isFavorite = false }
                        }
                    }
            }

            return true
        } catch (e: Throwable) {
            // Any failure in any class is printed and turned into a false result.
            e.printStackTrace()
        }

        return false
    }
}

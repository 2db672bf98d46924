/*
 * Stores and reads recently looked-up words in Realm, running each operation on the IO dispatcher.
 * Saving keys each entry by its word type ordinal and the word itself. findWordByRecent turns the
 * stored ordinal back into a WordType to pick which dictionary entity to search.
 */
package com.bribelia.english_khmerdictionary.repository.recent

import android.util.Log
import com.bribelia.english_khmerdictionary.common.WordType
import com.bribelia.english_khmerdictionary.model.dto.RecentDto
import com.bribelia.english_khmerdictionary.model.dto.WordDto
import com.bribelia.english_khmerdictionary.model.entity.EnToKh
import com.bribelia.english_khmerdictionary.model.entity.KhToEn
import com.bribelia.english_khmerdictionary.model.entity.KhToKh
import com.bribelia.english_khmerdictionary.model.entity.Phrasal
import com.bribelia.english_khmerdictionary.model.entity.Recent
import com.bribelia.english_khmerdictionary.repository.RealmManager
import io.realm.kotlin.delete
import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentRepository : IRecentRepository {
    override suspend fun findAll(): List<RecentDto>? {
        return withContext(Dispatchers.IO) {
            val realm = RealmManager.getRealm()
            // Every stored Recent row is mapped to a DTO.
            realm.where<Recent>()
                .findAll()
                .map {
                    Log.d("RecentRepository", it._id)
                    it.toDto()
                }
        }
    }

    override suspend fun saveRecent(wordDto: WordDto): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                RealmManager.realmWrite {
                    // The id joins word type and word, so saving the same word again updates its entry
                    val recent = Recent(
                        _id = "${wordDto.wordType.ordinal}-${wordDto.word}",
                        word = wordDto.word!!,
                        wordType = wordDto.wordType.ordinal.toString()
                    )
                    Log.d("RecentRepository", recent._id)
                    copyToRealmOrUpdate(recent)
                }
                true
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
        }
    }

    override suspend fun clearRecent(): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                RealmManager.realmWrite {
                    // Removes every Recent row at once, while the dictionary entity tables are
                    // left as they are.
                    delete<Recent>()
                }
                true
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
        }
    }

    override suspend fun findWordByRecent(recent: RecentDto): WordDto? {
        // The stored wordType is the ordinal written by saveRecent, so "1" maps to
        // WordType.entries[1]. A non-numeric or out-of-range value throws here, before the IO
        // context is entered.
        val wordType = WordType.entries[recent.wordType.toInt()]
        return withContext(Dispatchers.IO) {
            val realm = RealmManager.getRealm()
            // Each word type picks its own entity class, so the lookup searches only the table
            // matching the saved type.
            val entityClass = when (wordType) {
                WordType.EnToKh -> EnToKh::class.java
                WordType.KhToEn -> KhToEn::class.java
                WordType.KhToKh -> KhToKh::class.java
                WordType.Phrasal -> Phrasal::class.java
            }
            // This matches on the word field only and takes the first hit, giving null when no row
            // has that word.
            realm
                .where(entityClass)
                .equalTo("word", recent.word)
                .findFirst()
                ?.toDto(wordType)
        }
    }
}

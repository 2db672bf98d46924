/*
 * Looks up dictionary entries in four Realm tables and returns them as WordDto values tagged with
 * a WordType. Each public method picks an entity class and tag, then delegates to one of two
 * helpers. findOne returns the first row whose word field equals the keyword. findAll returns
 * every row, or only those marked favorite. Queries run on the IO dispatcher, and results are
 * converted to DTOs there before they are returned.
 */
package com.bribelia.english_khmerdictionary.repository.dict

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

class DictionaryRepository : IDictRepository {

    private suspend fun <E : IWord> findOne(
        clazz: Class<E>,
        keyword: String
    ): E? where E : RealmModel {
        // The realm opened here is never closed, so the returned object stays live on it; callers
        // read it on the IO thread that loaded it.
        return withContext(Dispatchers.IO) {
            RealmManager.getRealm()
                .where(clazz)
                .equalTo("word", keyword)
                .findFirst()
        }
    }

    private suspend fun <E : IWord> findAll(
        clazz: Class<E>,
        isFavoriteOnly: Boolean,
        wordType: WordType
    ): List<WordDto> where E : RealmModel {
        return withContext(Dispatchers.IO) {
            val query = RealmManager.getRealm()
                .where(clazz)

            // Realm query builders are mutable, so this equalTo adds the favorite filter to query
            // itself and its return value need not be kept.
            if (isFavoriteOnly) {
                query.equalTo("isFavorite", true)
            }

            val results = query.findAll()
            // Mapping inside the IO block turns live Realm results into DTOs before they leave the
            // thread whose realm loaded them.
            results.map { it.toDto(wordType) }.toList()
        }
    }

    override suspend fun getAllEnToKh(isFavoriteOnly: Boolean) =
        findAll(EnToKh::class.java, isFavoriteOnly, WordType.EnToKh)

    override suspend fun getAllKhToKh(isFavoriteOnly: Boolean) =
        findAll(KhToKh::class.java, isFavoriteOnly, WordType.KhToKh)

    override suspend fun getAllKhToEn(isFavoriteOnly: Boolean) =
        findAll(KhToEn::class.java, isFavoriteOnly, WordType.KhToEn)

    override suspend fun getAllPhrasal(isFavoriteOnly: Boolean) =
        findAll(Phrasal::class.java, isFavoriteOnly, WordType.Phrasal)

    /**
     * Returns null when no EnToKh row has exactly this word, since equalTo matches
     * case-sensitively by default.
     */
    override suspend fun findEnToKh(keyword: String) =
        withContext(Dispatchers.IO) { findOne(EnToKh::class.java, keyword)?.toDto(WordType.EnToKh) }

    override suspend fun findKhToKh(keyword: String) =
        withContext(Dispatchers.IO) { findOne(KhToKh::class.java, keyword)?.toDto(WordType.KhToKh) }

    override suspend fun findKhToEn(keyword: String) =
        withContext(Dispatchers.IO) { findOne(KhToEn::class.java, keyword)?.toDto(WordType.KhToEn) }

    override suspend fun findPhrasal(keyword: String) =
        withContext(Dispatchers.IO) { findOne(Phrasal::class.java, keyword)?.toDto(WordType.Phrasal) }
}

/*
 * Declares the dictionary lookup contract: four suspend finders return one WordDto, or null, for a
 * keyword, and four getters return whole dictionaries, only favorites when isFavoriteOnly is true.
 */
package com.bribelia.english_khmerdictionary.repository.dict

import com.bribelia.english_khmerdictionary.model.dto.WordDto

interface IDictRepository {
    suspend fun findKhToKh(keyword: String): WordDto?
    suspend fun findKhToEn(keyword: String): WordDto?
    suspend fun findEnToKh(keyword: String): WordDto?
    suspend fun findPhrasal(keyword: String): WordDto?
    suspend fun getAllKhToKh(isFavoriteOnly: Boolean = false): List<WordDto>
    suspend fun getAllKhToEn(isFavoriteOnly: Boolean = false): List<WordDto>
    suspend fun getAllEnToKh(isFavoriteOnly: Boolean = false): List<WordDto>
    suspend fun getAllPhrasal(isFavoriteOnly: Boolean = false): List<WordDto>
}

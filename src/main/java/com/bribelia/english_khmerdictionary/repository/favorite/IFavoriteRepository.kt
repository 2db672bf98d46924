/*
 * Contract for toggling one word's favorite flag and clearing all favorites.
 */
package com.bribelia.english_khmerdictionary.repository.favorite

import com.bribelia.english_khmerdictionary.model.dto.WordDto

interface IFavoriteRepository {
    suspend fun toggleFavorite(word: WordDto): WordDto?
    suspend fun deleteAllFavorites(): Boolean
}

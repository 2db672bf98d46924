/*
 * Declares suspending operations for listing, saving and clearing recently viewed words, and for
 * turning a recent entry back into its full word.
 */
package com.bribelia.english_khmerdictionary.repository.recent

import com.bribelia.english_khmerdictionary.model.dto.RecentDto
import com.bribelia.english_khmerdictionary.model.dto.WordDto

interface IRecentRepository {
    suspend fun findAll(): List<RecentDto>?
    suspend fun saveRecent(wordDto: WordDto): Boolean
    suspend fun clearRecent(): Boolean
    suspend fun findWordByRecent(recent: RecentDto): WordDto?

}

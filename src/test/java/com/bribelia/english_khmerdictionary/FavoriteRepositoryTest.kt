/*
 * Checks FavoriteRepository against the stored dictionary through DictionaryRepository. Toggling
 * flips a word's favourite flag and stores it, and toggling a word that is not stored gives null.
 * Deleting all favourites clears them across dictionaries. Runs under the shared Robolectric base,
 * which stops Koin after each test.
 */
package com.bribelia.english_khmerdictionary

import com.bribelia.english_khmerdictionary.common.WordType
import com.bribelia.english_khmerdictionary.model.dto.WordDto
import com.bribelia.english_khmerdictionary.repository.dict.DictionaryRepository
import com.bribelia.english_khmerdictionary.repository.favorite.FavoriteRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FavoriteRepositoryTest : AppTest() {
    private val dictionary = DictionaryRepository()
    private val favorites = FavoriteRepository()

    @Test
    fun toggleTakesAnUnsetFlagAsNotFavourite() = runBlocking<Unit> {
        val house = dictionary.findKhToKh("ផ្ទះ")!!
        // Each toggle is checked both in the returned word and in a fresh lookup, so the change
        // must be stored.
        assertNull(house.isFavorite)
        assertEquals(true, favorites.toggleFavorite(house)!!.isFavorite)
        assertEquals(true, dictionary.findKhToKh("ផ្ទះ")!!.isFavorite)
        assertEquals(false, favorites.toggleFavorite(house)!!.isFavorite)
        assertEquals(false, dictionary.findKhToKh("ផ្ទះ")!!.isFavorite)
    }

    @Test
    fun toggleOfAWordNotStoredGivesNull() = runBlocking<Unit> {
        // Id 99 in the phrasal dictionary is not stored, so there is nothing to toggle.
        assertNull(favorites.toggleFavorite(WordDto(WordType.Phrasal, 99, "walk on air", null, null, null, null, null)))
    }

    @Test
    fun deleteAllFavoritesClearsEveryDictionary() = runBlocking<Unit> {
        favorites.toggleFavorite(dictionary.findEnToKh("book")!!)
        favorites.toggleFavorite(dictionary.findPhrasal("turn on")!!)
        // The favourite phrasal verb does not appear in the English list, because favourites are
        // listed per dictionary.
        assertEquals(listOf("book"), dictionary.getAllEnToKh(true).map { it.word })
        assertTrue(favorites.deleteAllFavorites())
        assertEquals(emptyList<WordDto>(), dictionary.getAllEnToKh(true))
        assertEquals(emptyList<WordDto>(), dictionary.getAllPhrasal(true))
        // After deletion the flag reads false, not null.
        assertEquals(false, dictionary.findPhrasal("turn on")!!.isFavorite)
    }
}

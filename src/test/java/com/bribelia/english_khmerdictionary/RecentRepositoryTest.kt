/*
 * Checks RecentRepository against DictionaryRepository's data: a saved word's row is keyed by its
 * dictionary number and the word, and a stored recent row leads back to the word in the dictionary
 * it came from.
 */
package com.bribelia.english_khmerdictionary

import com.bribelia.english_khmerdictionary.common.WordType
import com.bribelia.english_khmerdictionary.repository.dict.DictionaryRepository
import com.bribelia.english_khmerdictionary.repository.recent.RecentRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class RecentRepositoryTest : AppTest() {
    private val dictionary = DictionaryRepository()
    private val recent = RecentRepository()

    @Test
    fun theSameWordOfTheSameDictionaryKeepsOneRow() = runBlocking<Unit> {
        val water = dictionary.findEnToKh("water")!!
        recent.saveRecent(water)
        recent.saveRecent(dictionary.findKhToEn("ទឹក")!!)
        recent.saveRecent(water)
        recent.saveRecent(dictionary.findKhToKh("ទឹក")!!)
        // Saving water twice keeps one "0-water" row, while ទឹក from Khmer-English and Khmer-Khmer
        // gives two rows; the list keeps the order of first saves.
        assertEquals(listOf("0-water", "1-ទឹក", "2-ទឹក"), recent.findAll()!!.map { it.id })
    }

    @Test
    fun findWordByRecentLooksInTheWordsOwnDictionary() = runBlocking<Unit> {
        val water = dictionary.findKhToKh("ទឹក")!!
        recent.saveRecent(water)
        val found = recent.findWordByRecent(recent.findAll()!!.single())!!
        assertEquals(WordType.KhToKh, found.wordType)
        assertEquals(water.definition, found.definition)
    }
}

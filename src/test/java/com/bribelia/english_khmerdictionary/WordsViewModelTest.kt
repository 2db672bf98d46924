/*
 * Checks the English-Khmer word list's keyword filter in WordsViewModel: matches ignore case and
 * may fall anywhere in a word, and an empty keyword lists every word.
 */
package com.bribelia.english_khmerdictionary

import com.bribelia.english_khmerdictionary.common.WordType
import com.bribelia.english_khmerdictionary.repository.dict.DictionaryRepository
import com.bribelia.english_khmerdictionary.ui.home.words.WordsViewModel
import org.junit.Test

class WordsViewModelTest : AppTest() {
    /**
     * observeForever keeps both LiveData active without a lifecycle owner, so filteredList gets
     * values the test can read.
     */
    private val viewModel = WordsViewModel(DictionaryRepository()).apply {
        getWords(WordType.EnToKh, false).observeForever {}
        filteredList.observeForever {}
    }

    private fun assertFiltered(keyword: String, expected: List<String>) {
        viewModel.keywordChanged(keyword)
        waitUntil("$expected for \"$keyword\"") { viewModel.filteredList.value?.map { it.word } == expected }
    }

    @Test
    fun keywordMatchesAnyPartOfTheWordInAnyCase() {
        assertFiltered("PPL", listOf("apple"))
        assertFiltered("e", listOf("apple", "house", "water"))
        assertFiltered("xyz", emptyList())
    }

    @Test
    fun emptyKeywordListsEveryWord() {
        assertFiltered("bo", listOf("book"))
        assertFiltered("", listOf("apple", "book", "house", "run", "water"))
    }
}

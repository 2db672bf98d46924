/*
 * Keeps one dictionary direction's word list and a live, case-insensitive substring filter over
 * it. getWords fetches the list from the repository, stores it in _fullList and emits it, while
 * keywordChanged feeds _keyword. filteredList reruns filter whenever either source changes, so a
 * keyword typed before getWords has stored a list filters an empty list.
 */
package com.bribelia.english_khmerdictionary.ui.home.words

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.bribelia.english_khmerdictionary.R
import com.bribelia.english_khmerdictionary.common.WordType
import com.bribelia.english_khmerdictionary.model.dto.WordDto
import com.bribelia.english_khmerdictionary.repository.dict.IDictRepository
import java.util.Locale

class WordsViewModel(private val repository: IDictRepository) : ViewModel() {
    private val _fullList: MutableLiveData<List<WordDto>> = MutableLiveData()

    private val _keyword = MutableLiveData<String>()

    val filteredList: MediatorLiveData<List<WordDto>> = MediatorLiveData<List<WordDto>>().apply {
        // A newly loaded list is filtered with the current keyword, which is still null before any
        // typing, so the whole list passes through.
        addSource(_fullList) { source ->
            postValue(filter(source, _keyword.value))
        }
        addSource(_keyword) { source ->
            val list = _fullList.value ?: emptyList()
            val filtered = filter(list, source)

            // Skip posting when the filtered result is unchanged
            if (value == null || filtered != value) {
                postValue(filtered)
            }
        }
    }

    fun getSearchHint(wordType: WordType, context: Context): LiveData<String> = liveData {
        when (wordType) {
            // Phrasal lists are searched in English, so they share the English hint; KhToEn and
            // KhToKh fall to the Khmer hint.
            WordType.EnToKh, WordType.Phrasal -> emit(context.getString(R.string.english))
            else -> emit(context.getString(R.string.khmer))
        }
    }

    fun getWords(type: WordType, favoritesOnly: Boolean): LiveData<List<WordDto>> = liveData {
        val list = when (type) {
            WordType.EnToKh -> repository.getAllEnToKh(favoritesOnly)
            WordType.KhToEn -> repository.getAllKhToEn(favoritesOnly)
            WordType.KhToKh -> repository.getAllKhToKh(favoritesOnly)
            WordType.Phrasal -> repository.getAllPhrasal(favoritesOnly)
        }

        // The liveData block runs on the main dispatcher, so value is set directly, and this at
        // once fires the _fullList source of filteredList.
        _fullList.value = list

        emit(list)
    }

    fun keywordChanged(keyword: String) {
        // An unchanged keyword is dropped here, so identical text does not trigger a refilter.
        if (keyword != _keyword.value) {
            _keyword.value = keyword
        }
    }

    companion object {
        private fun filter(list: List<WordDto>, keyword: String?): List<WordDto> {
            return if (keyword.isNullOrEmpty()) {
                list
            } else {
                list.filter {
                    // Both sides are lowercased with Locale.ROOT, so keyword "Run" matches
                    // "overrun" whatever the device locale.
                    it.word!!.lowercase(Locale.ROOT).contains(keyword.lowercase(Locale.ROOT))
                }
            }
        }
    }
}

/*
 * Loads only the favourite words for a given word type from the dictionary repository. Each
 * getWords call returns a new LiveData whose coroutine runs once it is observed and emits a single
 * list.
 */
package com.bribelia.english_khmerdictionary.ui.favorites.words

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.bribelia.english_khmerdictionary.common.WordType
import com.bribelia.english_khmerdictionary.model.dto.WordDto
import com.bribelia.english_khmerdictionary.repository.dict.IDictRepository

class FavoriteWordsViewModel(
    private val repository: IDictRepository
) : ViewModel() {

    fun getWords(type: WordType): LiveData<List<WordDto>> {
        return liveData {
            // This when is an expression, so it must cover every WordType, and a new type needs
            // its own branch here.
            val list = when (type) {
                WordType.EnToKh -> repository.getAllEnToKh(isFavoriteOnly = true)
                WordType.KhToEn -> repository.getAllKhToEn(isFavoriteOnly = true)
                WordType.KhToKh -> repository.getAllKhToKh(isFavoriteOnly = true)
                WordType.Phrasal -> repository.getAllPhrasal(isFavoriteOnly = true)
            }
            // The list is emitted once, so later changes to favourites appear only when getWords
            // is called again.
            emit(list)
        }
    }
}

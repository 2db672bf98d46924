package com.bribelia.english_khmerdictionary.ui.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.bribelia.english_khmerdictionary.repository.favorite.IFavoriteRepository

class FavoritesViewModel(
    private val repository: IFavoriteRepository
) : ViewModel() {

    /**
     * Runs when first observed; emits whether every favourite flag was cleared.
     */
    fun deleteAllFavorites(): LiveData<Boolean> = liveData {
        // Each call builds a new LiveData, and so runs a new delete. The block runs to completion
        // once per call.
        emit(repository.deleteAllFavorites())
    }
}

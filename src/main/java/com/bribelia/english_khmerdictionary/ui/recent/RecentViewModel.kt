/*
 * Wraps each repository call in its own liveData, which runs the call once when first observed and
 * emits the result. A null list from findAll becomes an empty one, so observers of getRecentWords
 * always receive a list.
 */
package com.bribelia.english_khmerdictionary.ui.recent

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.bribelia.english_khmerdictionary.model.dto.RecentDto
import com.bribelia.english_khmerdictionary.model.dto.WordDto
import com.bribelia.english_khmerdictionary.repository.recent.IRecentRepository

class RecentViewModel(
    private val repository: IRecentRepository
) : ViewModel() {

    fun getRecentWords(): LiveData<List<RecentDto>> = liveData {
        emit(repository.findAll() ?: emptyList())
    }

    fun findWordByRecent(recent: RecentDto): LiveData<WordDto?> = liveData {
        emit(repository.findWordByRecent(recent))
    }

    fun clearRecent(): LiveData<Boolean> = liveData {
        emit(repository.clearRecent())
    }
}

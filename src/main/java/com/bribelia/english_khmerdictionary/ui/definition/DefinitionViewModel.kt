/*
 * Backs a word-definition screen. Each method returns a new LiveData from the liveData coroutine
 * builder, whose block runs when the LiveData is observed and emits one repository result. The two
 * font properties instead collect preference flows while observed, turning each stored string into
 * an enum constant. No state is shared between calls, so every call starts its own lookup.
 */
package com.bribelia.english_khmerdictionary.ui.definition

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.bribelia.english_khmerdictionary.common.FontSize
import com.bribelia.english_khmerdictionary.common.FontType
import com.bribelia.english_khmerdictionary.common.WordType
import com.bribelia.english_khmerdictionary.model.dto.WordDto
import com.bribelia.english_khmerdictionary.repository.dict.IDictRepository
import com.bribelia.english_khmerdictionary.repository.favorite.IFavoriteRepository
import com.bribelia.english_khmerdictionary.repository.preferences.IPreferenceDataStoreAPI
import com.bribelia.english_khmerdictionary.repository.preferences.PreferenceConstants
import com.bribelia.english_khmerdictionary.repository.recent.IRecentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

class DefinitionViewModel(
    private val dictRepository: IDictRepository,
    private val favoriteRepository: IFavoriteRepository,
    private val recentRepository: IRecentRepository,
    private val preferences: IPreferenceDataStoreAPI
) : ViewModel() {

    /**
     * Chooses the lookup from the word's type. The word must be non-null or the !! throws
     * NullPointerException. The query runs on Dispatchers.IO, and the emitted record may be null.
     */
    fun getLatestRecord(wordDto: WordDto): LiveData<WordDto?> = liveData {
        val res = withContext(Dispatchers.IO) {
            when (wordDto.wordType) {
                WordType.EnToKh -> {
                    dictRepository.findEnToKh(wordDto.word!!)
                }
                WordType.KhToEn -> {
                    dictRepository.findKhToEn(wordDto.word!!)
                }
                WordType.KhToKh -> {
                    dictRepository.findKhToKh(wordDto.word!!)
                }
                WordType.Phrasal -> {
                    dictRepository.findPhrasal(wordDto.word!!)
                }
            }
        }
        emit(res)
    }

    /**
     * No dispatcher switch here, so the save runs on the builder's main-thread context unless the
     * repository moves it itself.
     */
    fun saveRecent(wordDto: WordDto): LiveData<Boolean> = liveData {
        emit(recentRepository.saveRecent(wordDto))
    }

    fun toggleFavorite(item: WordDto): LiveData<WordDto?> = liveData {
        emit(favoriteRepository.toggleFavorite(item))
    }

    /**
     * Emits again on every preference change and falls back to "HANUMAN" when the key is unset.
     * The stored text must match a FontType constant name, or valueOf throws
     * IllegalArgumentException.
     */
    val currentFontType: LiveData<FontType> = liveData {
        preferences.getPreference(PreferenceConstants.KEY_FONT_TYPE, "HANUMAN").collect {
            emit(FontType.valueOf(it))
        }
    }

    /**
     * Follows the same pattern for FontSize, with "STANDARD" as the default.
     */
    val currentFontSize: LiveData<FontSize> = liveData {
        preferences.getPreference(PreferenceConstants.KEY_FONT_SIZE, "STANDARD").collect {
            emit(FontSize.valueOf(it))
        }
    }

}

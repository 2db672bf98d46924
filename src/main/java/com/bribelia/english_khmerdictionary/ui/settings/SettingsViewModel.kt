/*
 * Holds the font type and font size settings for the settings screen, backed by a preference
 * store. For each setting, a MutableLiveData follows the stored value through a coroutine in
 * viewModelScope that collects the store's flow. A read-only LiveData exposes that value, and a
 * separate LiveData lists the options with the current one marked. The change methods post the new
 * value locally, then write it to the store, then emit Unit.
 */
package com.bribelia.english_khmerdictionary.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.bribelia.english_khmerdictionary.common.FontSize
import com.bribelia.english_khmerdictionary.common.FontType
import com.bribelia.english_khmerdictionary.model.dto.LookupOption
import com.bribelia.english_khmerdictionary.repository.preferences.IPreferenceDataStoreAPI
import com.bribelia.english_khmerdictionary.repository.preferences.PreferenceConstants
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val preferenceDataStore: IPreferenceDataStoreAPI
) : ViewModel() {

    private val currentFontType: LiveData<FontType>
    private val fontTypes: LiveData<List<LookupOption>>

    private val _currentFontType = MutableLiveData<FontType>().apply {
        // The collection runs for as long as the ViewModel lives, so later writes to the store
        // reach this LiveData too.
        viewModelScope.launch {
            preferenceDataStore.getPreference(PreferenceConstants.KEY_FONT_TYPE, FontType.HANUMAN.name)
                .collect {
                    // valueOf throws if the stored string is not a FontType constant name.
                    value = FontType.valueOf(it)
                }
        }
    }

    /**
     * This block must come after the _currentFontType initializer, because properties and init
     * blocks run in the order they are written.
     */
    init {
        currentFontType = _currentFontType

        fontTypes = liveData {
            val list = listOf(
                LookupOption(FontType.HANUMAN.name, FontType.HANUMAN.title(), 1),
                LookupOption(FontType.BATTAMBANG.name, FontType.BATTAMBANG.title(), 1),
                LookupOption(FontType.BOKOR.name, FontType.BOKOR.title(), 1),
            )

            // Selection uses the current value at the moment the list is built: if the current
            // value is BOKOR, only the third option is selected; if no stored value has arrived
            // yet, none is.
            list.forEach {
                it.isSelected = it.key == currentFontType.value?.name
            }

            emit(list)
        }
    }

    fun getCurrentFontType() = currentFontType

    fun getFontTypes() = fontTypes

    fun fontTypeChanged(type: FontType) = liveData {
        // Observers see the new choice without waiting for the store; the collector later sets the
        // same value again.
        _currentFontType.postValue(type)

        preferenceDataStore.putPreference(PreferenceConstants.KEY_FONT_TYPE, type.name)

        emit(Unit)
    }

    private val currentFontSize: LiveData<FontSize>
    private val fontSizes: LiveData<List<LookupOption>>

    private val _currentFontSize = MutableLiveData<FontSize>().apply {
        viewModelScope.launch {
            preferenceDataStore.getPreference(PreferenceConstants.KEY_FONT_SIZE, FontSize.STANDARD.name)
                .collect {
                    value = FontSize.valueOf(it)
                }
        }
    }

    /**
     * This block depends on the _currentFontSize initializer above it having already run.
     */
    init {
        currentFontSize = _currentFontSize

        fontSizes = liveData {
            val list = listOf(
                LookupOption(FontSize.STANDARD.name, FontSize.STANDARD.title(), 1),
                LookupOption(FontSize.SMALL.name, FontSize.SMALL.title(), 1),
                LookupOption(FontSize.MEDIUM.name, FontSize.MEDIUM.title(), 1),
                LookupOption(FontSize.LARGE.name, FontSize.LARGE.title(), 1)
            )

            list.forEach {
                it.isSelected = it.key == currentFontSize.value?.name
            }

            emit(list)
        }
    }

    fun getCurrentFontSize() = currentFontSize

    fun getFontSizes() = fontSizes

    fun fontSizeChanged(size: FontSize) = liveData {
        _currentFontSize.postValue(size)

        preferenceDataStore.putPreference(PreferenceConstants.KEY_FONT_SIZE, size.name)

        emit(Unit)
    }
}

package com.bribelia.english_khmerdictionary.repository.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

interface IPreferenceDataStoreAPI {
    /**
     * Emits the stored value, or defaultValue while none is stored, and again on every change.
     */
    fun <T> getPreference(key: Preferences.Key<T>, defaultValue: T): Flow<T>

    /**
     * Suspends until the value is written. The getPreference flow then emits it.
     */
    suspend fun <T> putPreference(key: Preferences.Key<T>, value: T)
}

/*
 * Typed preference storage over the Context's DataStore. Reads map every snapshot to the key's
 * value or the default, and writes go through edit.
 */
package com.bribelia.english_khmerdictionary.repository.preferences

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * One DataStore per process for the file "settings", as DataStore requires.
 */
private val Context.dataStore by preferencesDataStore(name = "settings")

class PreferenceDataStore(private val context: Context) : IPreferenceDataStoreAPI {

    override fun <T> getPreference(key: Preferences.Key<T>, defaultValue: T): Flow<T> =
        context.dataStore.data.map { it[key] ?: defaultValue }

    override suspend fun <T> putPreference(key: Preferences.Key<T>, value: T) {
        // edit applies the change atomically and returns only once it is written to disk.
        context.dataStore.edit { it[key] = value }
    }
}

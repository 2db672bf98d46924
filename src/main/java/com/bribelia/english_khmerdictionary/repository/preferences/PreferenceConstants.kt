package com.bribelia.english_khmerdictionary.repository.preferences

import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Both hold an enum constant's name: FontType for the type, FontSize for the size.
 */
object PreferenceConstants {
    /**
     * These names are the stored keys. Renaming one loses the setting already saved.
     */
    val KEY_FONT_TYPE = stringPreferencesKey("font_type")
    val KEY_FONT_SIZE = stringPreferencesKey("font_size")
}

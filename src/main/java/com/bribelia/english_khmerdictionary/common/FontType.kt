/*
 * Font choices; for example, BOKOR gives title Bokor and font name bokor.
 */
package com.bribelia.english_khmerdictionary.common

enum class FontType {
    HANUMAN, BOKOR, BATTAMBANG;

    fun title(): String {
        return this.name.lowercase().replaceFirstChar { it.titlecase() }
    }

    fun fontName(): String {
        return name.lowercase()
    }
}

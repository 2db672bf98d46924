/*
 * Font size choices, each with a display title and a size value.
 */
package com.bribelia.english_khmerdictionary.common

enum class FontSize {
    STANDARD, SMALL, MEDIUM, LARGE;

    fun title(): String {
        return this.name.lowercase().replaceFirstChar { it.titlecase() }
    }

    /**
     * Enum order is not size order: SMALL is 12 while STANDARD is 16.
     */
    fun sizePx(): Float {
        return when(this) {
            STANDARD -> 16f
            SMALL -> 12f
            MEDIUM -> 20f
            LARGE -> 24f
        }
    }
}

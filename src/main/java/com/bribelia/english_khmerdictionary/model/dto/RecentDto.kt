/*
 * Serializable, immutable record of a recent entry, keeping its word type as text.
 */
package com.bribelia.english_khmerdictionary.model.dto

import java.io.Serializable

data class RecentDto(
    val id: String,
    val word: String,
    val wordType: String
) : Serializable

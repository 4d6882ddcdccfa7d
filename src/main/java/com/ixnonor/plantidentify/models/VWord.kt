/*
 * Holds one word with an optional example, meaning, category and language, and is
 * Java-serializable.
 */
package com.ixnonor.plantidentify.models

import java.io.Serializable

data class VWord(
    val word: String,
    val example: String? = "",
    val meaning: String? = "",
    var category: String? = "",
    var lang: String? = ""
): Serializable {
}

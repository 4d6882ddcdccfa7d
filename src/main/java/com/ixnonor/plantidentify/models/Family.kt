/*
 * Holds a family's scientific name, its authorship, and the name without author.
 */
package com.ixnonor.plantidentify.models

data class Family(
    val scientificName: String,
    val scientificNameAuthorship: String,
    val scientificNameWithoutAuthor: String
)

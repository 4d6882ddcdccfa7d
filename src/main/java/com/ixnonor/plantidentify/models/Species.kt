/*
 * Holds one species record: common names, family, genus, and the scientific name with and without
 * its authorship.
 */
package com.ixnonor.plantidentify.models

data class Species(
    val commonNames: List<String>,
    val family: Family,
    val genus: Genus,
    val scientificName: String,
    val scientificNameAuthorship: String,
    val scientificNameWithoutAuthor: String
)

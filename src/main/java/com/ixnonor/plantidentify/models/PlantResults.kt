/*
 * Immutable match result pairing a Double score with Gbif and Species records; it is not
 * Serializable.
 */
package com.ixnonor.plantidentify.models

data class PlantResults(
    val gbif: Gbif,
    val score: Double,
    val species: Species
)

/*
 * Top-level result object whose classification carries the list of suggestions.
 */
package com.ixnonor.plantidentify.models.mushroom

data class MushResults(
    val classification: Classification
)

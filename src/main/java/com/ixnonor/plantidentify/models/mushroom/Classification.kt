/*
 * Holds the list of suggestions that MushResults exposes through its classification field.
 */
package com.ixnonor.plantidentify.models.mushroom

data class Classification(
    val suggestions: List<Suggestion>
)

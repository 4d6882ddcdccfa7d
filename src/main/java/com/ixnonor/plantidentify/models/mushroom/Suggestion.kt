/*
 * One candidate with an id, a name, a probability score and its Details.
 */
package com.ixnonor.plantidentify.models.mushroom

data class Suggestion(
    val details: Details,
    val id: String,
    val name: String,
    val probability: Double
)

/*
 * Holds a mushroom check result: a yes/no verdict, its probability and a threshold.
 */
package com.ixnonor.plantidentify.models.mushroom

data class IsMushroom(
    val binary: Boolean,
    val probability: Double,
    val threshold: Double
)

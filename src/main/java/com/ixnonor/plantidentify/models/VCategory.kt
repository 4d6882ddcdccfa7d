/*
 * Immutable holder of one category name, compared by value as a data class.
 */
package com.ixnonor.plantidentify.models

data class VCategory(
    val name: String
)

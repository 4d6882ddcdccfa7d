/*
 * Has the same three scientific-name strings as Family but is a distinct type.
 */
package com.ixnonor.plantidentify.models

data class Genus(
    val scientificName: String,
    val scientificNameAuthorship: String,
    val scientificNameWithoutAuthor: String
)

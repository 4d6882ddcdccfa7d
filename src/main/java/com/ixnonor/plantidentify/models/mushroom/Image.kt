/*
 * Holds an image value together with its citation and license name and URL.
 */
package com.ixnonor.plantidentify.models.mushroom

data class Image(
    val citation: String,
    val license_name: String,
    val license_url: String,
    val value: String
)

/*
 * Groups the details of one suggestion: common names, description, image, entity id, language and
 * URL.
 */
package com.ixnonor.plantidentify.models.mushroom

data class Details(
    val common_names: List<String>,
    val description: Description,
    val entity_id: String,
    val image: Image,
    val language: String,
    val url: String
)

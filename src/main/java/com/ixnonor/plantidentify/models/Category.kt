/*
 * Immutable serializable category record whose difficulty field accepts a value of any type.
 */
package com.ixnonor.plantidentify.models

import java.io.Serializable

data class Category(
    val category: String,
    val difficulty: Any,
    val docked: Int,
    val imgurl: String
):Serializable

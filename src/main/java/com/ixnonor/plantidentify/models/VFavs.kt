/*
 * Wraps a single mutable word string in a Serializable data class.
 */
package com.ixnonor.plantidentify.models

import java.io.Serializable

data class VFavs(
    var word: String
) : Serializable

/*
 * Both strings are nullable and default to empty, so a no-argument constructor exists.
 */
package com.ixnonor.plantidentify.models

data class GardenItem(
    val name: String? = "",
    val date: String? = ""
)

/*
 * Holds the name, species, image path and common names for one scan.
 */
package com.ixnonor.plantidentify.util

data class DisplayData(
    val plantName:String,
    val species:String,
    val image:String,
    val commonNames:String? = "",
)

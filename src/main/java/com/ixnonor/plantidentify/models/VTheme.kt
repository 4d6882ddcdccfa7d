/*
 * Groups background, thumb and font Int ids; id defaults to 0, and fontColor to the string "0".
 */
package com.ixnonor.plantidentify.models

import java.io.Serializable

data class VTheme(
    val id: Int? = 0,
    val bgResId: Int,
    val thumbId: Int,
    val fontId: Int,
    val fontColor: String? = "0"
) : Serializable

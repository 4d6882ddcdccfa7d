/*
 * Serializable banner record holding an image URL, a title message and an image type.
 */
package com.ixnonor.plantidentify.models

import java.io.Serializable

data class HomeBanner(
    val imgUrl: String,
    val titleMsg: String,
    val imgType: String
):Serializable

/*
 * Immutable article record of link, text, heading, id and image, made Serializable so it can be
 * passed whole.
 */
package com.ixnonor.plantidentify.models

import java.io.Serializable

data class InfoArticle(
        val blogURL :String,
        val description:String,
        val heading:String,
        val id:String,
        val img:String
):Serializable

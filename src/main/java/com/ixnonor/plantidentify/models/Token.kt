/*
 * Pairs an access string with a refresh string, Serializable for Java object serialization.
 */
package com.ixnonor.plantidentify.models

data class Token(
    val access: String,
    val refresh: String
) : java.io.Serializable

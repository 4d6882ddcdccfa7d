/*
 * Wraps a Data payload with message and status strings, Serializable as a whole.
 */
package com.ixnonor.plantidentify.models

data class UserResponseData(
    val data: Data,
    val message: String,
    val status: String
): java.io.Serializable

/*
 * Holds a user profile whose fields are all nullable and defaulted, so User() builds a valid empty
 * instance.
 */
package com.ixnonor.plantidentify.models

/**
 * The two Boolean flags default to false and every other field defaults to null.
 */
data class User(
    val id: Int? = null,
    var name: String? = null,
    val username: String? = null,
    val asm: String? = null,
    var email: String? = null,
    val mobile: String? = null,
    var address: String? = null,
    var pincode: String? = null,
    var basic_registration: Boolean? = false,
    var is_mobile_verified : Boolean? = false,
): java.io.Serializable

/*
 * Serializable pair of one Token and one User, both non-null and required.
 */
package com.ixnonor.plantidentify.models

import java.io.Serializable

data class Data(
    val token: Token,
    val user: User
):Serializable

/*
 * Holds access and refresh token strings with a String id and username; all four are mutable.
 */
package com.ixnonor.plantidentify.models

data class UserSession(
    var tokenAccess: String,
    var tokenRefresh: String,
    var id: String,
    var username: String,
) : java.io.Serializable

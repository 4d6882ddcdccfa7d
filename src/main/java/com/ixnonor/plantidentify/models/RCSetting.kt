/*
 * Immutable settings record of a daily scan count, an app status and three nullable feature flags
 * that default to "active".
 */
package com.ixnonor.plantidentify.models

import java.io.Serializable

data class RCSetting(
    val dailyScan : Int,
    val appStatus: String,
    val articles: String? = "active",
    val chatbot: String? = "active",
    val courses: String? = "active"
) : Serializable {

}

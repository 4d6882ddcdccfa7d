/*
 * Holds mutable alert data: only title is required, and the other fields default to empty, zero or
 * false.
 */
package com.ixnonor.plantidentify.util

data class TAlert(
    var title: String,
    var subtitle: String? = "",
    var icon: Int? = 0,
    var exit: Boolean? = false,
    var btnText: String? = ""
)

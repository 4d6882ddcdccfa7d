/*
 * Holds the display data for one journal action: icon, name, color, title and type.
 */
package com.ixnonor.plantidentify.models

data class JournalAction(
    val iconRes: Int,
    val name: String,
    val color: Int,
    val title: String,
    val type: String,
)

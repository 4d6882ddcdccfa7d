/*
 * Records one journal entry tied to a scan id, with nullable, mutable data and a timestamp.
 */
package com.ixnonor.plantidentify.models

data class JournalEntry(
    val id: Int = 0,
    val title: String,
    val type: String,
    val scanId: Long,
    var data: String? = "",
    val dateTime: Long
)

package com.ixnonor.plantidentify.models

/**
 * One row of journal_entries. id defaults to 0 (the insert then assigns one); title is the
 * action's name, type its JournalActionType constant, and data (mutable, may be null or empty)
 * holds the note text, the temperature or the photo's file path.
 */
data class JournalEntry(
    val id: Int = 0,
    val title: String,
    val type: String,
    val scanId: Long,
    var data: String? = "",
    val dateTime: Long
)

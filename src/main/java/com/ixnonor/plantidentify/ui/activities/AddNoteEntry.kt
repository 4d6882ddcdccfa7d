/*
 * Builds a journal entry whose title and type come from the chosen action and whose data is the
 * note text, tags it with the activity's scanId and the current time, then saves it.
 */
package com.ixnonor.plantidentify.ui.activities

import com.ixnonor.plantidentify.models.JournalAction
import com.ixnonor.plantidentify.models.JournalEntry
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal fun JournalActivity.addNoteEntry(action: JournalAction, note: String) {
    val entry = JournalEntry(
        title = action.name,
        type = action.type,
        data = note,
        scanId = scanId,
        dateTime = System.currentTimeMillis()
    )
    // A new MainScope is made on each call and its job is not kept, so nothing here cancels the
    // save.
    MainScope().launch {
        saveJournalEntry(entry)
    }
}

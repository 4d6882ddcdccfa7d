/*
 * Inserts the activity's currentEntry through the journal DAO on the caller's dispatcher, then
 * switches to the main thread to call updateJournal.
 */
package com.ixnonor.plantidentify.ui.activities

import com.ixnonor.plantidentify.app.Vocabulary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun JournalActivity.recordPickedEntry() {
    Vocabulary.appDb.journalDao().insert(currentEntry)
    withContext(Dispatchers.Main) { updateJournal() }
}

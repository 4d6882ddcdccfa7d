/*
 * Inserts the given entry through the journal DAO on the IO dispatcher, then calls updateJournal
 * on the main thread, so callers can launch it from MainScope.
 */
package com.ixnonor.plantidentify.ui.activities

import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.models.JournalEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun JournalActivity.saveJournalEntry(entry: JournalEntry) {
    withContext(Dispatchers.IO) {
        Vocabulary.appDb.journalDao().insert(entry)
        // The switch back to Main comes after insert returns, so the refresh runs only after the
        // write.
        withContext(Dispatchers.Main) {
            updateJournal()
        }
    }
}

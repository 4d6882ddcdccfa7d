/*
 * Loads the journal entries for scanId through the journal DAO, then passes them to
 * updateJournalList on the main dispatcher.
 */
package com.ixnonor.plantidentify.ui.activities

import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.models.JournalEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun JournalActivity.updateJournalEntries() {
		val list = Vocabulary.appDb.journalDao().getAllJournalsByScanId(scanId) as ArrayList<JournalEntry>
		withContext(Dispatchers.Main) {
			updateJournalList(list)
		}
	}

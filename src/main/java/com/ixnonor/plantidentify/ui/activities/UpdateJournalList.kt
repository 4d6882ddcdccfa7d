/*
 * Shows the given entries and filters on the activity; an empty list finishes it.
 */
package com.ixnonor.plantidentify.ui.activities

import com.ixnonor.plantidentify.models.JournalEntry

internal fun JournalActivity.updateJournalList(entries: ArrayList<JournalEntry>) {
    if (entries.isEmpty()) {
        finish()
    }
    setupJournalRecyclerView(entries)
    showFilters()
}

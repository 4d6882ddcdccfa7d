package com.ixnonor.plantidentify.ui.activities

import com.ixnonor.plantidentify.models.JournalEntry

internal fun JournalActivity.updateJournalList(entries: ArrayList<JournalEntry>) {
    // An empty journal closes the screen unless it was opened to add an entry (quickAdd). finish()
    // does not return early, so an empty list still reaches setup and showFilters.
    if (entries.isEmpty() && !isQuickAdd) {
        finish()
    }
    setupJournalRecyclerView(entries)
    showFilters()
}

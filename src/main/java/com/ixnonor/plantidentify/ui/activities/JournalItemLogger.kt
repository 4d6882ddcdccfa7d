/*
 * Logs the lowercased type of a journal entry; the position argument is ignored.
 */
package com.ixnonor.plantidentify.ui.activities

import android.util.Log
import com.ixnonor.plantidentify.models.JournalEntry

internal object JournalItemLogger : Function2<JournalEntry, Int, Unit> {

    override fun invoke(item: JournalEntry, position: Int) {
        Log.e("Adjashd", item.type.lowercase())
    }
}

package com.ixnonor.plantidentify.ui.activities

import android.util.Log
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.models.JournalEntry
import com.ixnonor.plantidentify.repo.getJournalActions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class FilterSelectionListener(
    private val activity: JournalActivity
) : Function1<String, Unit> {

    override fun invoke(selectedItemsString: String) {
        Log.e("selecteditems", selectedItemsString)
        // An empty selection means no filter, so the whole journal is reloaded.
        if (selectedItemsString.isEmpty()) {
            activity.updateJournal()
        } else {
            MainScope().launch {
                withContext(Dispatchers.IO) {
                    // All selected types go in as one comma-separated string. The cast requires
                    // the DAO to return an ArrayList. The chips carry entry titles (action names),
                    // so each is turned into its action's type first.
                    val types = selectedItemsString.split(",")
                        .mapNotNull { title -> getJournalActions().find { it.name == title }?.type }.joinToString(",")
                    val list = Vocabulary.appDb.journalDao()
                        .getJournalsByScanIdAndCommaSeparatedTypes(activity.scanId, types) as ArrayList<JournalEntry>
                    Log.e("selecteditemsw", list.toString())
                    withContext(Dispatchers.Main) {
                        // A filter that matches nothing shows an empty list; the screen stays open.
                        activity.setupJournalRecyclerView(list)
                    }
                }
            }
        }
    }
}

/*
 * Turns a chosen journal action into a change for the activity's scan, routing on the action's
 * type string. Photo, note and temperature actions hand off to the activity's entry helper, which
 * gathers input before an entry is stored. Any other type is saved at once as a timestamped entry,
 * and the journal is then refreshed.
 */
package com.ixnonor.plantidentify.ui.activities

import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.models.JournalAction
import com.ixnonor.plantidentify.models.JournalEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class JournalActionListener(
    private val activity: JournalActivity
) : Function1<JournalAction, Unit> {

    override fun invoke(action: JournalAction) {
        when (action.type) {
            "JOURNAL_ACTION_ADD_PHOTO" -> {
                // Set current entry and launch image picker
                activity.currentEntry = JournalEntry(
                    title = action.name,
                    type = action.type,
                    scanId = activity.scanId,
                    data = activity.currentImagePath,
                    dateTime = System.currentTimeMillis()
                )
                activity.journalEntryHelper.launchImagePicker()
            }

            "JOURNAL_ACTION_ADD_NOTE" -> {
                // Show popup to add note
                activity.journalEntryHelper.showAddNotePopup { note -> activity.addNoteEntry(action, note) }
            }

            "JOURNAL_ACTION_TEMPERATURE" -> {
                // Show popup to input temperature
                activity.journalEntryHelper.showTemperaturePopup(
                    { value, unit -> activity.addTemperatureEntry(action, value, unit) }
                )
            }

            else -> {
                // For other types, directly create and save a new journal entry
                val newItem = JournalEntry(
                    title = action.name,
                    type = action.type,
                    scanId = activity.scanId,
                    dateTime = System.currentTimeMillis()
                )
                // The database insert runs on the IO dispatcher. updateJournal runs only after it
                // finishes, back on Main, so the refreshed list includes the new entry.
                MainScope().launch {
                    withContext(Dispatchers.IO) {
                        Vocabulary.appDb.journalDao().insert(newItem)
                        withContext(Dispatchers.Main) {
                            activity.updateJournal()
                        }
                    }
                }
            }
        }
    }
}

/*
 * Turns a temperature reading into display text and records it as a journal entry for the current
 * scan, stamped with the current time and saved through saveJournalEntry.
 */
package com.ixnonor.plantidentify.ui.activities

import com.ixnonor.plantidentify.models.JournalAction
import com.ixnonor.plantidentify.models.JournalEntry
import com.ixnonor.plantidentify.models.enums.TemperatureUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

internal fun JournalActivity.addTemperatureEntry(action: JournalAction, value: Float, unit: TemperatureUnit) {
    // The value is rounded to a whole number before the unit symbol is added, so 21.6f gives "22°"
    // followed by the unit's symbol.
    val content = "${value.roundToInt()}°${unit.symbol}"
    val entry = JournalEntry(
        title = action.name,
        type = action.type,
        data = content,
        scanId = scanId,
        dateTime = System.currentTimeMillis()
    )
    MainScope().launch {
        saveJournalEntry(entry)
    }
}

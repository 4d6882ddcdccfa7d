/*
 * Holds in-memory lists and small formatting helpers that screens use for pickers, reminder chips,
 * journal actions and sample content, with no storage or network access. The day and duration
 * pickers feed formatInterval, which turns a chosen number, one of the four duration labels and a
 * repeat flag into display text. Each list function builds a new collection on every call, so
 * callers may change what they get without affecting later calls.
 */
package com.ixnonor.plantidentify.repo

import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.models.GardenItem
import com.ixnonor.plantidentify.models.JournalAction
import com.ixnonor.plantidentify.models.ReminderChip
import com.ixnonor.plantidentify.models.VCategory
import com.ixnonor.plantidentify.models.enums.JournalActionType

/**
 * Index i holds the text of i + 1, so the picker offers "1" at index 0 through "30" at index 29.
 */
fun getPickerDays() =
    Array(30) { i ->
        try {
            (i + 1).toString()
        } catch (ex: Exception) {
            ""
        }
    }

/**
 * These labels must match the strings formatInterval compares against exactly; any other spelling
 * makes it return an empty string.
 */
fun getPickerDuration() = arrayOf("Days", "Weeks", "Months", "Years")

/**
 * With the default repeat of 0 the result is "Once". For example, formatInterval(2, "Weeks", 1)
 * gives "Every 2 weeks" and formatInterval(1, "Days", null) gives "Everyday".
 */
fun formatInterval(intervalNum: Int, intervalCycle: String, repeat: Int?=0): String {
    // repeat == 0 marks a one-time reminder; null counts as repeating
    val time = if(repeat==0) "Once" else {
        // A zero or negative interval on a repeating reminder yields an empty string.
        if (intervalNum > 0) {
            when (intervalCycle) {
                "Days" -> {
                    "${if (intervalNum == 1) "Everyday" else "Every $intervalNum days"}"
                }

                "Weeks" -> "${if (intervalNum == 1) "Every week" else "Every $intervalNum weeks"}"
                "Months" -> "${if (intervalNum == 1) "Every month" else "Every $intervalNum months"}"
                "Years" -> "${if (intervalNum == 1) "Every year" else "Every $intervalNum years"}"
                else -> ""
            }
        } else {
            ""
        }
    }
    return time
}

/**
 * Returns four sample entries sharing one name and differing only in their scan label.
 */
fun getGardenItems(): ArrayList<GardenItem> {
    val data = arrayListOf<GardenItem>()
    data.add(GardenItem("Ehretia acuminata R.Br.", "Scanned today"))
    data.add(GardenItem("Ehretia acuminata R.Br.", "Scanned on 25 Oct"))
    data.add(GardenItem("Ehretia acuminata R.Br.", "Scanned on 19 Dec 2021"))
    data.add(GardenItem("Ehretia acuminata R.Br.", "Scanned on 1 Jan 2021"))

    return data
}
fun getReminderTypes(): ArrayList<ReminderChip>{
    val data = arrayListOf<ReminderChip>()
    // Vocabulary.packageX is compared with one fixed package id. That package gets mushroom care
    // chips and every other package gets plant care chips; both lists have five chips, starting
    // with Water and ending with Other.
    if(Vocabulary.packageX=="mushroom.identifier.identification.wild") {
        data.add(ReminderChip("Water"))
        data.add(ReminderChip("Harvest"))
        data.add(ReminderChip("Check Humidity"))
        data.add(ReminderChip("Inspect"))
        data.add(ReminderChip("Other"))
    }
    else{
        data.add(ReminderChip("Water"))
        data.add(ReminderChip("Fertilize"))
        data.add(ReminderChip("Repot"))
        data.add(ReminderChip("Mist"))
        data.add(ReminderChip("Other"))
    }

    return data
}

/**
 * One journal action per JournalActionType, in that object's order, which the add-action popup
 * keeps. name is shown in the popup and stored as the entry's title; color is a colour resource id.
 */
fun getJournalActions(): List<JournalAction> = listOf(
    JournalAction(R.drawable.ic_journal_fertilizing, "Fertilizing", R.color.journal_fertilizing, "Fertilized", JournalActionType.JOURNAL_ACTION_FERTILIZING),
    JournalAction(R.drawable.ic_journal_watering, "Watering", R.color.journal_watering, "Watered", JournalActionType.JOURNAL_ACTION_WATERING),
    JournalAction(R.drawable.ic_journal_misting, "Misting", R.color.journal_misting, "Misted", JournalActionType.JOURNAL_ACTION_MISTING),
    JournalAction(R.drawable.ic_journal_humidifying, "Humidifying", R.color.journal_humidifying, "Humidified", JournalActionType.JOURNAL_ACTION_HUMIDIFYING),
    JournalAction(R.drawable.ic_journal_harvesting, "Harvesting", R.color.journal_harvesting, "Harvested", JournalActionType.JOURNAL_ACTION_HARVESTING),
    JournalAction(R.drawable.ic_journal_temperature, "Temperature", R.color.journal_temperature, "Temperature checked", JournalActionType.JOURNAL_ACTION_TEMPERATURE),
    JournalAction(R.drawable.ic_journal_lighting, "Lighting", R.color.journal_lighting, "Light adjusted", JournalActionType.JOURNAL_ACTION_LIGHTING),
    JournalAction(R.drawable.ic_journal_rotating, "Rotating", R.color.journal_rotating, "Rotated", JournalActionType.JOURNAL_ACTION_ROTATING),
    JournalAction(R.drawable.ic_journal_note, "Add note", R.color.journal_note, "Note added", JournalActionType.JOURNAL_ACTION_ADD_NOTE),
    JournalAction(R.drawable.ic_journal_photo, "Add photo", R.color.journal_photo, "Photo added", JournalActionType.JOURNAL_ACTION_ADD_PHOTO)
)

/**
 * Five fixed placeholder categories, returned in insertion order.
 */
fun getDummyCategories(): ArrayList<VCategory>{
    val data= arrayListOf<VCategory>()
    data.add(VCategory("Nouns"))
    data.add(VCategory("Adjenctive"))
    data.add(VCategory("Fruits"))
    data.add(VCategory("Animals"))
    data.add(VCategory("Verb"))

    return data;
}

/**
 * Always the rupee sign, whatever the locale.
 */
fun getCurrencySymbol(): String {
    return "₹"
}

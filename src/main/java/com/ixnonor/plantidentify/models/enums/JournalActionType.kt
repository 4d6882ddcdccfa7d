/*
 * Defines the string keys for journal action kinds, covering care tasks plus notes and photos.
 */
package com.ixnonor.plantidentify.models.enums

object JournalActionType {
    /**
     * Each constant's value is spelled exactly like its own name, so stored text matches the code.
     */
    const val JOURNAL_ACTION_FERTILIZING = "JOURNAL_ACTION_FERTILIZING"
    const val JOURNAL_ACTION_WATERING = "JOURNAL_ACTION_WATERING"
    const val JOURNAL_ACTION_MISTING = "JOURNAL_ACTION_MISTING"
    const val JOURNAL_ACTION_HUMIDIFYING = "JOURNAL_ACTION_HUMIDIFYING"
    const val JOURNAL_ACTION_HARVESTING = "JOURNAL_ACTION_HARVESTING"
    const val JOURNAL_ACTION_TEMPERATURE = "JOURNAL_ACTION_TEMPERATURE"
    const val JOURNAL_ACTION_LIGHTING = "JOURNAL_ACTION_LIGHTING"
    const val JOURNAL_ACTION_ROTATING = "JOURNAL_ACTION_ROTATING"
    /**
     * Notes and photos use the same key set as care tasks.
     */
    const val JOURNAL_ACTION_ADD_NOTE = "JOURNAL_ACTION_ADD_NOTE"
    const val JOURNAL_ACTION_ADD_PHOTO = "JOURNAL_ACTION_ADD_PHOTO"
}

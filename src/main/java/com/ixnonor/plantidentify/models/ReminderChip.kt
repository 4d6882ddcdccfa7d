package com.ixnonor.plantidentify.models

/** One reminder type offered as a chip, e.g. "Water". */
data class ReminderChip(
    val type: String
)

/*
 * Mutable, Serializable reminder record in which every property has a default, so ReminderData()
 * builds one with no arguments.
 */
package com.ixnonor.plantidentify.models

import java.io.Serializable

/**
 * Every property except id is nullable, so readers must handle null even though each default is
 * non-null.
 */
data class ReminderData(
    var id: Long = 0L,
    var intervalNum: Int? = 0,
    var intervalCycle: String? = "Days",
    var scheduleDateTime: Long? = 0L,
    var plantName: String? = "",
    var reminderType: String? = "",
    var notificationId: Int? = 0,
    var scanTableId: Long? = 0L,
    var repeat: Int? = 0,
    var visible: Int? = 0
) : Serializable

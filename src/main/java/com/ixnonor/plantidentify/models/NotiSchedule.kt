/*
 * Mutable schedule with a nullable notification count that defaults to 1, and Long start and end
 * times.
 */
package com.ixnonor.plantidentify.models

import java.io.Serializable

data class NotiSchedule(
    var noOfNotification: Int?=1,
    var startTime: Long,
    var endTime: Long,
    var currentData : String? = "")
    : Serializable

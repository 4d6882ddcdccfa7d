/*
 * Mutable serializable pair of a last-scan Long and a running Int count.
 */
package com.ixnonor.plantidentify.models

import java.io.Serializable

data class DailyScan(
    var lastScan: Long,
    var currentCount: Int
):Serializable

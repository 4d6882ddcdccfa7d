/*
 * Mutable serializable scan record with a timestamp, plant name, image path and results text.
 */
package com.ixnonor.plantidentify.models

import java.io.Serializable

data class IScanData(
    var scanTimeStamp: Long,
    var plantName: String,
    var imagePath: String,
    var scanResults: String
):Serializable

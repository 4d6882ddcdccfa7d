/*
 * Decides whether to use the camera2 API by reading the hardware level that the first listed
 * camera reports.
 */
package com.ixnonor.plantidentify.util

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

fun Context.allowCamera2Support(): Boolean {
    var shouldUseCamera2 = false
    val cameraManager = getSystemService(Context.CAMERA_SERVICE) as? CameraManager
    if (cameraManager != null) {
        // Only the first listed camera counts; an empty list gives false.
        val cameraId = cameraManager.cameraIdList.firstOrNull()
        if (cameraId != null) {
            val characteristics = cameraManager.getCameraCharacteristics(cameraId)
            val hardwareLevel =
                characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
            // FULL or LEVEL_3 gives true; LEGACY, LIMITED, EXTERNAL or a null level gives false.
            if (hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL ||
                hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3
            ) {
                shouldUseCamera2 = true
            }
        }
    }
    return shouldUseCamera2
}

/*
 * Checks a fixed set of runtime permissions for an activity and, when any is missing, either shows
 * an explanation dialog first or asks the system directly. Outcomes are reported through
 * PermissionCallback, which must be set before checkAndRequestPermissions for the granted or
 * declined path to reach anyone. The system's answer to the request goes to the activity under
 * requestCode rather than to this class.
 */
package com.ixnonor.plantidentify.util

import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionHelper(
    private val activity: Activity,
    private val permissions: Array<out String>,
    private val requestCode: Int
) {
    interface PermissionCallback {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }

    private var permissionCallback: PermissionCallback? = null

    fun setPermissionCallback(callback: PermissionCallback) {
        this.permissionCallback = callback
    }

    fun checkAndRequestPermissions() {
        val deniedPermissions = permissions.filterNot { permission ->
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        }

        if (deniedPermissions.isEmpty()) {
            permissionCallback?.onPermissionGranted()
        } else {
            // Explains first when any missing permission needs a rationale; OK then requests the
            // whole array, including permissions already held.
            if (deniedPermissions.any { permission ->
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                }) {
                showPermissionRationaleDialog()
            } else {
                requestPermissions()
            }
        }
    }

    private fun showPermissionRationaleDialog() {
        // Not cancelable, so the user must choose; Cancel reports a denial without asking the
        // system.
        AlertDialog.Builder(activity)
            .setTitle("Permission Required")
            .setMessage("This app requires permission to function properly.")
            .setPositiveButton("OK") { _, _ ->
                requestPermissions()
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                permissionCallback?.onPermissionDenied()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun requestPermissions() {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}

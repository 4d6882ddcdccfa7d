/*
 * Camera-only permission flow built on an ActivityResultLauncher: the listener runs at once when
 * the permission is held, otherwise a rationale dialog or the system prompt appears. Declining the
 * rationale leads to a dialog offering the app settings screen. Both dialogs call the listener
 * when they close if the permission is held by then, while the launcher's result goes to the
 * callback registered with it.
 */
package com.ixnonor.plantidentify.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

fun Context.hasCameraPermission(): Boolean =
    ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED


fun Activity.requestCameraPermission(
    activityResultLauncher: ActivityResultLauncher<String>,
    requestCode: Int,
    listener: () -> Unit
) {
    val permission = Manifest.permission.CAMERA
    if (ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        listener()
    } else {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            showRationaleDialog(permission, activityResultLauncher, listener)
        } else {
            // No rationale is needed, so the system prompt opens directly; its answer reaches the
            // launcher's registered callback, not listener.
            activityResultLauncher.launch(permission)
        }
    }
}

private fun Activity.showRationaleDialog(
    permission: String,
    activityResultLauncher: ActivityResultLauncher<String>,
    listener: () -> Unit
) {
    AlertDialog.Builder(this).setTitle("Camera Permission Needed")
        .setMessage("This app requires camera permission to function properly.")
        .setPositiveButton("OK") { dialog, _ ->
            activityResultLauncher.launch(permission)
        }.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
            // Cancel moves on to the settings offer rather than ending the flow.
            showSettingsDialog(listener)
        }.setOnDismissListener {
            // Runs on every dismissal, including after OK, but calls listener only once permission
            // is held; after OK the launcher's own callback gets the answer.
            if (hasCameraPermission()) listener()
        }.create().show()
}

private fun Activity.showSettingsDialog(listener: () -> Unit) {
    AlertDialog.Builder(this)
        .setTitle("Camera Permission Required")
        .setMessage("To use this app, you need to grant camera permission. Do you want to go to app settings to enable it?")
        .setPositiveButton("Settings") { dialog, _ ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.parse("package:" + packageName)
            intent.data = uri
            startActivity(intent)
        }.setNegativeButton("Cancel", null).setOnDismissListener {
            // The check runs when this dialog closes, which after Settings is as the settings
            // screen opens, before the user can change anything there.
            if (hasCameraPermission()) listener()
        }.create().show()
}

/*
 * Asks for exact-alarm special access on API 31 and above by opening the system's request screen,
 * tagged with request code 1001. When the activity passes back a result carrying that code,
 * handlePermissionResult checks the first grant result and, on denial, shows a dialog whose
 * positive button opens this app's details page in system settings. The only link between the two
 * public methods is the shared request code, so the caller must forward the code and results it
 * receives.
 */
package com.ixnonor.plantidentify.util

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog

object AlarmPermissionHandler {
    /**
     * Tags the request so handlePermissionResult can ignore results belonging to other requests.
     */
    private const val EXACT_ALARM_PERMISSION_REQUEST_CODE = 1001

    fun requestExactAlarmPermission(activity: Activity) {

        // Below API 31 (S) nothing is requested. Exact alarms are special access: the alarm
        // manager tells whether they are allowed, and only the system's settings screen grants them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {


           if (!(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()) {

               activity.startActivityForResult(
                    Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.fromParts("package", activity.packageName, null)),
                    EXACT_ALARM_PERMISSION_REQUEST_CODE
                )
            }
        }
    }


    fun handlePermissionResult(requestCode: Int, grantResults: IntArray, activity: Activity) {

        if (requestCode == EXACT_ALARM_PERMISSION_REQUEST_CODE) {

            // An empty results array shows no dialog; only an explicit non-granted first entry
            // counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                showPermissionDeniedDialog(activity)
            }
        }
    }

    private fun showPermissionDeniedDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle("Permission Denied")
            .setMessage("You need to enable permission in settings to use this feature.")
            .setPositiveButton("Go to Settings") { dialog, _ ->
                openAppSettings(activity)
                // Settings is launched before dismissing, so the dialog closes as the settings
                // screen opens.
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }


    private fun openAppSettings(activity: Activity) {
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI points the settings screen at this app rather than at a general
            // list.
            data = Uri.fromParts("package", activity.packageName, null)
        }
        activity.startActivity(intent)
    }
}

/*
 * Asks for storage and camera permissions through PermissionX and runs the callback only once all
 * of them are granted. Before the system prompt, denied permissions bring up this app's dialog,
 * whose Allow button opens PermissionX's reason dialog; permanently denied ones lead to a dialog
 * offering the app settings screen. When the request ends with every permission denied, another
 * dialog leads to the same settings screen.
 */
package com.ixnonor.plantidentify.util

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.ixnonor.plantidentify.R

object PermissionUtils {

    private val REQUIRED_PERMISSIONS = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    fun getPermissions(activity: FragmentActivity, onGranted: () -> Unit) {
        PermissionX.init(activity)
            .permissions(REQUIRED_PERMISSIONS)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                val title = activity.getString(R.string.need_permission)
                val message = activity.getString(R.string.need_storage_permission)
                // Two dialogs in sequence: this app's first, then PermissionX's reason dialog,
                // which continues the request, only after the user taps Allow here.
                showPermissionDialog(activity, title, message, deniedList) {
                    scope.showRequestReasonDialog(
                        deniedList,
                        activity.getString(R.string.allow_permissions),
                        activity.getString(R.string.allow)
                    )
                }
            }
            .onForwardToSettings { scope, deniedList ->
                showSettingsDialog(activity)
            }
            .request { allGranted, _, deniedList ->
                if (allGranted) {
                    onGranted()
                } else {
                    // containsAll requires all three to be denied; if only some are, nothing is
                    // shown and onGranted is not called.
                    if (deniedList.containsAll(REQUIRED_PERMISSIONS)) {
                        val title = activity.getString(R.string.permission_denied)
                        val message = activity.getString(R.string.permanently_denied_message)
                        showPermissionDialog(activity, title, message, deniedList) {
                            showSettingsDialog(activity)
                        }
                    }
                }
            }
    }

    private fun showPermissionDialog(
        context: Context, title: String, message: String,
        deniedList: List<String>, onAllowClick: () -> Unit
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(context.getString(R.string.allow)) { _, _ ->
            onAllowClick()
        }
        // The negative button reuses the permission_denied string as its label and only closes the
        // dialog.
        builder.setNegativeButton(context.getString(R.string.permission_denied)) { di, _ ->
            di.dismiss()
        }
        builder.setCancelable(false)
        builder.show()
    }

    private fun showSettingsDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.goto_settings))
        builder.setMessage(context.getString(R.string.permanently_denied_message))
        builder.setPositiveButton(context.getString(R.string.goto_settings)) { _, _ ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package URI makes the settings intent open this app's own details page.
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.data = uri
            context.startActivity(intent)
        }
        builder.setNegativeButton(context.getString(R.string.permission_denied)) { di, _ ->
            di.dismiss()
        }
        builder.setCancelable(false)
        builder.show()
    }
}

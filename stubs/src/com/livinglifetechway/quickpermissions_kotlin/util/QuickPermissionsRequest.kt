// Stand-in for the QuickPermissions-Kotlin library (com.livinglifetechway.quickpermissions_kotlin,
// not served by any registry here): only the members this app calls.
package com.livinglifetechway.quickpermissions_kotlin.util

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * One pending permission request of runWithPermissions. The denied callbacks get it so they can
 * [proceed] (ask again), [cancel], or [openAppSettings].
 */
class QuickPermissionsRequest internal constructor(
    private val activity: ComponentActivity,
    private val permissions: List<String>,
    private val options: QuickPermissionsOptions,
    private val onGranted: () -> Unit
) {

    /** Runs the block if everything is granted, otherwise asks through the activity's result registry. */
    internal fun start() {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onGranted()
            return
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "quick_permissions_" + nextKey.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { grants ->
            launcher.unregister()
            // An empty answer means the request was interrupted: nothing more happens.
            if (grants.isEmpty()) return@register
            val denied = missing.filter { grants[it] != true }
            when {
                denied.isEmpty() -> onGranted()
                denied.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } -> {
                    if (options.handleRationale) options.rationaleMethod?.invoke(this)
                }
                else -> options.permanentDeniedMethod?.invoke(this)
            }
        }
        launcher.launch(missing.toTypedArray())
    }

    /** Asks for the permissions again. */
    fun proceed() = start()

    /** Gives up: the block does not run. */
    fun cancel() {}

    /** Opens this app's page in the system settings, where the user can grant the permissions. */
    fun openAppSettings() {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", activity.packageName, null))
        )
    }

    private companion object {
        val nextKey = AtomicInteger()
    }
}

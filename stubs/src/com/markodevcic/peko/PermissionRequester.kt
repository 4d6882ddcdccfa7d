// Stand-in for the Peko permission library (com.markodevcic.peko, not served by any registry
// here): only the members this app calls.
package com.markodevcic.peko

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Asks for runtime permissions through the activity in front and reports one [PermissionResult]
 * per permission. Permissions that are already granted are reported Granted without asking.
 */
class PermissionRequester private constructor(private val appContext: Context) {

    /**
     * A cold flow: on collection it asks for the [permissions] that are not granted yet (through the
     * current activity's result registry, as a RequestMultiplePermissions contract) and then emits one
     * result per permission, in the order given.
     */
    fun request(vararg permissions: String): Flow<PermissionResult> = flow {
        val results = suspendCancellableCoroutine<List<PermissionResult>> { cont ->
            mainHandler.post {
                ask(permissions.toList()) { if (cont.isActive) cont.resume(it) }
            }
        }
        results.forEach { emit(it) }
    }

    /** Runs on the main thread. */
    private fun ask(permissions: List<String>, deliver: (List<PermissionResult>) -> Unit) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(appContext, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            deliver(permissions.map { PermissionResult.Granted(it) })
            return
        }
        val activity = currentActivity?.get()
        if (activity == null) {
            // No activity to ask through yet: ask as soon as one is started.
            pending.add { ask(permissions, deliver) }
            return
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "peko_request_" + nextKey.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { grants ->
            launcher.unregister()
            if (grants.isEmpty()) {
                deliver(listOf(PermissionResult.Cancelled))
            } else {
                deliver(permissions.map { permission ->
                    when {
                        permission !in missing || grants[permission] == true ->
                            PermissionResult.Granted(permission)
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) ->
                            PermissionResult.Denied.NeedsRationale(permission)
                        else -> PermissionResult.Denied.DeniedPermanently(permission)
                    }
                })
            }
        }
        launcher.launch(missing.toTypedArray())
    }

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())
        private val nextKey = AtomicInteger()
        private var requester: PermissionRequester? = null
        private var currentActivity: WeakReference<ComponentActivity>? = null
        private val pending = mutableListOf<() -> Unit>()

        /** Must be called (once is enough) before [instance]; tracks the activity in front. */
        fun initialize(context: Context) {
            if (requester != null) return
            val app = context.applicationContext as Application
            requester = PermissionRequester(app)
            app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = track(activity)
                override fun onActivityStarted(activity: Activity) {
                    track(activity)
                    if (activity is ComponentActivity && pending.isNotEmpty()) {
                        val waiting = pending.toList()
                        pending.clear()
                        waiting.forEach { it() }
                    }
                }
                override fun onActivityResumed(activity: Activity) = track(activity)
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {
                    if (currentActivity?.get() === activity) currentActivity = null
                }
            })
        }

        fun instance(): PermissionRequester =
            requester ?: throw IllegalStateException("PermissionRequester.initialize was not called")

        private fun track(activity: Activity) {
            if (activity is ComponentActivity) currentActivity = WeakReference(activity)
        }
    }
}

/*
 * Reads the dailyScan, appStatus, articles, chatbot and courses values and passes them to a
 * listener from the fetchAndActivate completion callback.
 */
package com.ixnonor.plantidentify.network

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.ixnonor.plantidentify.models.RCSetting

/**
 * Fetches and activates the remote config and hands the app's settings on as an RCSetting.
 * A failed fetch reaches onFetchFailure, where callers apply their own fallback.
 */
class FirebaseRemoteConfigHelper(val context: Context) {

    /**
     * One of the two methods runs once per fetchRemoteConfigData call, when the fetch task
     * completes.
     */
    interface OnFetchCompleteListener {
        fun onFetchComplete(rcSetting: RCSetting)
        fun onFetchFailure(exception: Exception)
    }

    fun fetchRemoteConfigData(listener: OnFetchCompleteListener) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // A fetch within 3600 seconds of the last successful one is answered from the cached
        // values.
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build()
        )
        // These defaults stand in for any key the server lacks; for example, dailyScan then reads
        // 2.
        remoteConfig.setDefaultsAsync(
            mapOf("dailyScan" to 2L, "appStatus" to "active", "articles" to "active", "chatbot" to "active", "courses" to "active")
        )
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // getLong is narrowed with toInt, which keeps only the low 32 bits of an
                // out-of-range value.
                listener.onFetchComplete(
                    RCSetting(
                        remoteConfig.getLong("dailyScan").toInt(),
                        remoteConfig.getString("appStatus"),
                        remoteConfig.getString("articles"),
                        remoteConfig.getString("chatbot"),
                        remoteConfig.getString("courses")
                    )
                )
            } else {
                // A failed task with no exception still reports one, so onFetchFailure never
                // receives null.
                listener.onFetchFailure(task.exception ?: Exception("Remote config fetch failed"))
            }
        }
    }
}

// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig; its SDK needs
// firebase-common's component runtime, not on the class path here): only the members the app
// calls.
package com.google.firebase.remoteconfig

/** Settings of [FirebaseRemoteConfig]: how long fetched values are reused before fetching again. */
class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {

    class Builder {
        private var minimumFetchIntervalInSeconds = 12 * 60 * 60L

        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder =
            apply { minimumFetchIntervalInSeconds = duration }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

// Stand-in for FirebaseApp of firebase-common (not on the class path here): only the members the
// app and the Firebase stand-ins in stubs/ call. It only holds the application context.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {

    companion object {
        @Volatile
        private var default: FirebaseApp? = null

        /** Creates the default app from [context]'s application context (once; later calls return it). */
        @JvmStatic
        @Synchronized
        fun initializeApp(context: Context): FirebaseApp? =
            default ?: FirebaseApp(context.applicationContext ?: context).also { default = it }

        /** The default app; throws IllegalStateException if [initializeApp] was not called. */
        @JvmStatic
        fun getInstance(): FirebaseApp =
            default ?: throw IllegalStateException(
                "Default FirebaseApp is not initialized. Call FirebaseApp.initializeApp(Context) first."
            )
    }
}

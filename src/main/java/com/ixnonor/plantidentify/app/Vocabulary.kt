package com.ixnonor.plantidentify.app

import android.app.Application
import android.content.res.Resources
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import com.ixnonor.plantidentify.BuildConfig
import com.ixnonor.plantidentify.repo.dbRoom.AppDatabase
import com.ixnonor.plantidentify.util.AppPref

/**
 * The Application: holds the app-wide database, preferences and package values that the screens
 * read through the companion. WorkManager is initialised on demand from this class.
 */
class Vocabulary : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        packageX = packageName
        resourcesX = resources
        appPref = AppPref(this)
        appDb = AppDatabase.getAppDataBase(this)!!
        FirebaseApp.initializeApp(this)
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    companion object {
        lateinit var appDb: AppDatabase
        lateinit var appPref: AppPref
        lateinit var packageX: String
        lateinit var resourcesX: Resources

        // Suffix that stored API keys carry in the preferences file (see AppPref.scrambleKey).
        const val SCRAMBLE_STRING = "#pl4nt"
        const val FILE_PROVIDER = BuildConfig.APPLICATION_ID + ".fileprovider"
    }
}

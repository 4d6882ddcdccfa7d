/*
 * Picks the first screen at launch. The saved language is applied to the context before anything
 * is inflated. Camera and contacts permissions are then requested through the Peko requester. A
 * grant replaces this screen with CameraActivity2, and a denial reveals the no-permission layout.
 * Of the two buttons, only buttonRequestPermissionTemp repeats the request.
 */
package com.ixnonor.plantidentify.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.markodevcic.peko.PermissionRequester
import com.markodevcic.peko.PermissionResult
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.databinding.ActivityStartupBinding
import com.ixnonor.plantidentify.ui.onboarding.language.ContextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartupActivity : AppCompatActivity() {
    lateinit var binding: ActivityStartupBinding
    lateinit var requester: PermissionRequester

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped before attaching so resources resolve in the chosen language
        // from the first lookup.
        super.attachBaseContext(ContextUtils.updateLocale(newBase, Vocabulary.appPref.getDefaultLanguage()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The requester must be initialized before instance() is called; getAllPermission relies
        // on requester being set here.
        PermissionRequester.initialize(applicationContext)
        requester = PermissionRequester.instance()

        val languageCode = Vocabulary.appPref.getDefaultLanguage()
        ContextUtils.updateLocale(this, languageCode)
        binding = ActivityStartupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The no-permission layout stays hidden until a request comes back Denied.
        binding.noPermissionLayout.visibility = View.GONE

        binding.buttonRequestPermission.setOnClickListener {
            Log.e("sdfkdjf", "cl")
        }

        binding.buttonRequestPermissionTemp.setOnClickListener {
            Log.e("sdfkdjf", "here")

            getAllPermission()
        }

        getAllPermission()
    }

    fun openCameraScreen() {
        val intent = Intent(applicationContext, CameraActivity2::class.java)
        // CLEAR_TOP together with finish() keeps this startup screen out of the back stack, so
        // Back from the camera does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    fun getAllPermission() {
        // lifecycleScope ends the request with the screen; a new screen asks again from onCreate.
        lifecycleScope.launch {
            // first() suspends until the requester emits its first result and ignores any later
            // emissions.
            requester.request(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_CONTACTS
            ).first().let { result ->
                withContext(Dispatchers.Main) {
                    // Branches are tested in order, so any result that is a Denied matches the
                    // Denied branch before the nested Denied cases are checked.
                    when (result) {
                        is PermissionResult.Granted -> {
                            val intent = Intent(applicationContext, CameraActivity2::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                            finish()
                        }

                        is PermissionResult.Denied -> {
                            binding.noPermissionLayout.visibility = View.VISIBLE
                            binding.buttonRequestPermission.visibility = View.VISIBLE
                            binding.buttonRequestPermissionTemp.visibility = View.GONE
                        }

                        is PermissionResult.Denied.NeedsRationale -> {
                        }

                        is PermissionResult.Denied.DeniedPermanently -> {
                        }

                        is PermissionResult.Cancelled -> {
                            print("request cancelled")

                        }
                    }
                   }
            }
        }
    }


    override fun onResume() {
        super.onResume()
    }

}

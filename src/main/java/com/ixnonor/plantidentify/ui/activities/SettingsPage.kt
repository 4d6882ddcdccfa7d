/*
 * Builds the settings screen. onCreate inflates the view binding and opens the "prefs.xml" shared
 * preferences. It then decides which rows are visible, using the package name and the premium flag
 * read through Vocabulary.appPref, and attaches a click listener to each row. Most listeners start
 * another screen with an Intent: the language picker, the store page, PrivacyAndTerms with a
 * "privacy" or "termsofuse" extra, a share chooser, or MainActivity for premium. The binding must
 * be set as content before any row is touched, and sharedPreferences must be assigned before the
 * premium row can be clicked.
 */
package com.ixnonor.plantidentify.ui.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.databinding.ActivitySettingsPageBinding
import com.ixnonor.plantidentify.ui.onboarding.MainActivity
import com.ixnonor.plantidentify.ui.onboarding.PrivacyAndTerms
import com.ixnonor.plantidentify.ui.onboarding.language.LanguageActivity
import com.ixnonor.plantidentify.util.hide
import com.ixnonor.plantidentify.util.show

class SettingsPage : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySettingsPageBinding
    /**
     * Opened in private mode under the name "prefs.xml"; in this screen only the premium listener
     * writes to it.
     */
    lateinit var sharedPreferences: SharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingsPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPreferences =
            getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)

        // Only the "en" case overrides the row text; any other language code keeps the text the
        // layout supplies.
        if (Vocabulary.appPref.getDefaultLanguage() == "en") {
            binding.tvChangeLanguage.text = "Change Language"
        }

        // The language row gets show() only when the running package name equals this exact id;
        // any other package id gets hide().
        if (packageName == "plant.identifier.app.gardening")
            binding.clickChangeLang.show()
        else binding.clickChangeLang.hide()

        // GONE rather than INVISIBLE, so the premium row takes no space for users who already have
        // premium.
        if (Vocabulary.appPref.isUserHasPremium()) {
            binding.clickGetPremium.visibility = View.GONE
        } else {
            binding.clickGetPremium.visibility = View.VISIBLE
        }
        try {

            binding.tvAppVersion.text = "1.0.36"


        } catch (e: Exception) {
        }

        binding.clickSetReminder.hide()
        binding.clickSetReminder.setOnClickListener {
        }

        binding.clickChangeLang.setOnClickListener {
            startActivity(Intent(applicationContext, LanguageActivity::class.java))

        }
        binding.clickRateUs.setOnClickListener {
            val con: Context = applicationContext
            try {
                Toast.makeText(
                    con, getString(R.string.please_add_review),
                    Toast.LENGTH_SHORT
                ).show()
                // The store link is the details URL plus the application_id string resource, read
                // through the application context.
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + con.resources
                    .getString(R.string.application_id))
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                // NO_HISTORY keeps the store screen off the back stack once the user leaves it,
                // and NEW_DOCUMENT together with MULTIPLE_TASK opens it in a separate task.
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                )
                // On ActivityNotFoundException this relaunches the same URL without the task
                // flags; if no app can open it then either, the catch below ends the tap.
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + con.resources.getString(
                            R.string.application_id))))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.clickPrivacyPolicy.setOnClickListener {
            try {
                val intent =
                    Intent(applicationContext, PrivacyAndTerms::class.java)
                // The extra key and value are the only difference from the terms listener below,
                // which passes "termsofuse" to the same activity.
                intent.putExtra("privacy", "privacy")
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.clickTerms.setOnClickListener {

            try {
                val intent = Intent(applicationContext, PrivacyAndTerms::class.java)
                intent.putExtra("termsofuse", "termsofuse")
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        binding.clickTellfriend.setOnClickListener {
            try {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"
                // The subject and the chooser title both use the enjoy_this_app string, and the
                // body is the store link built the same way as in the rate listener.
                sendIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    getString(R.string.enjoy_this_app)
                )
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + this.resources.getString(R.string.application_id)
                )
                startActivity(Intent.createChooser(sendIntent, getString(R.string.enjoy_this_app)))
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            }
        }
        binding.clickGetPremium.setOnClickListener {
            try {
                // Stores false under "premiumFromSettings" before opening MainActivity with the
                // "fromCardView" extra.
                sharedPreferences.edit().putBoolean("premiumFromSettings", false).apply()
                val intent = Intent(applicationContext, MainActivity::class.java)
                intent.putExtra("fromCardView", "fromCardView")
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

package com.ixnonor.plantidentify.ui.onboarding.language

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.databinding.ActivityLanguageBinding
import com.ixnonor.plantidentify.ui.activities.HomeActivity
import com.ixnonor.plantidentify.ui.onboarding.MainActivity

/**
 * Language choice, shown by SplashScreen on first launch (no "lang" stored yet) and by Settings.
 * Hosts LanguageFragment in langLayout.
 */
class LanguageActivity : AppCompatActivity() {

    lateinit var binding: ActivityLanguageBinding

    /** No language stored yet: the first launch, coming from SplashScreen. */
    private var firstLaunch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firstLaunch = Vocabulary.appPref.getDefaultLanguage() == ""
        binding.toolbar.title = "Choose language"
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.langLayout.id, LanguageFragment())
                .commit()
        }
    }

    /**
     * Stores [language] as pref "lang". On first launch the onboarding follows; from Settings Home
     * starts afresh, so its attachBaseContext and tabs take the new language.
     */
    fun onLanguageChosen(language: String) {
        Vocabulary.appPref.putData("lang", language)
        if (firstLaunch) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            val intent = Intent(this, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
        finish()
    }
}

/*
 * Builds the radio buttons at runtime from LANGUAGES, tags each with its code and checks one of
 * them. A click reads the checked button's tag and passes it to LanguageActivity.onLanguageChosen.
 * The fragment stores nothing itself.
 */
package com.ixnonor.plantidentify.ui.onboarding.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.databinding.CustomradioButtonBinding
import com.ixnonor.plantidentify.databinding.FragmentLanguageBinding
import java.util.Locale

/**
 * One radio button per language in radioGroup1; card_view confirms the choice. The stored
 * language (or else the device's, if listed, or else English) starts checked.
 */
class LanguageFragment : Fragment() {

    private lateinit var binding: FragmentLanguageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLanguageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textView.text = "Choose your language"
        binding.langTxt.text = "Continue"
        binding.progressWheel.visibility = View.GONE

        val stored = Vocabulary.appPref.getDefaultLanguage()
        val device = Locale.getDefault().language
        // Example: with nothing stored and device language "fr", "fr" starts checked. With device
        // language "ja", which is not listed, "en" does.
        val current = when {
            stored.isNotEmpty() -> stored
            LANGUAGES.any { it.first == device } -> device
            else -> "en"
        }
        for ((code, name) in LANGUAGES) {
            val radioButton = CustomradioButtonBinding.inflate(layoutInflater, binding.radioGroup1, false).root
            // Every button comes from the same layout. A fresh id lets RadioGroup.check and
            // checkedRadioButtonId tell them apart.
            radioButton.id = View.generateViewId()
            radioButton.text = name
            // The tag holds the language code that the click handler reads back.
            radioButton.tag = code
            binding.radioGroup1.addView(radioButton)
            // This runs after addView, so the group can find the button by its id.
            if (code == current) binding.radioGroup1.check(radioButton.id)
        }

        binding.cardView.setOnClickListener {
            // With nothing checked the id is -1, the lookup returns null and the click does
            // nothing.
            val checked = binding.radioGroup1.findViewById<RadioButton>(binding.radioGroup1.checkedRadioButtonId)
                ?: return@setOnClickListener
            binding.progressWheel.visibility = View.VISIBLE
            (activity as? LanguageActivity)?.onLanguageChosen(checked.tag as String)
        }
    }

    /**
     * The list order is the order of the buttons on screen.
     */
    companion object {
        /** Language code and its name in that language. */
        val LANGUAGES = listOf(
            "en" to "English",
            "es" to "Español",
            "fr" to "Français",
            "de" to "Deutsch",
            "pt" to "Português",
            "it" to "Italiano",
            "hi" to "हिन्दी"
        )
    }
}

/*
 * Inflates a screen with one WebView and loads one of two fixed legal pages into it, with
 * JavaScript on.
 */
package com.ixnonor.plantidentify.ui.onboarding

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.ixnonor.plantidentify.databinding.ActivityPrivacyAndTermsBinding

/** Shows the privacy policy (extra "privacy") or the terms of use (extra "termsofuse"). */
class PrivacyAndTerms : AppCompatActivity() {

    lateinit var binding: ActivityPrivacyAndTermsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyAndTermsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val webView = binding.privacyandtermsWebview
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to a
        // browser.
        webView.webViewClient = WebViewClient()
        // Only the presence of "termsofuse" is checked. Any other intent, with "privacy" or with
        // no extra at all, loads the privacy page.
        webView.loadUrl(if (intent.getStringExtra("termsofuse") != null) TERMS_URL else PRIVACY_URL)
    }

    companion object {
        const val PRIVACY_URL = "https://legal.example/privacy.html"
        const val TERMS_URL = "https://legal.example/terms.html"
    }
}

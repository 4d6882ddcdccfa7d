/*
 * Shows the page named by the "url" extra in a WebView with JavaScript and DOM storage enabled.
 * The activity closes itself if setup throws.
 */
package com.ixnonor.plantidentify.ui.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ixnonor.plantidentify.databinding.ActivityWebViewBinding
import com.ixnonor.plantidentify.util.setBottomMargin

class WebViewActivity : AppCompatActivity() {

    lateinit var binding: ActivityWebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            // getStringExtra yields null when the extra is absent, and toString() then turns it
            // into the text "null" instead of throwing.
            initializeWebPage(intent.getStringExtra("url").toString())
        } catch (e: Exception) {
            finish()
        }

    }


    private fun initializeWebPage(url: String) {

        binding.webview.visibility = View.VISIBLE

        val webSetting = binding.webview.settings
        webSetting.javaScriptEnabled = true
        webSetting.domStorageEnabled = true


        binding.webview.loadUrl(url)
        Log.e("adihalsd", "" + binding.webview.url)
        // The margin is applied after loadUrl, so it does not delay the start of the load.
        binding.webview.setBottomMargin(200)
    }
}

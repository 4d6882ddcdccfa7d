/*
 * Hosts a web chat page in a WebView and feeds it spoken questions. onCreate inflates the layout
 * and loads a page URL built from the package name plus parameters from BaseValues, with a loading
 * overlay shown until a page finishes. The page asks for voice input by navigating to a link
 * containing "/activateVoiceSearch". The WebViewClient catches that link and starts the system
 * speech recognizer. The first recognized phrase is then passed back by calling the page's
 * askQuestion function.
 */
package com.ixnonor.plantidentify.ui.activities

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.databinding.ActivityAichatBinding
import com.ixnonor.plantidentify.ui.onboarding.BaseValues
import com.ixnonor.plantidentify.util.adjustLayoutAndScrollOnKeyboardVisibility
import com.ixnonor.plantidentify.util.hide
import com.ixnonor.plantidentify.util.show
import com.ixnonor.plantidentify.util.toast
import org.json.JSONObject

class AIChatActivity : AppCompatActivity() {
    lateinit var binding: ActivityAichatBinding
    private lateinit var voiceToTextLauncher: ActivityResultLauncher<Intent>

    init {
        // Registering in the initializer meets the Activity Result API rule that launchers be
        // registered before the activity reaches STARTED; registering later throws.
        voiceToTextLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    if (it != null) {
                        // Only the first entry of EXTRA_RESULTS is used, which is the recognizer's
                        // most confident match.
                        val sttResult=it.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.get(0)
                        // Null or empty text sends nothing to the page.
                        if (!sttResult.isNullOrEmpty() && sttResult.isNotEmpty()) {
                            // Quote the spoken text so it is passed to the page as a string literal
                            binding.webview.evaluateJavascript("javascript:askQuestion(${JSONObject.quote(sttResult)})", null)
                        }

                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAichatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeWebPage()
        binding.webview.adjustLayoutAndScrollOnKeyboardVisibility()
    }

    /**
     * Asks for the free-form language model, which suits dictated questions. If no installed app
     * handles the intent, launch throws ActivityNotFoundException and a toast is shown instead.
     */
    fun startVoiceRecognition() {
        val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        }
        try {
             voiceToTextLauncher.launch(speechRecognizerIntent)
        } catch (e: ActivityNotFoundException) {
            toast("Speech recognition not supported on your device")
        }

    }

    /**
     * Called with true before the page loads and with false from onPageFinished.
     */
    fun showLoading(stat: Boolean) {
        if (stat) {
            binding.loadingLayout.show()
        } else {
            binding.loadingLayout.hide()
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initializeWebPage() {
        showLoading(true)
        binding.webview.visibility = View.VISIBLE
        val setting = binding.webview.settings
        // JavaScript must be on for evaluateJavascript to reach the page's askQuestion function.
        setting.javaScriptEnabled = true
        setting.domStorageEnabled = true
        val baseValues = BaseValues(this.applicationContext)
        var packageName = this.packageName
        var dataToSend = baseValues.append_UrlParameters()
        Log.e("dkljfd", dataToSend.toString())
        Vocabulary.appPref.isUserHasPremium()
        // dataToSend follows the package name with no separator, so any separator has to come from
        // the string that append_UrlParameters returns.
        val url= "https://chat.example/today/bots/ketoOrNot/genesisAI.php?appname=$packageName$dataToSend"
        binding.webview.loadUrl(url)
        Log.e("adihalsd", binding.webview.url.toString())
        binding.webview.webViewClient = object : WebViewClient() {
            @RequiresApi(21)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val urlstr: Uri = request.url
                Log.e("ljdfhckdjhf", urlstr.toString())
                // Only the voice-search link is acted on; every navigation is kept out of the WebView
                if (request.url.toString().contains("/activateVoiceSearch")){
                    startVoiceRecognition()
                }
                // Returning true tells the WebView the app handled the request, so the page stays
                // put. The initial loadUrl call does not pass through this method.
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) { // Page loading started
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) { // Page loading finished
                super.onPageFinished(view, url)
                // This can run once per finished page load, and hiding an overlay that is already
                // hidden changes nothing.
                showLoading(false)
                Log.e("dflsjkfsd", url.toString())
            }
        }
    }



}

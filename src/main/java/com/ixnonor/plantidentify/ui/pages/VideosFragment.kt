/*
 * Hosts a WebView that shows a bundled HTML home page and turns links clicked inside it into
 * native screens. The page URL carries the app package name and query parameters from BaseValues,
 * with extra flags added for premium users. The WebViewClient intercepts navigation: video
 * category links open VideoPlayerActivity with the trailing id, links containing "/premium" open
 * MainActivity, and because it always returns true the WebView follows no link itself. After each
 * page finishes loading, a bottom padding is injected as CSS and also set on the WebView.
 */
package com.ixnonor.plantidentify.ui.pages

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.databinding.FragmentWebCommonBinding
import com.ixnonor.plantidentify.ui.activities.VideoPlayerActivity
import com.ixnonor.plantidentify.ui.onboarding.BaseValues
import com.ixnonor.plantidentify.ui.onboarding.MainActivity

class VideosFragment : Fragment(R.layout.fragment_web_common) {
    lateinit var binding: FragmentWebCommonBinding
    lateinit var sharedPreferences: SharedPreferences

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentWebCommonBinding.bind(view)
        initializeWebPage()

    }

    private fun initializeWebPage() {
        binding.webview.visibility = View.VISIBLE

        val webSettings: WebSettings = binding.webview.settings
        // JavaScript is needed both by the bundled page and by the javascript: URL run in
        // onPageFinished; DOM storage allows the page to use localStorage.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        Log.e("adihalsd", "${binding.webview.url}")

        var params = BaseValues(context)

        val packageName =requireContext().packageName
        // The parameter string is appended directly after the package name with no separator of
        // its own, so its own leading characters shape the query string.
        var isUserPremium : String =params.append_UrlParameters()
        if (Vocabulary.appPref.isUserHasPremium()){

            // For example, with package "a.b" and parameters "&x=1", a premium user loads
            // newhome.html?appname=a.b&x=1&data=1&datanew=1.
            isUserPremium = isUserPremium + "&data=1&datanew=1";
        }
        else{

            isUserPremium = isUserPremium
        }

        binding.webview.loadUrl("file:///android_asset/onboarding/newhome.html"+"?appname="+packageName+""+isUserPremium)

        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Log.e("ljdfhckdjhf", url.toString())
                if (url!!.contains("http://videos.example/videoCategory/")) {
                    // Take the part after the video category prefix
                    val parts = url.split("http://videos.example/videoCategory/")
                    // Takes the text after the first prefix occurrence, so a link ending in the
                    // prefix plus "42" passes "42" as the id.
                    val id = parts[1]
                    // Start the VideoPlayerActivity with the video ID
                    val intent = Intent(requireContext(), VideoPlayerActivity::class.java)
                    intent.putExtra("data", id)
                    startActivity(intent)
                }


                // Not exclusive with the video check: a URL matching both starts both activities.
                if (url.contains("/premium")) {
                    try {
                        val mainContext = context
                        val intent = Intent(mainContext, MainActivity::class.java)
                        intent.putExtra("fromCardView", "fromCardView")
                        mainContext!!.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // True cancels the WebView's own navigation for every URL, so links matching
                // neither check do nothing.
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)


            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                val scale = resources.displayMetrics.density
                // Converts 50 dp to pixels; at density 2.0 this gives 100 px.
                val heightInPx = (50 * scale).toInt()

                // Inject CSS to add padding to the body
                val css = "javascript:(function() { var style = document.createElement('style'); " +
                        "style.innerHTML = 'body { padding-bottom: ${heightInPx}px; }'; " +
                        "document.head.appendChild(style); })();"
                // A javascript: URL runs the script in the current page, adding one more style
                // element on each finished load.
                binding.webview.loadUrl(css)

                // Add the same bottom padding to the WebView itself
                binding.webview.setPadding(0, 0, 0, heightInPx)
            }

        }

    }


}

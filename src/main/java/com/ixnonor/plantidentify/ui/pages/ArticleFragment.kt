/*
 * Shows an article inside a WebView by loading a bundled HTML player page. When the view is
 * created, getArticlesFromAPI checks the article cache in ApiPrefCache. If the cache is empty, it
 * shows a spinner overlay, fetches JSON through Retrofit, parses the "articles" array into
 * InfoArticle objects, caches them and then calls initializeWebPage. Otherwise it calls
 * initializeWebPage directly. initializeWebPage builds an asset URL from the first cached article
 * plus BaseValues parameters and premium flags. The WebViewClient hides the overlay when the page
 * finishes and handles links that contain "/premium".
 */
package com.ixnonor.plantidentify.ui.pages

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary.Companion.appPref
import com.ixnonor.plantidentify.databinding.FragmentWebCommonBinding
import com.ixnonor.plantidentify.models.InfoArticle
import com.ixnonor.plantidentify.network.ApiService
import com.ixnonor.plantidentify.repo.ApiPrefCache
import com.ixnonor.plantidentify.ui.onboarding.BaseValues
import com.ixnonor.plantidentify.ui.onboarding.MainActivity
import com.ixnonor.plantidentify.util.setBottomMargin
import com.ixnonor.plantidentify.util.hide
import com.ixnonor.plantidentify.util.show
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ArticleFragment : Fragment(R.layout.fragment_web_common) {

    /**
     * Set in onViewCreated; showLoading and initializeWebPage read it, so they must not run before
     * the view is created.
     */
    lateinit var binding: FragmentWebCommonBinding
    lateinit var sharedPreferences: SharedPreferences


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentWebCommonBinding.bind(view)

        // This preferences file is separate from appPref and is only written when a premium link
        // is tapped.
        sharedPreferences = requireContext().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)

        getArticlesFromAPI()
    }

    /**
     * true shows the overlay and plays the spinner GIF through Glide, which is tied to this
     * fragment's lifecycle; false only hides the overlay.
     */
    fun showLoading(stat: Boolean) {
        if (stat) {
            binding.loadingLayout.show()
            Glide.with(this)
                .asGif()
                .load(R.drawable.spinner_anim)
                .into(binding.imgLoad)
        } else {
            binding.loadingLayout.hide()
        }
    }

    private fun initializeWebPage() {
        binding.webview.visibility = View.VISIBLE
        val webSettings: WebSettings = binding.webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        //getting current lang from preference
        val lang = appPref.getData("lang")

        //getting urlParamaters using BaseValues
        val baseVl = BaseValues(context)
        val appn = requireContext().packageName

        // The returned string is appended verbatim after the id in the page URL.
        val params = baseVl.append_UrlParameters()

        Log.e("dkljfd", "$params")

        // Uses the first cached article, so the cache must hold at least one entry or this throws.
        val id = ApiPrefCache(requireContext()).getArticleInfoArray()[0].id

        val heading = ApiPrefCache(requireContext()).getArticleInfoArray()[0].heading

        // For example, with id "42" the URL contains "&id=42" followed directly by params; the
        // lang, country and theme values are fixed here rather than taken from lang above.
        var url = "file:///android_asset/player/readStandalone.html?testss=1&appname=${appn}" +
                "&apptitle=${heading}&loadcount=69&lang=en&simcountry=IN" +
                "&android&notch&notif&themeColour=41EC8A&_id=1&id=${id}$params"

        if (appPref.isUserHasPremium()) {
            // premium users get the full article data
            url += "&data=1&datanew=1"
        }

        //loading direct HTML PAGE
        binding.webview.loadUrl(url)
        Log.e("adihalsd", "${binding.webview.url}")

        binding.webview.setBottomMargin(200)
        // onPageFinished ends the loading state that getArticlesFromAPI starts when it has to
        // fetch.
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.e("dflsjkfsd", "$url")
                showLoading(false)
            }

            // Returning true for every request stops the WebView from navigating itself, so a link
            // only has an effect if its URL contains "/premium".
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                Log.e("ljdfhckdjhf", "${request.url}")
                if (request.url.toString().contains("/premium")) {
                    try {
                        // The flag is written before MainActivity is started, so it is already
                        // stored when that activity opens.
                        sharedPreferences.edit().putBoolean("premiumFromSettings", false).apply()

                        //when user click premium inside webview so we open premium FROM HOME
                        //using MainActivity as intermediate
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("fromCardView", "fromCardView")
                        // If the fragment is detached, context is null and this throws; the catch
                        // below logs the error and the tap is ignored.
                        context!!.startActivity(intent)

                        Log.e("ljdfhckdjhf", "here")

                    } catch (e: Exception) {
                        Log.e("ljdfhckdjhf", "exception -> ${e.message}")
                        e.printStackTrace()
                    }
                }
                return true
            }
        }
    }

    /**
     * Fetches only when the cache is empty, so a stored article list is reused on every later
     * visit without a network call.
     */
    fun getArticlesFromAPI() {

        Log.e("ldkfcjldfkjdd", "getArticleFromAPi called")

        if (ApiPrefCache(requireContext()).getArticleInfoArray().isEmpty()
        ) {
            Log.e("ldkfcjldfkjdd", "INSIDE  IF CONDITION")
            showLoading(true)
            //set api config

            //getting urlParamaters using BaseValues
            val baseVl = BaseValues(context)
            var appnUr = requireContext().packageName

            var l = baseVl.append_UrlParameters()

            // The premium suffix is part of the request URL, so premium and non-premium users get
            // different responses.
            if (appPref.isUserHasPremium()) {
                // premium users get the full article data
                l += "&data=1&datanew=1"
            }

            Log.e("dsfjhdf1", "${baseVl.urlParameters}")
            Log.e("dsfjhdf2", "${baseVl.append_UrlParameters()}")

            // For example, if l is "&x=1" and the user has premium, the URL ends
            // "&x=1&data=1&datanew=1&appname=" followed by the package name.
            val loopyUrl = "https://loopy-data.example/loopy/loopydata.php?ajax" +
                    "&appname=$appnUr" + l +
                    "&appname=" + appnUr

            Log.e("askdfsdja", "$loopyUrl")

            //loading from loopydataAPI

            val retrofit: Retrofit = Retrofit.Builder()
                .baseUrl("https://articles-api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val apiService = retrofit.create(ApiService::class.java)

            val call = apiService.getDataObject(
                loopyUrl
            )
            // The request runs asynchronously; Retrofit on Android delivers these callbacks on the
            // main thread, so they can touch views directly.
            call.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    try {
                        // Retrofit gives a null body for non-2xx responses; then nothing is cached,
                        // the page is not loaded and the loading overlay is hidden.
                        if (response.body() != null) {
                            val obj: JsonObject = response.body()!!
                            // A missing "articles" key or a value that is not an array throws, and
                            // the catch below handles it.
                            val obCustmov = obj.get("articles").asJsonArray

                            val gson = Gson()
                            val listType = object : TypeToken<List<InfoArticle?>?>() {}.type
                            // Gson builds an ArrayList for a List type, which is why this cast
                            // succeeds.
                            val articles = gson.fromJson<Any>(obCustmov, listType) as ArrayList<InfoArticle>

                            // If the fragment is detached before the response arrives,
                            // getContext() is null and this throws into the catch.
                            ApiPrefCache(getContext()!!).saveArticleInfoData(articles)
                            // If the response held an empty array, the [0] lookup inside
                            // initializeWebPage throws, and the catch clears the list and hides
                            // the overlay.
                            initializeWebPage()

                            Log.e("ldkfcjldfkjdd", "${response.raw().request().url()}")
                        } else {
                            showLoading(false)
                        }

                    } catch (e: Exception) {
                        // A parse failure clears the stored article list and hides the loading
                        // overlay, the same as a network failure.
                        appPref.putData("json_article_list", "")
                        showLoading(false)
                        Log.e("ldkfcjldfkjdd", "exception ${e.message}")
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    // A network failure leaves the cache empty, so the next call to
                    // getArticlesFromAPI tries the fetch again.
                    appPref.putData("json_article_list", "")
                    showLoading(false)
                    Log.e("ldkfcjldfkjdd", "${t.message}")
                }
            })
        } else {
            Log.e("ldkfcjldfkjdd", "getArticleInfoArray NOT EMPTY")
            ApiPrefCache(requireContext()).getArticleInfoArray()
            // The cache is non-empty on this branch, so the [0] lookups in initializeWebPage
            // succeed.
            initializeWebPage()
        }
    }
}

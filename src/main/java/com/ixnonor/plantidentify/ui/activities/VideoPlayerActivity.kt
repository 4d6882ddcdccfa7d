/*
 * Plays videos in a WebView through a bundled HTML player page, building the page's query string
 * from intent extras and app state. onCreate reads the extras into the fields, then
 * initializeWebPage builds one of three URL shapes: a learning-series URL, a category URL, or a
 * single-video URL built from a Gson-parsed VideoItem. A WebViewClient then intercepts every
 * navigation from the page. Favourite toggle and check requests carry a URL-encoded JSON VideoItem
 * and are handled against the favourites DAO in coroutines, while premium links open MainActivity.
 * The fields must be set before initializeWebPage runs, because it reads isLearningPlayer,
 * category and videoItem.
 */
package com.ixnonor.plantidentify.ui.activities

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.databinding.ActivityVideoPlayerBinding
import com.ixnonor.plantidentify.models.VideoItem
import com.ixnonor.plantidentify.repo.ApiPrefCache
import com.ixnonor.plantidentify.ui.onboarding.BaseValues
import com.ixnonor.plantidentify.ui.onboarding.MainActivity
import com.ixnonor.plantidentify.util.setWebSettings

import java.net.URLDecoder
import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoPlayerActivity : AppCompatActivity() {
    /**
     * Set to true only when the playerLearningfragment extra is true, which selects the learning
     * URL branch and skips reading data and videoItem.
     */
    var isLearningPlayer:Boolean = false
    var category = ""
    var ycode = ""
    /**
     * Assigned only when the videoItem extra parses without throwing, and read only when category
     * ends up empty.
     */
    lateinit var videoItem: VideoItem
    lateinit var binding: ActivityVideoPlayerBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent.getBooleanExtra("playerLearningfragment", false)) {
            isLearningPlayer = true
            initializeWebPage()

        } else {

            try {
                // toString on a missing extra yields the text "null", so the next check turns that
                // back into an empty category.
                category = intent.getStringExtra("data").toString()
                Log.e("asdkljsladd", "category = $category")
                if (category == "null")
                    category = ""
            } catch (e: Exception) {

            }

            try {
                // Parse failures are swallowed, leaving videoItem unassigned; onCreate still goes
                // on to initializeWebPage.
                videoItem = Gson().fromJson(
                    intent.getStringExtra("videoItem").toString(),
                    VideoItem::class.java
                )
                Log.e("asdkljsladd", "videoItem = $videoItem")
            } catch (e: Exception) {

            }

            initializeWebPage()
        }

    }

    /**
     * Uses form encoding, so spaces become plus signs, for example "a b&c" becomes "a+b%26c".
     */
    fun String.encode(): String {
        return URLEncoder.encode(this, "UTF-8")
    }

    /**
     * Makes the WebView visible, applies the shared settings and loads the player page with a
     * query chosen by mode. It then installs the client that handles the page's callback URLs.
     */
    private fun initializeWebPage() {
        binding.webview.visibility = View.VISIBLE
        val webView = binding.webview
        setWebSettings(webView)

        var lurl = ""

        val baseValues = BaseValues(applicationContext)
        // This suffix from BaseValues is appended to every URL this method builds; the premium
        // flags below are added to it only outside the learning branch.
        var params = baseValues.append_UrlParameters()

        // Only built for the learning player, since it needs the "code" and "title" extras
        val learningPlayerUrl = if (isLearningPlayer) {
            "file:///android_asset/player/playUnified.html?" +
                    "lurl=${URLEncoder.encode(getSharedPreferences(packageName, MODE_PRIVATE).getString("currentPlanName", ""), "UTF-8")}" +
                    "&ycode=${URLEncoder.encode(intent.getStringExtra("code").orEmpty(), "UTF-8")}" +
                    "&ytitle=${URLEncoder.encode(intent.getStringExtra("title").orEmpty(), "UTF-8")}" +
                    "&ypos=${intent.getIntExtra("videoPos", 0)}" +
                    "&learnSeries" +
                    "&autoPlay" +
                    "&autoPlay" +
                    "&rstream" +
                    "&videos" +
                    "&backstack=true" +
                    params
        } else {
            ""
        }


        // The learning URL takes its lurl from the currentPlanName preference, along with the
        // code, title and videoPos extras, all encoded except the integer position.
        if (isLearningPlayer) {
            lurl = learningPlayerUrl
            Log.e("lessontest",lurl)
            binding.webview.loadUrl(lurl)
        } else {
            // Premium users get the extra data flags on both the category URL and the single-video
            // URL.
            if (Vocabulary.appPref.isUserHasPremium())
                params += "&data=1&datanew=1"
            // The category value goes into the query as it is, without the URL encoding applied to
            // the fields in the single-video branch.
            if (category != "") {
                binding.webview.loadUrl(
                    "file:///android_asset/player/playUnified.html?lurl=" + category +
                            params +
                            "&autoPlay" +
                            "&rstream" +
                            "&videos" +
                            "&backstack=true"
                )

            } else {
                // A blank video id loads nothing. The lurl here is a random entry from the cached
                // categories list, so it can differ on each load, and random() throws
                // NoSuchElementException if that list is empty.
                if (videoItem.id != "") {
                    Log.e("aslkj", "vidItem")

                    binding.webview.loadUrl(
                        "file:///android_asset/player/playUnified.html?" +
                                "ycode=${videoItem.id.encode()}" +
                                "&ytitle=${formatLurl(videoItem.title).encode()}" +
                                params +
                                "&ypub=${videoItem.publisher.encode()}" +
                                "&autoPlay" +
                                "&rstream" +
                                "&videos" +
                                "&backstack=true" +
                                "&nameinapp=${videoItem.title.encode()}" +
                                "&lurl=${
                                    formatLurl(
                                        ApiPrefCache(applicationContext).getCategoriesList().random().category).encode()
                                }")

                }
            }
        }


        // WebView.getUrl returns null when no page has been loaded, so this logs "null" in that
        // case.
        Log.e("adihalsds", binding.webview.url.toString())

        binding.webview.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            // Every path returns true, so the WebView never follows a link on its own; player
            // pages are reloaded explicitly and other URLs only trigger side effects.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Log.e("ljdfhckdjhf", url.toString())
                // Throws if the WebView passes a null URL.
                val urlStr = url!!
                // Everything after the toggle prefix is URL-decoded into JSON and parsed as the
                // VideoItem to toggle.
                if (urlStr.contains("http://thecookbk.com/toggleVideoFav/")) {
                    val json = URLDecoder.decode(
                        urlStr.split("http://thecookbk.com/toggleVideoFav/")[1],
                        "UTF-8"
                    )
                    Log.e("dklfhldsf", json.toString())
                    val videoItem = Gson().fromJson(json, VideoItem::class.java)
                    Log.e("lkfshfl", videoItem.toString())

                        // MainScope is not tied to this activity's lifecycle, so the work keeps
                        // running after the activity finishes.
                        MainScope().launch {

                            withContext(Dispatchers.IO) {
                                if (!Vocabulary.appPref.isUserHasPremium()) {
                                    // Non-premium users may toggle only while the stored count is
                                    // 0. For example, count 0 toggles the item and sets the count
                                    // to 1, and the next toggle opens MainActivity with the
                                    // fromCardView extra instead.
                                    if (Vocabulary.appPref.getFavouritesCount() == 0) {
                                        Vocabulary.appDb.vidFavDao().toggleFav(videoItem)

                                        Vocabulary.appPref.setFavouriteCount((Vocabulary.appPref.getFavouritesCount() + 1))

                                    } else {
                                        val intent =
                                            Intent(applicationContext, MainActivity::class.java)
                                        intent.putExtra("fromCardView", "fromCardView")
                                        startActivity(intent)

                                    }

                                } else {
                                    // Premium toggles do not touch the favourites counter.
                                    Vocabulary.appDb.vidFavDao().toggleFav(videoItem)
                                }


                            }


                        }

                }

                // Because navigation is always cancelled, player URLs have to be loaded again by
                // hand to actually open.
                if (urlStr.contains("file:///android_asset/player/playUnified")) {
                    binding.webview.loadUrl(urlStr)
                }
                // The DAO lookup runs on IO, and the result is pushed back to the page's
                // setFavStatus on the main thread, which evaluateJavascript needs.
                if (urlStr.contains("http://thecookbk.com/checkVideoFav/")) {
                    Log.e("ljdfhckdjhf", "checkVideoFav")
                    val json = URLDecoder.decode(
                        urlStr.split("http://thecookbk.com/checkVideoFav/")[1],
                        "UTF-8"
                    )
                    val videoItem = Gson().fromJson(json, VideoItem::class.java)

                    Log.e("lkfshfl-1", videoItem.toString())

                        MainScope().launch {
                            withContext(Dispatchers.IO) {
                                val isAvailable = Vocabulary.appDb.vidFavDao().getVideoItemById(videoItem.id)
                                Log.e("djhksjf", isAvailable.toString())
                                withContext(Dispatchers.Main) {
                                    try {
                                        // Only a first row whose favStat equals "1" reports true.
                                        // A null or empty result throws here and falls through to
                                        // the catch, which reports false.
                                        if (isAvailable!![0]!!.favStat == "1") {
                                            Log.e("djhksjf", "11111")
                                            binding.webview.evaluateJavascript(
                                                "setFavStatus('${videoItem.id}',true)",
                                                null
                                            )
                                        } else {
                                            Log.e("djhksjf", "222222")
                                            binding.webview.evaluateJavascript(
                                                "setFavStatus('${videoItem.id}',false)",
                                                null
                                            )
                                        }
                                    } catch (e: Exception) {
                                        Log.e("djhksjf", "3333333 ${e.message}")
                                        binding.webview.evaluateJavascript(
                                            "setFavStatus('${videoItem.id}',false)",
                                            null
                                        )
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }

                }

                // This check runs after the others, so a URL that matches an earlier prefix and
                // also contains "/premium" gets both handlings.
                if (urlStr.contains("/premium")) {
                    try {
                        val intent = Intent(applicationContext, MainActivity::class.java)
                        intent.putExtra("fromCardView", "fromCardView")
                        startActivity(intent)

                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return true
                    }

                }

                return true
            }
        }
    }

    /**
     * Only trims surrounding whitespace; for example "  Herbs " becomes "Herbs".
     */
    fun formatLurl(lurl: String): String {
        var category = lurl
        category = category.trim()
        return category
    }

    fun lessonPlayer(){
    }
}

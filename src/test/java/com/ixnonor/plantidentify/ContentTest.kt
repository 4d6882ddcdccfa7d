/*
 * Robolectric tests for the content screens. Tab fragments are hosted in a plain
 * AppCompatActivity, and links are fed to each WebView's client through shouldOverrideUrlLoading.
 * The tests then check the loaded URLs, the started intents, the stored prefs and the favourites
 * database. Premium state comes from the "monthlySubscribed" pref, and course data and page links
 * come from stub files and asset pages. Each test starts on the fresh database AppTest opens, and
 * the free-versus-premium tests run the same screens once before and once after payPremium.
 */
package com.ixnonor.plantidentify

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.models.InfoArticle
import com.ixnonor.plantidentify.repo.ApiPrefCache
import com.ixnonor.plantidentify.ui.activities.AIChatActivity
import com.ixnonor.plantidentify.ui.activities.VideoPlayerActivity
import com.ixnonor.plantidentify.ui.onboarding.MainActivity
import com.ixnonor.plantidentify.ui.pages.ArticleFragment
import com.ixnonor.plantidentify.ui.pages.VideosFragment
import com.ixnonor.plantidentify.ui.pages.courses.CourseListFragment
import com.ixnonor.plantidentify.ui.pages.courses.LessonExploreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File
import java.net.URLEncoder

/** Articles, videos and favourites, courses and lessons, and the AI chat. */
class ContentTest : AppTest() {

    /**
     * The package name is expected as the appname parameter in several page URLs.
     */
    private val pkg get() = app.packageName

    /** Hosts a tab fragment in an activity, as HomeActivity does. */
    private fun <F : Fragment> host(fragment: F): F {
        // The theme is set before setup so that onCreate already runs with it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(R.style.AppTheme)
        }.setup().get()
        // commitNow makes the fragment's view exist when host returns, so requireView works at
        // once.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun webViewOf(fragment: Fragment) = fragment.requireView().findViewById<WebView>(R.id.webview)

    /**
     * This request stands for a main-frame GET that followed a user gesture; only its URL is
     * varied between calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** The first link in an asset page that contains marker. */
    private fun linkIn(asset: String, marker: String): String =
        Regex("href=\"([^\"]*${Regex.escape(marker)}[^\"]*)\"")
            .find(app.assets.open(asset).bufferedReader().readText())!!.groupValues[1]

    /**
     * commit writes synchronously, so the premium flag is set before the next step reads it.
     */
    private fun payPremium() =
        app.getSharedPreferences("prefs.xml", 0).edit().putBoolean("monthlySubscribed", true).commit()

    /**
     * The component is only set on explicit intents; an implicit one makes this throw.
     */
    private fun startedClassName(intent: Intent) = intent.component!!.className

    // Articles
    @Test
    fun articleTabFetchesCachesAndOpensTheFirstArticle() {
        val webView = webViewOf(host(ArticleFragment()))
        // The article URL is loaded only after the fetch answers, so the test waits for it.
        waitUntil { shadowOf(webView).lastLoadedUrl != null }
        val cached = ApiPrefCache(app).getArticleInfoArray()
        // The fetch stores four articles in the ApiPrefCache.
        assertEquals(4, cached.size)
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.startsWith("file:///android_asset/player/readStandalone.html?"))
        val query = Uri.parse(url)
        // The first article's id, "101", and its title become query parameters.
        assertEquals("101", query.getQueryParameter("id"))
        assertEquals(pkg, query.getQueryParameter("appname"))
        assertEquals("Watering basics", query.getQueryParameter("apptitle"))
        assertEquals("en", query.getQueryParameter("lang"))
        assertTrue(url.contains("&version=" + BuildConfig.VERSION_NAME))
        // A free user's page URL carries no data flag.
        assertFalse(url.contains("&data=1"))

        // A "/premium" link from the reader page sends the free user to MainActivity with the
        // fromCardView extra.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(
            webView, request(linkIn("player/readStandalone.html", "/premium")))
        val premium = nextActivity()
        assertEquals(MainActivity::class.java.name, startedClassName(premium))
        assertEquals("fromCardView", premium.getStringExtra("fromCardView"))
    }

    // Videos and favourites
    @Test
    fun videoCategoryOpensPlayerWhoseBridgeStoresAndReportsTheFavourite() {
        val webView = webViewOf(host(VideosFragment()))
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("file:///android_asset/onboarding/newhome.html?appname=$pkg&"))
        assertFalse(shadowOf(webView).lastLoadedUrl.contains("&data=1"))
        val link = linkIn("onboarding/newhome.html", "/videoCategory/")
        // This call uses the String overload of shouldOverrideUrlLoading, unlike the
        // request-object calls elsewhere.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link)
        val open = nextActivity()
        assertEquals(VideoPlayerActivity::class.java.name, startedClassName(open))
        // The category id from the link travels as the "data" extra.
        assertEquals("watering", open.getStringExtra("data"))

        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, open).setup().get()
        val playerView = player.findViewById<WebView>(R.id.webview)
        assertTrue(shadowOf(playerView).lastLoadedUrl.startsWith("file:///android_asset/player/playUnified.html?lurl=watering&appname="))
        val bridge = shadowOf(playerView).webViewClient
        bridge.shouldOverrideUrlLoading(playerView, favLink("toggleVideoFav", "watering"))
        // The favourite is stored asynchronously, so the test waits for the row before checking
        // it.
        waitUntil { Vocabulary.appDb.vidFavDao().getVideoItemById("watering")!!.isNotEmpty() }
        assertEquals("1", Vocabulary.appDb.vidFavDao().getVideoItemById("watering")!![0]!!.favStat)
        assertEquals(1, Vocabulary.appPref.getFavouritesCount())

        bridge.shouldOverrideUrlLoading(playerView, favLink("checkVideoFav", "watering"))
        // The check route answers the page by evaluating setFavStatus with the id and true.
        waitUntil { shadowOf(playerView).lastEvaluatedJavascript == "setFavStatus('watering',true)" }
    }

    /** The bridge link playUnified.html makes: the page's VideoItem as URL-encoded JSON. */
    private fun favLink(route: String, id: String): String {
        val json = "{\"id\":\"$id\",\"channelname\":\"\",\"low thumbnail\":\"\",\"medium thumbnail\":\"\"," +
                "\"high thumbnail\":\"\",\"publisher\":\"\",\"title\":\"$id\"}"
        // URLEncoder writes spaces as "+", so they become "%20": "low thumbnail" turns into
        // "low%20thumbnail".
        return "http://thecookbk.com/$route/" + URLEncoder.encode(json, "UTF-8").replace("+", "%20")
    }

    // Courses and lessons
    @Test
    fun courseCardOpensLessonsAndTheStartCardPlaysTheFirstChapter() {
        // Premium and a connected network are set before hosting the fragment, because the
        // fragment starts its fetch when its view is created.
        payPremium()
        online()
        val list = host(CourseListFragment()).requireView().findViewById<RecyclerView>(R.id.dietListRv)
        // The test waits for all three courses and at least one laid-out row before clicking the
        // first card.
        waitUntil { list.adapter?.itemCount == 3 && list.childCount > 0 }
        list.getChildAt(0).findViewById<View>(R.id.dietCard).performClick()
        val open = nextActivity()
        assertEquals(LessonExploreActivity::class.java.name, startedClassName(open))
        assertEquals("Houseplant Basics", open.getStringExtra("dietName"))
        // A course opened from the list is flagged "all".
        assertEquals("all", open.getStringExtra("youOrAll"))

        val (lessons, startCard) = lessonScreen(open)
        // Three lesson rows are expected.
        assertEquals(3, lessons.adapter!!.itemCount)
        startCard.performClick()
        val play = nextActivity()
        assertEquals(VideoPlayerActivity::class.java.name, startedClassName(play))
        assertTrue(play.getBooleanExtra("playerLearningfragment", false))
        assertEquals("https://media.example/videos/light-in-your-home.mp4", play.getStringExtra("code"))
        // The start card with no stored chapter plays position 0, the first chapter's video.
        assertEquals(0, play.getIntExtra("videoPos", -1))

        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, play).setup().get()
        val url = shadowOf(player.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        // In this URL, spaces are encoded as "+" and the video URL is fully percent-encoded.
        assertTrue(url, url.startsWith("file:///android_asset/player/playUnified.html?lurl=Houseplant+Basics" +
                "&ycode=https%3A%2F%2Fmedia.example%2Fvideos%2Flight-in-your-home.mp4&ytitle=Reading+the+light+in+your+home&ypos=0"))
    }

    /** Robolectric's default network reads as not connected; the phone here is online. */
    private fun online() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))

    /** LessonExploreActivity started with intent, and its fragment's own start card (the lesson rows hold cards of the same id). */
    private fun lessonScreen(intent: Intent): Pair<RecyclerView, View> {
        // fragments[0] is the LessonExploreFragment that the activity added in onCreate.
        val activity = Robolectric.buildActivity(LessonExploreActivity::class.java, intent).setup().get()
        val root = activity.supportFragmentManager.fragments[0].requireView() as ViewGroup
        // Only the root's direct children are searched, so this finds the fragment's own start
        // card and not the cards with the same id inside lesson rows.
        return root.findViewById<RecyclerView>(R.id.lesson_recycler_view) to root.children.first { it.id == R.id.startPlanCard }
    }

    // AI chat
    @Test
    fun chatPageVoiceLinkAsksTheRecognisedQuestion() {
        val chat = Robolectric.buildActivity(AIChatActivity::class.java).setup().get()
        val webView = chat.findViewById<WebView>(R.id.webview)
        val url = shadowOf(webView).lastLoadedUrl
        // The expected URL carries appname twice.
        assertTrue(url, url.startsWith("https://chat.example/today/bots/ketoOrNot/genesisAI.php?appname=$pkg&appname=$pkg&lang=en&version="))
        val voice = Regex("href=\"([^\"]*/activateVoiceSearch)\"").find(File("stubs/data/chat.html").readText())!!.groupValues[1]
        // speak clicks the voice link and returns the intent that was started for a result.
        val speak = { shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(voice)); shadowOf(chat).nextStartedActivityForResult.intent }

        val cancelled = speak()
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, cancelled.action)
        shadowOf(chat).receiveResult(cancelled, Activity.RESULT_CANCELED, null)
        // A cancelled recognition evaluates no JavaScript.
        assertNull(shadowOf(webView).lastEvaluatedJavascript)

        val result = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("why are my leaves yellow", "why"))
        shadowOf(chat).receiveResult(speak(), Activity.RESULT_OK, result)
        // Only the first of the recognised phrases is asked.
        assertEquals("javascript:askQuestion(\"why are my leaves yellow\")", shadowOf(webView).lastEvaluatedJavascript)
    }

    // Free and premium users: favourites, page flags and the course start card

    @Test
    fun freeUserKeepsOneFavouriteAndIsThenSentToPremiumWhilePremiumTogglesFreely() {
        val dao = Vocabulary.appDb.vidFavDao()
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java,
            Intent(app, VideoPlayerActivity::class.java).putExtra("data", "watering")).setup().get()
        val webView = player.findViewById<WebView>(R.id.webview)
        val bridge = shadowOf(webView).webViewClient
        bridge.shouldOverrideUrlLoading(webView, favLink("toggleVideoFav", "watering"))
        // The first favourite of a free user is stored.
        waitUntil { dao.getVideoItemById("watering")!!.isNotEmpty() }

        bridge.shouldOverrideUrlLoading(webView, favLink("toggleVideoFav", "pests"))
        // The second favourite goes to the premium page instead.
        val premium = nextActivity()
        assertEquals(MainActivity::class.java.name, startedClassName(premium))
        assertEquals("fromCardView", premium.getStringExtra("fromCardView"))
        assertTrue(dao.getVideoItemById("pests")!!.isEmpty())
        // Nothing is stored for "pests", and the count stays at 1.
        assertEquals(1, Vocabulary.appPref.getFavouritesCount())

        payPremium()
        bridge.shouldOverrideUrlLoading(webView, favLink("toggleVideoFav", "pests"))
        // Once premium, the same toggle stores "pests" with favStat "1".
        waitUntil { dao.getVideoItemById("pests")!!.firstOrNull()?.favStat == "1" }
        bridge.shouldOverrideUrlLoading(webView, favLink("toggleVideoFav", "pests"))
        // Toggling again sets favStat to "0" on the same row.
        waitUntil { dao.getVideoItemById("pests")!![0]!!.favStat == "0" }
        // After pests is toggled on and off, the count is back to 1 and videoItemAll lists only
        // "watering".
        assertEquals(1, Vocabulary.appPref.getFavouritesCount())
        assertEquals(listOf("watering"), dao.videoItemAll!!.map { it!!.id })
    }

    @Test
    fun premiumUsersGetTheFullDataFlagsInArticleVideoAndPlayerPages() {
        payPremium()
        // The cached article, id "7", is the one the article page opens.
        ApiPrefCache(app).saveArticleInfoData(arrayListOf(InfoArticle("", "", "Cached", "7", "")))
        val article = shadowOf(webViewOf(host(ArticleFragment()))).lastLoadedUrl
        // Premium users' page URLs end in both data flags.
        assertTrue(article, article.contains("&id=7&") && article.endsWith("&data=1&datanew=1"))
        assertTrue(shadowOf(webViewOf(host(VideosFragment()))).lastLoadedUrl.endsWith("&data=1&datanew=1"))
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java,
            Intent(app, VideoPlayerActivity::class.java).putExtra("data", "pests")).setup().get()
        assertTrue(shadowOf(player.findViewById<WebView>(R.id.webview)).lastLoadedUrl.contains("&data=1&datanew=1&autoPlay"))
    }

    @Test
    fun startCardPlaysOnlyForPremiumAndResumesAtTheStoredChapter() {
        // The first course is passed as one JSON string, just as CourseListFragment passes it as
        // dietData.
        val course = JsonParser.parseString(File("stubs/data/courses.json").readText()).asJsonObject
            .getAsJsonArray("courses")[0].toString()
        val (_, startCard) = lessonScreen(Intent(app, LessonExploreActivity::class.java).putExtra("appName", "houseplant-basics")
            .putExtra("dietName", "Houseplant Basics").putExtra("youOrAll", "all").putExtra("dietData", course))
        startCard.performClick()
        settle()
        // Without premium, the start card starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)

        payPremium()
        // The stored currentVideoId, in the prefs named after the package, chooses where playback
        // resumes.
        app.getSharedPreferences(pkg, 0).edit().putString("currentVideoId", "https://media.example/videos/finger-test.mp4").commit()
        startCard.performClick()
        val play = nextActivity()
        assertEquals("https://media.example/videos/finger-test.mp4", play.getStringExtra("code"))
        assertEquals("The finger test", play.getStringExtra("title"))
        assertEquals(2, play.getIntExtra("videoPos", -1))
        // The resumed position is also written back as currentVideoPos.
        assertEquals(2, app.getSharedPreferences(pkg, 0).getInt("currentVideoPos", -1))
    }

    @Test
    fun startCardCopesWithPlansMissingLessonsOrOptionalChapterParts() {
        payPremium()
        val intent = { data: String -> Intent(app, LessonExploreActivity::class.java).putExtra("dietName", "Houseplant Basics").putExtra("dietData", data) }
        // A plan with no lessons starts nothing when the start card is clicked.
        lessonScreen(intent("{\"name\":\"Coming soon\"}")).second.performClick()
        settle()
        assertNull(shadowOf(app).nextStartedActivity)

        // The first chapter has no title, the second lesson no chapter list, the last chapter no thumbnail or description.
        val course = JsonParser.parseString(File("stubs/data/courses.json").readText()).asJsonObject.getAsJsonArray("courses")[0].asJsonObject
        val lessons = course.getAsJsonArray("lessons")
        lessons[0].asJsonObject.getAsJsonArray("chapters")[0].asJsonObject.remove("title")
        lessons[1].asJsonObject.add("chapters", com.google.gson.JsonNull.INSTANCE)
        lessons[2].asJsonObject.getAsJsonArray("chapters")[0].asJsonObject.apply { remove("thumbnailUrl"); remove("description") }
        val (rows, startCard) = lessonScreen(intent(course.toString()))
        // The lesson whose chapters are null is left out of the rows, leaving two.
        assertEquals(2, rows.adapter!!.itemCount)
        app.getSharedPreferences(pkg, 0).edit().putString("currentVideoId", "https://media.example/videos/potting-mix.mp4").commit()
        startCard.performClick()
        val play = nextActivity()
        assertEquals("Choosing a potting mix", play.getStringExtra("title"))
        // The stored chapter is still found, at position 2, with its lesson's thumbnail and
        // description missing.
        assertEquals(2, play.getIntExtra("videoPos", -1))

        // An empty currentVideoId falls back to the first chapter.
        app.getSharedPreferences(pkg, 0).edit().putString("currentVideoId", "").commit()
        startCard.performClick()
        val first = Robolectric.buildActivity(VideoPlayerActivity::class.java, nextActivity()).setup().get()
        // The first chapter has no title, so ytitle is empty and the position is 0.
        assertTrue(shadowOf(first.findViewById<WebView>(R.id.webview)).lastLoadedUrl.contains("&ytitle=&ypos=0&"))
    }
}

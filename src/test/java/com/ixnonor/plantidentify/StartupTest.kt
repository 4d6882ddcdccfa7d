/*
 * Tests drive the app's start-up screens under Robolectric: the splash routing, the language
 * choice, and the onboarding page's WebView bridge. Each test builds an activity, acts on it, and
 * then checks the next started activity and values in Vocabulary.appPref or the "prefs.xml" shared
 * preferences. The two bridge tests share onboardingPage. They call the page's WebView client
 * directly with bridge URLs in place of taps inside the page.
 */
package com.ixnonor.plantidentify

import android.content.Intent
import android.webkit.WebView
import com.android.billingclient.api.BillingClient
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.ui.activities.HomeActivity
import com.ixnonor.plantidentify.ui.activities.SplashScreen
import com.ixnonor.plantidentify.ui.onboarding.MainActivity
import com.ixnonor.plantidentify.ui.onboarding.PrivacyAndTerms
import com.ixnonor.plantidentify.ui.onboarding.language.ContextUtils
import com.ixnonor.plantidentify.ui.onboarding.language.LanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Splash routing, the language choice, and the onboarding page with its bridge. */
class StartupTest : AppTest() {

    /**
     * No "lang" value is written before the splash is built, so the expected route is
     * LanguageActivity. The next test stores "en" first and expects MainActivity instead.
     */
    @Test
    fun splashWithoutLanguageOpensLanguageScreen() {
        Robolectric.buildActivity(SplashScreen::class.java).setup()
        assertEquals(LanguageActivity::class.java.name, nextActivity().component!!.className)
    }

    @Test
    fun splashWithLanguageStoresVideoSupportRemoteConfigAndPriceThenOpensOnboarding() {
        // Storing a language before the splash starts is what switches its route to onboarding.
        // The later checks then cover values the splash itself writes.
        Vocabulary.appPref.putData("lang", "en")
        Robolectric.buildActivity(SplashScreen::class.java).setup()
        assertEquals(MainActivity::class.java.name, nextActivity().component!!.className)
        assertTrue(Vocabulary.appPref.getBoolean("video_support"))
        // The scan limit of 3 is awaited rather than asserted at once, because the test treats it
        // as written after the splash has already routed on.
        waitUntil { Vocabulary.appPref.getDailyScanLimit() == 3 }
        assertEquals("active", Vocabulary.appPref.getRcSetting().courses)
        val prefs = app.getSharedPreferences("prefs.xml", 0)
        // The price is checked with startsWith, so any text after "$4.99" in the stored "monthly"
        // value still passes.
        waitUntil { prefs.getString("monthly", null) != null }
        assertTrue(prefs.getString("monthly", "")!!.startsWith("$4.99"))
    }

    @Test
    fun chosenLanguageIsStoredAppliedAndLeadsToOnboarding() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val group = activity.findViewById<android.widget.RadioGroup>(R.id.radioGroup1)
        // The French button is found by its "fr" tag and checked by id, so this relies on the
        // layout tagging each radio button with its language code.
        group.check(group.findViewWithTag<android.view.View>("fr").id)
        activity.findViewById<android.view.View>(R.id.card_view).performClick()
        assertEquals("fr", Vocabulary.appPref.getData("lang"))
        assertEquals(MainActivity::class.java.name, nextActivity().component!!.className)
        // This checks that the choice is applied as well as saved. The context that updateLocale
        // builds from the stored default language must have French as its first locale.
        val localized = ContextUtils.updateLocale(app, Vocabulary.appPref.getDefaultLanguage())
        assertEquals("fr", localized.resources.configuration.locales[0].language)
    }

    /**
     * Builds the onboarding activity and returns it with its WebView. It first asserts that the
     * last loaded URL starts with MainActivity.PAGE, so the bridge tests work on a page that was
     * actually loaded.
     */
    private fun onboardingPage(): Pair<MainActivity, WebView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith(MainActivity.PAGE))
        return activity to webView
    }

    @Test
    fun bridgeSkipOpensHomeAndPrivacyOpensThePage() {
        val (activity, webView) = onboardingPage()
        val bridge = shadowOf(webView).webViewClient
        // The "/privacy" path on the bridge host must start PrivacyAndTerms.
        bridge.shouldOverrideUrlLoading(webView, "http://appbridge.example/privacy")
        assertEquals(PrivacyAndTerms::class.java.name, nextActivity().component!!.className)
        // A URL on another host, with a raw "%" in its query, must be loaded into the WebView
        // exactly as given rather than handled as a bridge command.
        bridge.shouldOverrideUrlLoading(webView, "https://legal.example/terms.html?save=50%")
        assertEquals("https://legal.example/terms.html?save=50%", shadowOf(webView).lastLoadedUrl)
        // The "/skip" path must open HomeActivity, set "appOpened" to true and finish the
        // onboarding activity, as the three checks below show.
        bridge.shouldOverrideUrlLoading(webView, "http://appbridge.example/skip")
        assertEquals(HomeActivity::class.java.name, nextActivity().component!!.className)
        assertTrue(Vocabulary.appPref.getBoolean("appOpened"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun premiumPlanPurchaseStaysUnpaidUnlessTheStorePays() {
        val (_, webView) = onboardingPage()
        val bridge = shadowOf(webView).webViewClient
        // With BillingClient.testPurchasesSucceed not set, a monthly purchase must leave premium
        // off. settle() lets pending work run first, so a late grant would still be caught.
        bridge.shouldOverrideUrlLoading(webView, "http://appbridge.example/premium/monthly")
        settle()
        assertFalse(Vocabulary.appPref.isUserHasPremium())

        // Once the static flag is set, the same request is expected to grant premium and record
        // "monthlySubscribed" in prefs.xml.
        BillingClient.testPurchasesSucceed = true
        bridge.shouldOverrideUrlLoading(webView, "http://appbridge.example/premium/monthly")
        waitUntil { Vocabulary.appPref.isUserHasPremium() }
        assertTrue(app.getSharedPreferences("prefs.xml", 0).getBoolean("monthlySubscribed", false))
        // Started activities are skipped until HomeActivity appears, since other screens may have
        // been started before it. If HomeActivity never starts, next ends as null and the
        // assertion fails.
        var next: Intent? = shadowOf(app).nextStartedActivity
        while (next != null && next.component!!.className != HomeActivity::class.java.name) next = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
    }
}

/*
 * Exercises HomeActivity and the screens it opens, under Robolectric. Each home() call builds a
 * fresh activity and runs posted main-looper work. The offer tests depend on each build counting
 * as one more app open, since the popup shown changes with the number of builds. Preferences are
 * written through Vocabulary.appPref before a build, because home reads them when it is created.
 * Popups are found by exact text with shownDialogWithText, delayed ones are given time with
 * waitDelayed or settleDelayed, and started skips ahead to the intent for a given screen.
 */
package com.ixnonor.plantidentify

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.models.RCSetting
import com.ixnonor.plantidentify.ui.activities.AIChatActivity
import com.ixnonor.plantidentify.ui.activities.HomeActivity
import com.ixnonor.plantidentify.ui.activities.SettingsPage
import com.ixnonor.plantidentify.ui.onboarding.MainActivity
import com.ixnonor.plantidentify.ui.onboarding.PrivacyAndTerms
import com.ixnonor.plantidentify.ui.onboarding.language.LanguageActivity
import com.ixnonor.plantidentify.ui.pages.ArticleFragment
import com.ixnonor.plantidentify.ui.pages.GardenHomeFragment
import com.ixnonor.plantidentify.ui.pages.ScanFragment
import com.ixnonor.plantidentify.ui.pages.courses.CourseListFragment
import com.ixnonor.plantidentify.util.PopupHelper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Home and its tabs, premium offers, the promo popup, ads, Settings and the premium deep link. */
class HomeTest : AppTest() {

    /**
     * This is the exact text of the promo popup. shownDialogWithText only matches a TextView
     * holding exactly this string.
     */
    private val PROMO = "Identify unlimited plants with Premium"
    /**
     * This opens the same preferences file the app writes, so tests can read keys such as
     * api_key_count or onetimeSubscribed directly.
     */
    private val prefs get() = app.getSharedPreferences("prefs.xml", 0)

    private fun home(intent: Intent = Intent(app, HomeActivity::class.java)): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // Idling the main looper lets fragments and listeners finish setting up before a test
        // clicks anything.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Runs delayed main-looper work (the popups wait a second) until cond holds. */
    private fun waitDelayed(cond: () -> Boolean) =
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); cond() }

    /**
     * Wall-clock time is waited out while main-looper time moves 200 ms per poll. This way, popups
     * that would appear after a delay have had their chance before a test asserts that none did.
     * The default of 1500 ms is longer than the one-second popup delay.
     */
    private fun settleDelayed(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        waitDelayed { System.currentTimeMillis() >= end }
    }

    /** A shown dialog whose view tree holds a TextView with exactly this text. */
    private fun shownDialogWithText(text: String): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && hasText(it.window!!.decorView, text) }

    /**
     * The view tree is searched depth first, and only exact, whole-text matches count.
     */
    private fun hasText(view: View, text: String): Boolean =
        (view is TextView && view.text.toString() == text) ||
                (view is android.view.ViewGroup && (0 until view.childCount).any { hasText(view.getChildAt(it), text) })

    private fun menuItem(activity: HomeActivity, id: Int) = activity.binding.bottomNav.menu.findItem(id)

    /**
     * Started intents are taken in order, and any that are for other screens are discarded. A
     * later call therefore cannot see an intent that an earlier call skipped.
     */
    private fun started(className: String): Intent {
        var next = nextActivity()
        while (next.component?.className != className) next = nextActivity()
        return next
    }

    @Test
    fun homeOpensScanTabSwitchesTabsStoresKeysAndLimitAndOpensChat() {
        // Language and video support must be set before the build, since the tabs are decided when
        // home is created.
        Vocabulary.appPref.putData("lang", "en")
        Vocabulary.appPref.putBoolean("video_support", true)
        val activity = home()
        assertTrue(activity.currentFragment is ScanFragment)

        // Each tab item maps to the fragment class that tapping it must show.
        val tabs = mapOf(R.id.item_garden to GardenHomeFragment::class.java, R.id.item_article to ArticleFragment::class.java,
            R.id.item_course to CourseListFragment::class.java)
        for ((item, page) in tabs) {
            activity.findViewById<View>(item).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page, activity.currentFragment.javaClass)
            assertTrue(activity.currentFragment.isVisible)
            // The scan fragment is hidden, not replaced. Only the scan tab shows the chat avatar.
            assertFalse(activity.scanFragment.isVisible)
            assertEquals(View.GONE, activity.binding.chatAvatar.visibility)
        }

        activity.findViewById<View>(R.id.item_scan).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.scanFragment.isVisible)
        assertEquals(View.VISIBLE, activity.binding.chatAvatar.visibility)

        // Home stores three identification keys and the daily scan limit, and it does so
        // asynchronously, so each is awaited.
        waitUntil { prefs.getInt("api_key_count", 0) == 3 }
        assertTrue(Vocabulary.appPref.getRandomApiKey(Vocabulary.SCRAMBLE_STRING).startsWith("stubkey-"))
        waitUntil { Vocabulary.appPref.getDailyScanLimit() == 3 }

        activity.binding.chatAvatar.performClick()
        assertEquals(AIChatActivity::class.java.name, started(AIChatActivity::class.java.name).component!!.className)
    }

    @Test
    fun backReturnsToScanThenAsksBeforeLeaving() {
        val activity = home()
        activity.findViewById<View>(R.id.item_garden).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.scanFragment.isVisible)
        assertEquals(R.id.item_scan, activity.binding.bottomNav.selectedItemId)

        activity.onBackPressed()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tabsFollowLanguageRemoteConfigAndVideoLanguages() {
        // Not English: articles and courses are English-only; French has videos on the CDN.
        Vocabulary.appPref.putData("lang", "fr")
        // This remote setting keeps every switch active, so the only thing hiding articles and
        // courses here is the French language.
        Vocabulary.appPref.saveRcSetting(RCSetting(3, "active", "active", "active", "active"))
        var activity = home()
        assertFalse(menuItem(activity, R.id.item_article).isVisible)
        assertFalse(menuItem(activity, R.id.item_course).isVisible)
        // Whether the videos tab shows is decided asynchronously, so the test waits instead of
        // asserting at once.
        waitUntil { menuItem(activity, R.id.item_videos).isVisible }

        // English, with articles and the chat bot switched off remotely; Italian has no videos.
        Vocabulary.appPref.putData("lang", "en")
        Vocabulary.appPref.putBoolean("video_support", true)
        // The two "off" switches go with the hidden articles tab and the hidden chat avatar
        // asserted below.
        Vocabulary.appPref.saveRcSetting(RCSetting(3, "active", "off", "off", "active"))
        activity = home()
        assertFalse(menuItem(activity, R.id.item_article).isVisible)
        assertTrue(menuItem(activity, R.id.item_course).isVisible)
        assertTrue(menuItem(activity, R.id.item_videos).isVisible)
        assertEquals(View.GONE, activity.binding.chatAvatar.visibility)
        // Leaving and returning to the scan tab must not bring the avatar back while chat is
        // switched off.
        activity.findViewById<View>(R.id.item_garden).performClick()
        activity.findViewById<View>(R.id.item_scan).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.binding.chatAvatar.visibility)

        Vocabulary.appPref.putData("lang", "it")
        activity = home()
        // Italian ends with the videos tab hidden once the language lookup completes.
        waitUntil { !menuItem(activity, R.id.item_videos).isVisible }
    }

    @Test
    fun secondOpenOffersLifetimeAndThirdOpenSellsTheSevenDayPass() {
        home()
        // The second build is the second app open, which brings the one-time offer.
        home()
        waitDelayed { shownDialogWithText("One-time offer") != null }
        val offer = shownDialogWithText("One-time offer")!!
        // The price arrives asynchronously from billing, so the test waits for the formatted text.
        waitUntil { offer.findViewById<TextView>(R.id.textPrice).text.toString() == "$29.99" }
        // Purchases do not succeed unless testPurchasesSucceed is set, so tapping buy here leaves
        // the user without premium.
        offer.findViewById<View>(R.id.topchiptext).performClick()
        settle()
        assertFalse(Vocabulary.appPref.isUserHasPremium())

        home()
        waitDelayed { shownDialogWithText("Flash sale") != null }
        // The flag is set before the tap so that this purchase completes.
        BillingClient.testPurchasesSucceed = true
        shownDialogWithText("Flash sale")!!.findViewById<View>(R.id.topchiptext).performClick()
        waitUntil { Vocabulary.appPref.isUserHasPremium() }
        // The pass is stored under ConsumablePremiumFullApp, not as the lifetime purchase.
        assertTrue(prefs.getBoolean("ConsumablePremiumFullApp", false))
        assertFalse(prefs.getBoolean("onetimeSubscribed", false))
        // After the purchase, HomeActivity is started again.
        started(HomeActivity::class.java.name)
    }

    @Test
    fun offersFollowTheOpenCountUntilTheUserIsPremium() {
        // Open 1: the promo splash (dismissed, so not shown again); 2: one-time offer; every third: 7-day pass.
        val offerByOpen = listOf(PROMO, "One-time offer", "Flash sale", null, null, "Flash sale")
        for (offer in offerByOpen) {
            home()
            if (offer != null) waitDelayed { shownDialogWithText(offer) != null }
            else settleDelayed()
            // singleOrNull gives null when zero or several of the three offers are showing, so the
            // assertion requires exactly the expected one, or none of them.
            assertEquals(offer, listOf(PROMO, "One-time offer", "Flash sale").singleOrNull { shownDialogWithText(it) != null })
            // Dismissing every dialog means the check on the next open sees only dialogs shown by
            // that open.
            ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        }

        // With purchased set and the open count rewound, the next open must not show the one-time
        // offer.
        Vocabulary.appPref.putBoolean("purchased", true)
        Vocabulary.appPref.putInt("APP_OPENED_COUNT", 2)
        home()
        settleDelayed()
        assertNull(shownDialogWithText("One-time offer"))
    }

    @Test
    fun promoPopupOpensThePremiumPageAndShowsOnceUnlessUnlimited() {
        val activity = home()
        waitDelayed { shownDialogWithText(PROMO) != null }
        val popup = shownDialogWithText(PROMO)!!
        assertEquals("Get offer", popup.findViewById<TextView>(R.id.textButton).text.toString())
        // Tapping the button opens the premium page with the fromCardView extra and records
        // isPopupAlreadyShown.
        popup.findViewById<View>(R.id.btnClickGetOffer).performClick()
        assertEquals("fromCardView", started(MainActivity::class.java.name).getStringExtra("fromCardView"))
        assertTrue(prefs.getBoolean("isPopupAlreadyShown", false))

        val helper = PopupHelper(activity)
        // Calling the popup again after the flag is set shows nothing.
        helper.getPremiumSplashAndShow()
        settleDelayed()
        assertNull(shownDialogWithText(PROMO))

        // showPremiumPopup with this entry still shows the popup even though isPopupAlreadyShown
        // is set, which is what the test name ties to "unlimited".
        val unlimited = PopupHelper.PremiumSplash("Go", "http://premium-link.example/premium", "", "Unlimited offer", 0, "premium", "true")
        helper.showPremiumPopup(arrayListOf(unlimited))
        waitDelayed { shownDialogWithText("Unlimited offer") != null }
    }

    @Test
    fun adsFollowTheServerSwitchAndOfferTheirRemoval() {
        val first = home()
        // Home writes showAds from the server response, so the test waits for it before counting
        // clicks.
        waitUntil { Vocabulary.appPref.getBoolean("showAds") }
        // Three clicks are enough to bring up an ad dialog.
        repeat(3) { first.getNextClickNumber() }
        waitUntil { shownDialogWithText("Ad") != null }

        // Three more opens bring up the ad-removal offer, and its button leads to the premium
        // page.
        home()
        home()
        home()
        waitDelayed { shownDialogWithText("Tired of ads? Go premium and use the app without ads.") != null }
        shownDialogWithText("Tired of ads? Go premium and use the app without ads.")!!
            .findViewById<View>(R.id.buttonAction).performClick()
        assertEquals("fromCardView", started(MainActivity::class.java.name).getStringExtra("fromCardView"))
    }

    @Test
    fun premiumUsersGetNoAdsNorRemovalOffer() {
        Vocabulary.appPref.putBoolean("showAds", true)
        // A monthly subscription makes the user premium, so home shows the "ads removed" notice
        // instead of ads.
        Vocabulary.appPref.putBoolean("monthlySubscribed", true)
        val activity = home()
        waitDelayed { shownDialogWithText("Ads removed. Enjoy the app without ads.") != null }
        repeat(3) { activity.getNextClickNumber() }
        home()
        home()
        home()
        settleDelayed()
        assertNull(shownDialogWithText("Ad"))
        assertNull(shownDialogWithText("Tired of ads? Go premium and use the app without ads."))
        // The notice is shown once over all four opens, and no ad or removal offer appears.
        assertEquals(1, ShadowDialog.getShownDialogs().count { hasText(it.window!!.decorView, "Ads removed. Enjoy the app without ads.") })
    }

    @Test
    fun settingsRateShareLegalAndLanguage() {
        val activity = home()
        activity.scanFragment.binding.gotoSettings.performClick()
        // SettingsPage is built from the intent that the gear button started.
        val settings = Robolectric.buildActivity(SettingsPage::class.java, started(SettingsPage::class.java.name)).setup().get()

        settings.binding.clickRateUs.performClick()
        assertEquals("https://play.google.com/store/apps/details?id=plant.identifier.app.gardening", nextActivity().dataString)
        settings.binding.clickTellfriend.performClick()
        // The share intent is wrapped in a chooser, so the send intent is read from EXTRA_INTENT.
        val share = nextActivity().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=plant.identifier.app.gardening", share.getStringExtra(Intent.EXTRA_TEXT))
        settings.binding.clickPrivacyPolicy.performClick()
        assertEquals("privacy", started(PrivacyAndTerms::class.java.name).getStringExtra("privacy"))
        settings.binding.clickTerms.performClick()
        assertEquals("termsofuse", started(PrivacyAndTerms::class.java.name).getStringExtra("termsofuse"))
        settings.binding.clickChangeLang.performClick()
        started(LanguageActivity::class.java.name)
    }

    @Test
    fun getPremiumFromSettingsSellsAPlanThenTheEntryIsHidden() {
        var settings = Robolectric.buildActivity(SettingsPage::class.java).setup().get()
        assertEquals(View.VISIBLE, settings.binding.clickGetPremium.visibility)
        settings.binding.clickGetPremium.performClick()
        val intent = started(MainActivity::class.java.name)
        assertEquals("fromCardView", intent.getStringExtra("fromCardView"))
        // The key reads false even with a default of true, so the tap must have written false.
        assertFalse(prefs.getBoolean("premiumFromSettings", true))

        val page = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val webView = page.findViewById<android.webkit.WebView>(R.id.webView)
        // The premium page loads a URL that ends with the fromCardView flag and the slide anchor.
        assertTrue(shadowOf(webView).lastLoadedUrl.endsWith("fromCardView=1#slide6"))
        BillingClient.testPurchasesSucceed = true
        // A page navigation to the lifetime path is handed to the WebViewClient the way the page
        // would trigger it.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "http://appbridge.example/premium/lifetime")
        waitUntil { Vocabulary.appPref.isUserHasPremium() }
        // The purchase is recorded as the one-time lifetime plan, and Settings then hides its
        // premium entry.
        assertTrue(prefs.getBoolean("onetimeSubscribed", false))

        settings = Robolectric.buildActivity(SettingsPage::class.java).setup().get()
        assertEquals(View.GONE, settings.binding.clickGetPremium.visibility)
    }

    @Test
    fun buyPremiumDeepLinkOpensThePremiumPage() {
        // A deeplink extra whose path contains buypremium sends home straight to the premium page.
        val intent = Intent(app, HomeActivity::class.java)
            .putExtra("deeplink", "https://plant.example/buypremium?src=push")
            .putExtra("key", "promo")
        home(intent)
        assertEquals("fromCardView", started(MainActivity::class.java.name).getStringExtra("fromCardView"))
    }
}

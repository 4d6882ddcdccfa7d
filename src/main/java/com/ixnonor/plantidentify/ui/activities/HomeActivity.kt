/*
 * Hosts the app's main screen. onCreate inflates the layout, starts the remote-config, database
 * and language fetches, and builds a five-entry fragment list. It then wires the bottom
 * navigation, which switches pages with hide/show transactions keyed by class name. For
 * non-premium users a stored open count picks one of three offers: a one-time offer, a 7-day
 * premium dialog or a premium splash. The count is advanced afterwards. Stored settings and async
 * results decide which nav items and the chat avatar stay visible, and currentFragment records the
 * last page shown so back presses can return to scan or confirm exit.
 */
package com.ixnonor.plantidentify.ui.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.databinding.ActivityHomeBinding
import com.ixnonor.plantidentify.models.RCSetting
import com.ixnonor.plantidentify.models.ReminderData
import com.ixnonor.plantidentify.network.APIExecutor
import com.ixnonor.plantidentify.network.FirebaseRemoteConfigHelper
import com.ixnonor.plantidentify.ui.helpers.ReminderScanOpener
import com.ixnonor.plantidentify.ui.onboarding.BuyConsumePremium
import com.ixnonor.plantidentify.ui.onboarding.MainActivity
import com.ixnonor.plantidentify.ui.onboarding.language.ContextUtils
import com.ixnonor.plantidentify.ui.pages.ArticleFragment
import com.ixnonor.plantidentify.ui.pages.GardenFragment
import com.ixnonor.plantidentify.ui.pages.GardenHomeFragment
import com.ixnonor.plantidentify.ui.pages.ScanFragment
import com.ixnonor.plantidentify.ui.pages.VideosFragment
import com.ixnonor.plantidentify.ui.pages.courses.CourseListFragment
import com.ixnonor.plantidentify.util.PopupHelper
import com.ixnonor.plantidentify.util.hide
import com.ixnonor.plantidentify.util.show
import com.ixnonor.plantidentify.util.slideDownAndHide
import com.ixnonor.plantidentify.util.slideUpAndShow
import com.ixnonor.plantidentify.util.setAppBgImage
import com.ixnonor.plantidentify.util.show7DayPremiumDialog
import com.ixnonor.plantidentify.util.toStringArray
import com.ixnonor.plantidentify.util.toast
import com.ixnonor.plantidentify.util.iapads.AdRemovalUtils
import com.ixnonor.plantidentify.util.iapads.AdUtilsX
import com.ixnonor.plantidentify.util.iapads.ApiCallsHelper
import com.ixnonor.plantidentify.util.iapads.OneTimeOfferUtils
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeActivity : AppCompatActivity(){

    /**
     * Set in onCreate from the "prefs.xml" file, the same file the 7-day dialog callback reads the
     * premium product id from.
     */
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Positions are fixed and used by index: 0 scan, 1 garden home, 2 article, 3 videos, 4
     * courses. openScanPage and the nav listener depend on this order.
     */
    lateinit var fragmentList:ArrayList<Fragment>
    lateinit var binding: ActivityHomeBinding

    /**
     * Shown only from the exit dialog's No button, and only if something has assigned it. The
     * isInitialized check there avoids an UninitializedPropertyAccessException.
     */
    lateinit var noDataAlert: AlertDialog

    /**
     * Set from rcSetting.chatbot in initBottomNavMenu. While false, showChatPopup does nothing, so
     * the avatar stays hidden.
     */
    var isChatBotEnabled = true

    /**
     * The base context is wrapped with the saved default language before super runs, so strings
     * and resources of this activity resolve in that language.
     */
    override fun attachBaseContext(newBase: Context) {
        val context = ContextUtils.updateLocale(newBase, Vocabulary.appPref.getDefaultLanguage())
        super.attachBaseContext(context)
    }

    /**
     * Lazy, so the helper is only built when getRemoteConfigValues first needs it, after the
     * activity is constructed.
     */
    private val firebaseRemoteConfigHelper by lazy {
        FirebaseRemoteConfigHelper(this)
    }
    var appCountIncrease = true

    /**
     * Asynchronous: onCreate does not wait for it. On success the remote daily scan limit is
     * stored; on failure 2 is stored, so a limit is saved either way.
     */
    private fun getRemoteConfigValues() {
        firebaseRemoteConfigHelper.fetchRemoteConfigData(object : FirebaseRemoteConfigHelper.OnFetchCompleteListener {
            override fun onFetchComplete(rcSetting: RCSetting) {
                Vocabulary.appPref.setDailyScanLimit(rcSetting.dailyScan)


                Log.e("fbConfig","data-> "+rcSetting)


            }

            override fun onFetchFailure(exception: Exception) {
                Vocabulary.appPref.setDailyScanLimit(2)

                Log.e("fbConfig","exception-> "+Gson().toJson(exception.message))


            }
        })
    }


    /**
     * Acts only when the deep link is non-null and contains "/buypremium"; any other value is
     * ignored. The premiumFromSettings flag is cleared before MainActivity is opened with the
     * fromCardView extra. A failure to start the activity is printed and swallowed.
     */
    fun handleDeepLinks(deeplink:String?){
        if (deeplink != null && deeplink.contains("/buypremium")){
            try {
                Vocabulary.appPref.putBoolean("premiumFromSettings", false)

                val playStoreIntent = Intent(
                    applicationContext,
                    MainActivity::class.java
                )

                playStoreIntent.putExtra("fromCardView", "fromCardView")

                startActivity(playStoreIntent)
            }
            catch (e:Exception){
                e.printStackTrace()
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHomeBinding.inflate(layoutInflater)

        this.setContentView(binding.root)

        // The remote config and API key fetches start before the UI is set up; their callbacks
        // arrive later and only write to appPref.
        getRemoteConfigValues()

        getApiKeys()

        // The content is kept hidden behind the loading layout until the Timer below clears it
        // about 1000 ms later.
        showLoading(true)

        sharedPreferences = applicationContext.getSharedPreferences("prefs.xml",Context.MODE_PRIVATE)

        fragmentList = ArrayList()

        // Insertion order defines the indices the navigation uses, so reordering these lines
        // changes which page each nav item opens.
        fragmentList.add(scanFragment)
        fragmentList.add(GardenHomeFragment())
        fragmentList.add(articleFragment)
        fragmentList.add(videosFragment)
        fragmentList.add(courseListFragment)


        // Tint is cleared before the menu is inflated; initBottomNavMenu sets the colorAccent tint
        // list once icons are assigned.
        binding.bottomNav.itemIconTintList = null
        binding.bottomNav.inflateMenu(R.menu.bottom_nav_menu)
        initBottomNavMenu()
        // Runs a network check that may later show or hide the videos item, overriding the
        // video_support result applied in initBottomNavMenu.
        checkLangSupport()

        binding.imgBackground.setAppBgImage()

        // TimerTask runs on a background thread, so the view change is sent to the main thread
        // before showLoading touches views.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                MainScope().launch {
                    withContext(Dispatchers.Main){
                        showLoading(false)
                    }
                }
            }

        }, 1000)

        binding.chatAvatar.setOnClickListener {
            startActivity(Intent(applicationContext,AIChatActivity::class.java))
        }

        try {
            // The openScan extra holds ReminderData JSON. Any exception from parsing it or from
            // opening the scan is ignored, so a bad or missing extra does not stop startup.
            val reminder = Gson().fromJson(intent.getStringExtra("openScan"), ReminderData::class.java)
            ReminderScanOpener(this).openScanFor(reminder)
        }
        catch (e:Exception){}

        // The count is read before updateAppOpened below, so each choice uses the value from
        // before this launch. For example, 2 gives the one-time offer; 3, 6, 9 give the 7-day
        // dialog (multiple of 3 and above 1); 0, 1, 4, 5, 7 give the premium splash.
        if (!Vocabulary.appPref.isUserHasPremium()) {
            Log.e("iapadsimp","111")

            val appOpenedTime = Vocabulary.appPref.getAppOpenedCount()

            Vocabulary.appPref.putInt("appOpenedtime", appOpenedTime)

            Log.e("asdjhasd1", appOpenedTime.toString())


            if (appOpenedTime == 2) {
                Log.e("iapadsimp","222")
                Vocabulary.appPref.putInt("appOpenedtime", appOpenedTime)
                // Posted so the offer runs after the root view is attached, since it is handed
                // binding.root.
                binding.root.post {
                    OneTimeOfferUtils(this, binding.root).init()
                    Log.e("showIAPtest", "show onetime")
                    Log.e("iapadsimp", "show onetime")
                }
            } else {
                binding.root.post {
                    if (appOpenedTime > 1 && appOpenedTime % 3 == 0) {
                        // The callback buys a consumable using the id stored under
                        // fullAppConsumable_premiumId, falling back to the given default id. It
                        // flags show7DayPremiumDialogue first; failures show a toast.
                        this.show7DayPremiumDialog(binding.root, null){


                            try {
                                Vocabulary.appPref.putBoolean("show7DayPremiumDialogue", true)

                                Log.e("showIAPtest", "here showing")
                                BuyConsumePremium(this, this)
                                    .callIAP(
                                        getSharedPreferences("prefs.xml", 0).getString(
                                            "fullAppConsumable_premiumId",
                                            "unlockappfull_7_iap_ios4"
                                        ), "fullAppConsumable"
                                    )
                            }
                            catch (e:Exception){
                                this@HomeActivity.toast("Try again later")
                                e.printStackTrace()
                            }

                        }



                    } else {

                        PopupHelper(this).getPremiumSplashAndShow()


                        Log.e("showIAPtest", "show splash")

                    }
                }

            }
            Log.e("asdjhasd1", "count updated")
            Log.e("asdjhasd1", "new-> $appOpenedTime")

        }



        // Advanced for every user, premium or not, after the offer choice above.
        Vocabulary.appPref.updateAppOpened()

        Vocabulary.appPref.putBoolean("appOpened",true)

        try {
            // Construction errors are swallowed so ad-removal setup cannot stop the activity.
            AdRemovalUtils(applicationContext, binding.root)
        } catch (e: Exception) {

        }

        try {
            // A notification intent may carry the deeplink extra; handleDeepLinks ignores null.
            val deepLink = intent.getStringExtra("deeplink")
            Log.e("notificationdata1",intent.getStringExtra("key").toString())
            handleDeepLinks(deepLink)
        }
        catch (e:Exception){}

        ApiCallsHelper(applicationContext).getSplashData{

        }


    }




    /**
     * Has no effect while the chatbot is disabled. Hiding animates only when the avatar is
     * currently visible; otherwise it is hidden without animation.
     */
    fun showChatPopup(stat: Boolean){

        if (isChatBotEnabled) {

            if (stat)
                binding.chatAvatar.slideUpAndShow()
            else {
                if (binding.chatAvatar.visibility == View.VISIBLE){
                    binding.chatAvatar.slideDownAndHide()
                }
                else binding.chatAvatar.hide()
            }
        }

    }



    /**
     * Shows the scan page and also moves the nav selection. The selection change runs the nav
     * listener, which reopens index 0; that is a no-op because openFragmentNow returns early for a
     * visible fragment.
     */
    fun openScanPage(){
        openFragmentNow(fragmentList[0])
        binding.bottomNav.selectedItemId = R.id.item_scan
    }

    private fun enableFullScreen() {
        // Hide the action bar
        supportActionBar?.hide()

        // Let the window extend beyond the screen bounds
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }



    /**
     * INVISIBLE rather than GONE keeps fullView laid out under the loading overlay, so the page is
     * already measured when it appears.
     */
    fun showLoading(stat: Boolean){
        if (stat){
            binding.loadinglayout.visibility = View.VISIBLE
            binding.fullView.visibility = View.INVISIBLE
        }
        else{
            binding.loadinglayout.visibility = View.GONE
            binding.fullView.visibility = View.VISIBLE
        }
    }

    /**
     * Unlike openFragmentNow, this uses no tag and no back stack entry, and replace removes the
     * fragments currently in mainLayout.
     */
    fun replaceFragment(fragment:Fragment){
        currentFragment = fragment
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.fragment_close_enter,
            R.anim.fragment_fade_exit
        )
        transaction.replace(R.id.mainLayout, fragment)
        transaction.commit()

    }
    /**
     * The tag is the fragment's class name, so each page class is added at most once and later
     * reused. Example: tapping Garden while it is shown finds it visible and returns at once;
     * tapping it after Scan hides Scan and shows the stored Garden instance.
     */
    private fun openFragmentNow(fragment: Fragment) {

        // Set before any transaction so onBackPressed sees the page just requested.
        currentFragment = fragment

        val fragmentName = fragment.javaClass.name
        val fragmentManager = supportFragmentManager

        // Check if the fragment is already in the stack
        val existingFragment = fragmentManager.findFragmentByTag(fragmentName)

        if (existingFragment != null) {
            // If the fragment exists, bring it to the front if not already visible
            if (existingFragment.isVisible) return
            val transaction = fragmentManager.beginTransaction()
            hideAllFragments(transaction)
                .setCustomAnimations(R.anim.fragment_close_enter, R.anim.fragment_fade_exit)
                .show(existingFragment)
                .commit()
        } else {
            // If the fragment doesn't exist, add it to the stack
            val transaction = fragmentManager.beginTransaction()
            // First visit: added with a back stack entry named after the class, after every
            // visible fragment is hidden.
            hideAllFragments(transaction)
                .setCustomAnimations(R.anim.fragment_close_enter, R.anim.fragment_fade_exit)
                .add(R.id.mainLayout, fragment, fragmentName)
                .addToBackStack(fragmentName)
                .commit()
        }
    }

    /**
     * Only visible fragments get a hide call. The same transaction is returned so callers can
     * chain on it.
     */
    private fun hideAllFragments(transaction: FragmentTransaction): FragmentTransaction {
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment.isVisible) {
                transaction.hide(fragment)
            }
        }
        return transaction
    }

    /**
     * findItem returns null for an id not in the menu, in which case nothing changes; the same
     * holds for showBottomNavItem.
     */
    fun hideBottomNavItem(itemId: Int) {
        val menu = binding.bottomNav.menu
        val item = menu.findItem(itemId)
        item?.let {
            it.isVisible = false
        }
    }


    fun showBottomNavItem(itemId: Int) {
        val menu = binding.bottomNav.menu
        val item = menu.findItem(itemId)
        item?.let {
            it.isVisible = true
        }
    }


    private fun initBottomNavMenu() {

        // Selection and the scan icon are set before the listener is attached, so this does not
        // open a page; the explicit openFragmentNow call does.
        binding.bottomNav.selectedItemId = R.id.item_scan

        binding.bottomNav.menu.getItem(0).setIcon(R.drawable.ic_menu_scan)

        openFragmentNow(fragmentList[0])

        // Article and course are shown only in English; the remote-config checks below may hide
        // them too, but show them again only for English.
        if (Vocabulary.appPref.getDefaultLanguage() != "en") {
            // Article and course show again below only when the language is "en". For example,
            // "fr" with articles active keeps the article item hidden.
            hideBottomNavItem(R.id.item_article)
            hideBottomNavItem(R.id.item_course)
        }



        if (!Vocabulary.appPref.getBoolean("video_support")) {
            hideBottomNavItem(R.id.item_videos)
        }


        val rcSetting = Vocabulary.appPref.getRcSetting()

        if (rcSetting.articles != "active") hideBottomNavItem(R.id.item_article)
        else if (Vocabulary.appPref.getDefaultLanguage() == "en") showBottomNavItem(R.id.item_article)


        if (rcSetting.courses != "active") hideBottomNavItem(R.id.item_course)
        else if (Vocabulary.appPref.getDefaultLanguage() == "en") showBottomNavItem(R.id.item_course)


        // This sets both the flag and the current visibility, so later showChatPopup calls respect
        // the remote setting.
        if (rcSetting.chatbot != "active") {
            isChatBotEnabled = false
            binding.chatAvatar.hide()
        }
        else {
            isChatBotEnabled = true
            binding.chatAvatar.show()
        }


        var gardenRes = R.drawable.ic_menu_garden
        var gardenResFill = R.drawable.ic_garden_selected

        // The package name picks the garden tab icons. One package also retitles that tab as
        // history; an unlisted package keeps the defaults set above.
        when (packageName) {
            "mushroom.identifier.identification.wild" -> {

                gardenRes = R.drawable.ic_menu_mushroom_01
                gardenResFill = R.drawable.ic_menu_mushroom_01_fill
            }

            "bug.identifier.app.insect" -> {
                gardenRes = R.drawable.ic_menu_insect_01
                gardenResFill = R.drawable.ic_menu_insect_01_fill
                binding.bottomNav.menu.getItem(1).title = this.getString(R.string.history)

            }

            "plant.identifier.app.gardening" -> {
                gardenRes = R.drawable.ic_menu_garden
                gardenResFill = R.drawable.ic_garden_selected
            }


        }

        // Index 1 is assumed to be the garden item in the inflated menu.
        binding.bottomNav.menu.getItem(1).setIcon(gardenRes)



        val color = ContextCompat.getColorStateList(applicationContext, R.color.colorAccent)
        binding.bottomNav.itemIconTintList = color


        // Every item is first reset to its unselected icon, then the chosen item gets its selected
        // icon and opens its fragment. The chat avatar shows only on scan.
        binding.bottomNav.setOnNavigationItemSelectedListener {

            val menu = binding.bottomNav.menu
            for (i in 0 until menu.size()) {
                val itemMenu = menu.getItem(i)
                when (itemMenu.itemId) {
                    R.id.item_scan -> itemMenu.setIcon(R.drawable.ic_camera_unselected)

                    R.id.item_garden -> itemMenu.setIcon(gardenRes)

                    R.id.item_article -> itemMenu.setIcon(R.drawable.ic_icon_article_un_selected)
                    R.id.item_course -> itemMenu.setIcon(R.drawable.ic_courses_un_selected)
                    R.id.item_videos -> itemMenu.setIcon(R.drawable.icon_video_unselected)
                }
            }


            when (it.itemId) {


                R.id.item_scan -> {

                    openFragmentNow(fragmentList[0])

                    it.setIcon(R.drawable.ic_menu_scan)

                    showChatPopup(true)

                    true
                }

                R.id.item_garden -> {
                    openFragmentNow(fragmentList[1])
                    it.setIcon(gardenResFill)

                    showChatPopup(false)

                    true
                }


                R.id.item_article -> {
                    openFragmentNow(fragmentList[2])
                    it.setIcon(R.drawable.ic_icon_article_selected)

                    showChatPopup(false)
                    true
                }


                R.id.item_videos -> {
                    openFragmentNow(fragmentList[3])
                    it.setIcon(R.drawable.ic_bmenu_videos)

                    showChatPopup(false)
                    true
                }

                R.id.item_course -> {
                    openFragmentNow(fragmentList[4])
                    it.setIcon(R.drawable.ic_courses_selected)

                    showChatPopup(false)
                    true
                }


                else -> {

                    // Returning false leaves the nav selection where it was.
                    false
                }
            }
        }

    }


    override fun onBackPressed() {

        // On scan, back asks to exit; on any other page it returns to scan instead of popping the
        // back stack.
        if (currentFragment is ScanFragment) showExiPopup()
        else openScanPage()

    }

    private fun showExiPopup() {
        val listener = DialogInterface.OnClickListener { dialog, i ->
            when (i) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // Yes runs the default back handling and then finish, closing the activity.
                    super.onBackPressed()
                    finish()
                }


                DialogInterface.BUTTON_NEGATIVE -> {

                    dialog.dismiss()

                    if (this::noDataAlert.isInitialized) noDataAlert.show()
                }
            }
        }

        val builder = android.app.AlertDialog.Builder(this)
        builder.setMessage(this.getString(R.string.are_you_sure_you_want_to_exit))
            .setPositiveButton(this.getString(R.string.yes), listener)
            .setNegativeButton(this.getString(R.string.no), listener)
            .show()

    }

    /**
     * Cycles 1, 2, 3 through getNextClickNumber.
     */
    var counter = 0

    fun getNextClickNumber(): Int {
        // Maps 0→1, 1→2, 2→3, 3→1. The counter advances for premium users too, but they get no
        // ads.
        counter = (counter % 3) + 1

        if (!Vocabulary.appPref.isUserHasPremium()) {
            if (counter == 1) {
                // Load ad on the first click
                AdUtilsX.loadAd(applicationContext)
            }

            if (counter == 3) {
                // Show ad on the third click
                AdUtilsX.showAd(this@HomeActivity, binding.root, null)
            }
        }

        return counter
    }


    /**
     * First assigned by openFragmentNow during initBottomNavMenu in onCreate, before onBackPressed
     * can read it.
     */
    lateinit var currentFragment: Fragment


    var courseListFragment = CourseListFragment()
    var gardenFragment = GardenFragment()
    var articleFragment = ArticleFragment()
    var videosFragment = VideosFragment()
    var scanFragment = ScanFragment()

    /**
     * The path is built from the package name with dots swapped for underscores, for example
     * "a.b.c" gives "/app_configs/a_b_c/api_keys". The listener reads it once and is not kept for
     * later changes.
     */
    fun getApiKeys(){

        val packageName = this.packageName
        val formattedPackageName = packageName.replace(".", "_")

        val databaseReference = FirebaseDatabase.getInstance()

        val dataRef = databaseReference.getReference("/app_configs/$formattedPackageName/api_keys")

        dataRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Only a String at this path is read: the keys JSON, stored for the identify
                // requests.
                val value = dataSnapshot.getValue(String::class.java)
                if (value != null) {

                    Log.e("sdkjhdk","Retrieved value")
                    // Stored through appPref together with Vocabulary.SCRAMBLE_STRING; a missing
                    // or non-String value leaves stored keys untouched.
                    Vocabulary.appPref.saveScrambledApiKeys(value, Vocabulary.SCRAMBLE_STRING)

                } else {
                    // Handle the case where the value is null
                    println("Value is null")
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                Log.e("sdkjhdk","Failed to read value: " + databaseError.message)

                println("Failed to read value: " + databaseError.message)
            }
        })

    }





    /**
     * Fetches the supported video languages for this package with a zero-size cache. The videos
     * item shows only if the list contains the default language. A missing body or a missing
     * "languages" field throws inside the try and is ignored, leaving the nav unchanged; a network
     * failure is only logged.
     */
    private fun checkLangSupport() {
        val videoSupportedLang =
            "https://videos.example/videos_api/cdn/languages/${this.packageName}"


        APIExecutor.getApiService(
            applicationContext.cacheDir,
            cacheSize = 0
        ).getDataFromUrl(videoSupportedLang).enqueue(object : Callback<JsonObject> {
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                Log.e("RESPONSElangcheck", "response -> ${response.body()}")

                try {
                    val jsonResponse = response.body()!!.asJsonObject
                    val languages = jsonResponse.get("languages").asJsonArray

                    val languagesList = languages.toStringArray()


                    MainScope().launch {
                        // The comparison runs on IO, and the result is switched back to Main
                        // because menu items must change on the UI thread.
                        withContext(Dispatchers.IO) {
                            var langMatch = false
                            for (lang in languagesList) {
                                Log.e("alkjdfhs","$lang == ${Vocabulary.appPref.getDefaultLanguage()}")
                                if (lang == Vocabulary.appPref.getDefaultLanguage()) {
                                    langMatch= true
                                    break
                                }
                            }

                            withContext(Dispatchers.Main){
                                if (!langMatch) {
                                    hideBottomNavItem(R.id.item_videos)
                                } else {
                                    showBottomNavItem(R.id.item_videos)
                                }
                            }
                        }
                    }




                }
                catch (e:Exception){}

            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {

                Log.e("RESPONSElangcheck", "failure ${t.message}")

            }
        })

    }




    /**
     * Subscribes this device to a messaging topic. The outcome is logged at error or debug level
     * and passed to debugToast either way.
     */
    fun subscribeToTopic(topic: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
            .addOnCompleteListener { task ->
                var msg = "Successfully subscribed to topic: $topic"
                if (!task.isSuccessful) {
                    msg = "Failed to subscribe to topic: $topic"
                    Log.e("FirebaseSubscription", msg, task.exception)
                    debugToast(msg)
                } else {
                    Log.d("FirebaseSubscription", msg)
                    debugToast(msg)
                }
            }
    }

    fun debugToast(msg: String) {
    }

}

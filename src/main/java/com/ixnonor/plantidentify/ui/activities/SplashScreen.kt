/*
 * Runs the launch screen: it starts three independent background tasks and then moves the user on
 * to the next screen. First it fetches remote configuration and stores the settings and daily scan
 * limit. Next it asks GetPremium for the monthly price and stores its parts in the "prefs.xml"
 * preferences. Then it routes by the saved "lang" preference, either to LanguageActivity or, after
 * a network check of which languages have video support, to MainActivity. The package name only
 * chooses which icon the splash shows.
 */
package com.ixnonor.plantidentify.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.databinding.ActivitySplashScreenBinding
import com.ixnonor.plantidentify.models.RCSetting
import com.ixnonor.plantidentify.network.APIExecutor
import com.ixnonor.plantidentify.network.FirebaseRemoteConfigHelper
import com.ixnonor.plantidentify.ui.onboarding.GetPremium
import com.ixnonor.plantidentify.ui.onboarding.MainActivity
import com.ixnonor.plantidentify.ui.onboarding.language.LanguageActivity
import com.ixnonor.plantidentify.util.toStringArray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashScreen : AppCompatActivity() {
    lateinit var binding: ActivitySplashScreenBinding
    val TAG = "SplashGetData"

    /**
     * Created lazily, so the helper is first built when getRemoteConfigValues runs during
     * onCreate, with this activity as its context.
     */
    private val firebaseRemoteConfigHelper: FirebaseRemoteConfigHelper by lazy {
        FirebaseRemoteConfigHelper(this)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The config fetch only reports through its listener, so the code below runs without
        // waiting for it.
        getRemoteConfigValues()

        try {
                    // Any exception thrown while setting up the price request is logged and
                    // swallowed, so the routing below still runs.
                    val getPremium = GetPremium(this, this)
                    val prefs = getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
                    Log.e("salkdjas", "HERE")

                    // The product id comes from the "monthly_premiumId" preference and falls back
                    // to "monthly_premium_ios3" when that key is not stored.
                    getPremium.getPrice(this, "monthly", prefs.getString("monthly_premiumId", "monthly_premium_ios3"), object :
                        GetPremium.PriceListener {
                        override fun gotPrice(price: String) {
                            Log.e("salkdjas", "monthly->$price")
                            try {
                                // The price string is split on "c;c". For "Ac;cB", "A" is stored
                                // under "monthly" and "B" under "monthly_period". A string without
                                // the separator gives a single part, so only "monthly" is written.
                                val split = price.split("c;c")
                                try {
                                    if (split.getOrNull(0) != null) {
                                        prefs.edit().putString("monthly", split[0]).apply()
                                        Log.e("salkdjas", "GOT IT " + split.toString())

                                        Log.e("salkdjas", "GOT IT -> " + split[0])


                                    }
                                } catch (e: Exception) {
                                    Log.e("salkdjas", "GOT IT -> " + e.message)
                                    e.printStackTrace()
                                }
                                try {
                                    if (split.getOrNull(1) != null) {
                                        prefs.edit().putString("monthly_period", split[1]).apply()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            } catch (e: Exception) {
                                Log.e("salkdjas", "GOT IT  2 -> " + e.message)
                                e.printStackTrace()
                            }
                        }

                    })
                } catch (e: Exception) {
                    Log.e("salkdjas", "GOT IT  3 -> " + e.message)
                    e.printStackTrace()
                }

        // A non-empty stored "lang" value leads to the language-support check, which finishes this
        // screen later from a network callback. Otherwise the language picker opens and this
        // activity finishes at once.
        if (Vocabulary.appPref.getData("lang") != "") {
            checkLangSupport()
        } else {
            startActivity(Intent(this.applicationContext, LanguageActivity::class.java))
            finish()
        }
        // Only these three package names set an icon; any other package keeps the image defined in
        // the layout.
        when(packageName){
            "plant.identifier.app.gardening" ->
            {
                binding.iconSplash.setImageResource(R.drawable.app_icon_01)
            }
            "mushroom.identifier.identification.wild" ->
            {
                binding.iconSplash.setImageResource(R.mipmap.app_icon_mushroom_identifier_01)
            }
            "bug.identifier.app.insect" ->
            {
                binding.iconSplash.setImageResource(R.mipmap.app_icon_insects_identifier_01)
            }
        }
    }
    /**
     * Every outcome here ends by opening MainActivity and finishing the splash: a parsed reply, a
     * parse error, or a network failure. Only a parsed reply also writes the "video_support" flag.
     */
    private fun checkLangSupport() {
        // The language list is requested per app, with the package name as the last path segment.
        var url = "https://cdn.example/videos_api/cdn/languages/" + packageName
        val apiServiceCnn =
            APIExecutor.getApiService(applicationContext.cacheDir, 0)
        apiServiceCnn.getDataFromUrl(url)
            .enqueue(object : Callback<JsonObject?> {
                override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                    Log.e("RESPONSElangcheck", "response -> " + response.body().toString())
                    try {
                        // A null body makes the !! throw, and a missing or non-array "languages"
                        // entry also throws. Both cases fall into the catch below and skip writing
                        // "video_support".
                        val jsonObject= response.body()!!.getAsJsonObject()
                        val languagesJsonArray = jsonObject["languages"].asJsonArray
                        val languages = languagesJsonArray.toStringArray()

                        var langMatch = false
                        // The comparison loop runs on the IO dispatcher, then switches back to
                        // Main because starting an activity and finishing must happen on the main
                        // thread. langMatch ends true if any listed language equals the default
                        // language. For example, a list ["en","de"] with default "de" gives true.
                        MainScope().launch {
                            withContext(Dispatchers.IO) {
                                for(language in languages){
                                    if(language == Vocabulary.appPref.getDefaultLanguage()){
                                        langMatch = true
                                    }
                                }

                                withContext(Dispatchers.Main) {
                                    Log.e("RESPONSElangcheck", langMatch.toString())
                                    Vocabulary.appPref.putBoolean("video_support", langMatch)
                                    startActivity(Intent(this@SplashScreen.applicationContext, MainActivity::class.java))
                                    finish()
                                }
                            }
                        }

                    } catch (e: Exception) {
                        Log.e("RESPONSElangcheck", "exception " + e.message)
                        startActivity(Intent(this@SplashScreen.applicationContext, MainActivity::class.java))
                        finish()
                    }
                }

                // On a transport failure the user still goes on to MainActivity, and
                // "video_support" keeps whatever value it already had.
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    Log.e("RESPONSElangcheck", "failure " + t.message)
                    startActivity(Intent(this@SplashScreen.applicationContext, MainActivity::class.java))
                    finish()
                }
            })
    }

    /**
     * On success the whole RCSetting is saved and its dailyScan value becomes the daily scan
     * limit.
     */
    private fun getRemoteConfigValues(){
        firebaseRemoteConfigHelper.fetchRemoteConfigData(object :
            FirebaseRemoteConfigHelper.OnFetchCompleteListener {
            override fun onFetchComplete(rcSetting: RCSetting) {
                Vocabulary.appPref.saveRcSetting(rcSetting)
                Vocabulary.appPref.setDailyScanLimit(rcSetting.dailyScan)
                Log.e("fbConfig","data-> " + rcSetting)

                if(rcSetting.articles == "active"){

                }else{

                }

                if(rcSetting.courses == "active"){

                }else{

                }

                if(rcSetting.chatbot == "active"){

                }else{

                }
            }

            override fun onFetchFailure(exception: Exception) {
                // If the fetch fails, the daily scan limit falls back to 2 and no RCSetting is
                // saved.
                Vocabulary.appPref.setDailyScanLimit(2)
                Log.e("fbConfig","exception-> " + Gson().toJson(exception.message))
            }
        })
    }
}

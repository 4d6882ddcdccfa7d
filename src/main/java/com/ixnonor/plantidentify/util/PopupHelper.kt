/*
 * Fetches promotional splash data from a remote endpoint and may show a dialog built from the
 * first entry. getPremiumSplashAndShow must run first, because it initializes sharedPreferences,
 * which showPremiumPopup and its dismiss listener read. It then enqueues an asynchronous Retrofit
 * call. On a response it stores the showAds flag in Vocabulary.appPref and parses the splashes
 * array into PremiumSplash objects. When that list is not empty, it passes it to showPremiumPopup.
 * The popup appears only until it has been dismissed once, unless the first entry's unlimited is
 * "true".
 */
package com.ixnonor.plantidentify.util

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.ui.onboarding.BaseValues
import com.ixnonor.plantidentify.ui.onboarding.MainActivity
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

class PopupHelper(val mContext: Context) {
    /**
     * Assigned only in getPremiumSplashAndShow; reading it before that throws.
     */
    lateinit var sharedPreferences: SharedPreferences
    private val SHARED_KEY_IS_PREMIUM_SHOWN = "isPopupAlreadyShown"
    val TAG = "PopupHelperTag"


    /**
     * Errors while building the request are swallowed by the outer catch. Only the callbacks log
     * anything.
     */
    fun getPremiumSplashAndShow() {
        try {
            sharedPreferences =
                mContext.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
            val BASE_URL = "https://popup-api.example/"
            // The query string is whatever BaseValues.append_UrlParameters returns, placed after
            // the question mark.
            val full_url =
                "https://popup-api.example/splash.php?" + BaseValues(
                    mContext
                )
                    .append_UrlParameters()

            val retrofit =
                Retrofit
                    .Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            val service = retrofit.create(PopupService::class.java)
            // Because the service method takes an @Url argument, full_url replaces the base URL,
            // which Retrofit still requires in order to build.
            val call = service.getDataObject(full_url)
            // On Android, Retrofit delivers these callbacks on the main thread, which lets the
            // dialog code below run directly.
            call.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    try {
                        if (response.body() != null) {
                            Log.e("splashlog", response.body().toString())
                            Log.e("splashlog", response.raw().request().url().toString())
                            try {
                                // showAds is optional; if it is missing or not a boolean, the
                                // stored preference is left unchanged.
                                val showAds = response.body()!!["showAds"].asBoolean
                                Vocabulary.appPref.putBoolean("showAds", showAds)
                            } catch (e: Exception) {

                            }

                            // A missing splashes field throws here and is caught below, so no
                            // popup is shown.
                            val arrayImage = response.body()!!["splashes"].asJsonArray
                            val gson = Gson()
                            val type = object :
                                TypeToken<List<PremiumSplash?>?>() {}.type
                            // Gson builds an ArrayList for a List type, so assigning to ArrayList
                            // holds.
                            val listSplash: ArrayList<PremiumSplash> =
                                gson.fromJson(arrayImage, type)
                            if (listSplash.isNotEmpty()) {
                                showPremiumPopup(listSplash)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(TAG, e.message!!)
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Log.e(TAG, t.message.toString())
                }
            })
        } catch (e: Exception) {
        }
    }

    fun showPremiumPopup(listSplash: ArrayList<PremiumSplash>) {
        // Shows when unlimited is exactly the string "true" or the flag was never set. Example:
        // unlimited "false" with the flag true means nothing is shown.
        if (listSplash[0].unlimited == "true" || !sharedPreferences.getBoolean(
                SHARED_KEY_IS_PREMIUM_SHOWN,
                false
            )
        ) {
            try {
                val dialog1 = Dialog(mContext)
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog1.setContentView(R.layout.popup_premium_splash_01)
                dialog1.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val img_banner = dialog1.findViewById<ImageView>(R.id.imgBanner)
                val title = dialog1.findViewById<TextView>(R.id.tvPremiumText)
                val btnClickGetOffer = dialog1.findViewById<CardView>(R.id.btnClickGetOffer)
                val textButton = dialog1.findViewById<TextView>(R.id.textButton)
                // Only the first entry is used; any later entries are ignored.
                img_banner.setImageFromUrl(listSplash[0].image)
                title.text = listSplash[0].message
                textButton.text = listSplash[0].button

                btnClickGetOffer.setOnClickListener { v ->
                    if (listSplash[0].fragment
                            .contains("http://premium-link.example/premium") ){
                        val intent = Intent(mContext, MainActivity::class.java)
                        intent.putExtra("fromCardView", "fromCardView")
                        mContext.startActivity(intent)
                        dialog1.dismiss();
                    } else if (listSplash[0].fragment.contains("http")) {
                        val intentWeb: Intent?
                        val uri = Uri.parse(listSplash[0].fragment)
                        val launchWebSite = Intent(Intent.ACTION_VIEW, uri)
                        // NO_HISTORY keeps the viewer out of history, and MULTIPLE_TASK together
                        // with NEW_DOCUMENT opens it as a separate document task. The dialog stays
                        // open.
                        launchWebSite.addFlags(
                            Intent.FLAG_ACTIVITY_NO_HISTORY or
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        )
                        launchWebSite.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                        try {
                            mContext.startActivity(launchWebSite)
                        } catch (e: ActivityNotFoundException) {
                            // Retries with a plain ACTION_VIEW without flags; a second failure is
                            // dropped silently.
                            intentWeb = Intent(Intent.ACTION_VIEW, Uri.parse(listSplash[0].fragment))
                            try {
                                mContext.startActivity(intentWeb)
                            } catch (ex: Exception) {
                            }
                        }
                    }
                }
                // The flag is written on dismissal, not on show, so a popup that is never
                // dismissed can appear again.
                dialog1.setOnDismissListener { dialog: DialogInterface? ->
                    try {
                        if (listSplash[0].unlimited != "true") {
                            sharedPreferences.edit()
                                .putBoolean(SHARED_KEY_IS_PREMIUM_SHOWN, true).apply()
                        }
                    } catch (e: Exception) {
                    }
                }

                // Handler() binds to the current thread's looper, the main thread here. After 1000
                // ms the dialog is shown only if fragment contains "http", so entries without a
                // link never appear and never set the flag.
                Handler().postDelayed(Runnable {
                    try {
                        if (listSplash[0].fragment.contains("http")) {
                            dialog1.show()
                        }
                    } catch (e: Exception) {
                    }
                }, 1000)
            } catch (e: Exception) {
            }
        }
    }

    // Retrofit service that fetches the splash popup data from the given URL.
    interface PopupService {
        @GET
        fun getDataObject(@Url url: String): Call<JsonObject>
    }

    /**
     * Fields mirror the keys of each splash JSON entry. unlimited is compared as a string, and
     * translate and type are not read in this class.
     */
    data class PremiumSplash(
        val button: String,
        val fragment: String,
        val image: String,
        val message: String,
        val translate: Int,
        val type: String,
        val unlimited: String
    ) : Serializable
}

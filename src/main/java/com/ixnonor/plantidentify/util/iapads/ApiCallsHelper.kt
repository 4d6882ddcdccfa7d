package com.ixnonor.plantidentify.util.iapads

import android.content.Context
import com.google.gson.JsonObject
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.network.APIExecutor
import com.ixnonor.plantidentify.ui.onboarding.BaseValues
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Server calls of the ads package. */
class ApiCallsHelper(private val context: Context) {

    /**
     * Fetches the promo splash data (the splash.php reply PopupHelper reads) and stores its
     * "showAds" switch, which decides whether ads are shown; [callback] runs when the call ends,
     * whatever its outcome.
     */
    fun getSplashData(callback: () -> Unit) {
        val url = "https://popup-api.example/splash.php?" + BaseValues(context).append_UrlParameters()
        APIExecutor.getApiService(context.cacheDir, 0)
            .getDataObject(url)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    try {
                        val showAds = response.body()?.get("showAds")
                        if (showAds != null && !showAds.isJsonNull) {
                            Vocabulary.appPref.putBoolean("showAds", showAds.asBoolean)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    callback()
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    callback()
                }
            })
    }
}

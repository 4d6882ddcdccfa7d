/*
 * Handles the Retrofit reply for an insect identification. The reply's "result" object is parsed
 * into MushResults. The first suggestion's probability is checked with the activity's
 * isMatchValid. An accepted match is inserted as an IScanData and shown in a popup. A network
 * failure, an error status, an empty suggestion list or any exception thrown while parsing ends in
 * endScanWithAlert.
 */
package com.ixnonor.plantidentify.ui.activities

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.models.IScanData
import com.ixnonor.plantidentify.models.mushroom.MushResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchInsectsCallback (private val tag: String, private val activity: CameraActivity2) :
    Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Log.e(tag, t.message.toString())
        Log.e(tag, "u have failed")
        endScanWithAlert()
    }

    override fun onResponse(
        call: Call<JsonObject>, response: Response<JsonObject>
    ) {
        // A null body or a missing "result" key throws at the `!!` or get call, and the catch
        // below turns that into the alert.
        try {
            Log.e(tag, "here -> " + response.code())
            Log.e(tag, "here -> " + response.raw().request().url())
            Log.e(tag, response.body().toString())
            if (response.isSuccessful) {
                val jsonObject = response.body()
                val result = jsonObject!!.get("result").asJsonObject

                val insectResult = Gson().fromJson(result, MushResults::class.java)

                // Only the first suggestion is used, on the assumption that it ranks highest.
                if (insectResult.classification.suggestions.isNotEmpty()) {

                    val probability: Double =
                        insectResult.classification.suggestions.get(0).probability
                    Log.e(tag, "PROBABILITY -> " + probability)
                    Log.e(tag, "PROBABILITY * 100 -> " + probability * 100)

                    // This rejection path returns without resetting isMatchFound or the loader,
                    // unlike endScanWithAlert.
                    if (!activity.isMatchValid(probability)) {
                        Log.e(tag, "NOT VALID")
                        activity.showNoDataResult(activity.getString(R.string.alert) +
                            "|" + activity.getString(R.string.unfortunately_failed_to_identify))
                        return
                    }else{
                        Log.e(tag, "VALID")
                        // The timestamp here comes from System.currentTimeMillis, and the name is
                        // the first common name of the first suggestion. The whole MushResults is
                        // stored as JSON, not a trimmed list.
                        val scanData = IScanData(
                            System.currentTimeMillis(),
                            insectResult.classification.suggestions[0].details.common_names[0],
                            activity.currentImagePath,
                            Gson().toJson(insectResult)
                        )
                        // The insert is launched asynchronously, so an exception thrown inside
                        // this coroutine does not reach the surrounding catch.
                        val coroutine = MainScope()
                        coroutine.launch {
                            // The database write runs on IO, and the popup then switches back to
                            // Main.
                            withContext(Dispatchers.IO) {
                                Vocabulary.appDb.plantScanDao().insertIScanData(scanData)
                                withContext(Dispatchers.Main) {
                                    activity.showResultPopup(scanData)
                                }
                            }
                        }
                    }


                } else {
                    endScanWithAlert()
                }

            } else {
                Log.e(tag, "fail here -> " + response.code())
                endScanWithAlert()
            }

        } catch (e: Exception) {
            Log.e(tag, e.message.toString())
            e.printStackTrace()
            endScanWithAlert()
        }
    }

    /** Ends the scan with no match, no loader and the alert (a rejected probability shows only the alert). */
    private fun endScanWithAlert() {
        activity.isMatchFound = false
        activity.showScanningLoading(false)
        activity.showNoDataResult(activity.getString(R.string.alert) +
            "|" + activity.getString(R.string.unfortunately_failed_to_identify))
    }
}

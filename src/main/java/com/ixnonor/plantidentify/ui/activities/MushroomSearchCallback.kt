/*
 * Handles the Retrofit reply to a mushroom identification request and either saves the scan or
 * ends it with an alert. A successful body's "result" object is mapped to MushResults with Gson,
 * and only the first suggestion is checked. The activity's isMatchValid decides whether its
 * probability is accepted. Accepted scans become an IScanData that is recorded on the IO
 * dispatcher. A non-2xx reply, no suggestions, a thrown exception or a transport failure all go
 * through endScanWithAlert.
 */
package com.ixnonor.plantidentify.ui.activities

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.models.IScanData
import com.ixnonor.plantidentify.models.mushroom.MushResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MushroomSearchCallback(
    private val tag: String,
    private val activity: CameraActivity2
) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            Log.e(tag, "here -> ${response.code()}")
            Log.e(tag, "here -> ${response.raw().request().url()}")
            Log.e(tag, response.body().toString())

            // isSuccessful is true only for 2xx codes; any other code goes to the failure branch
            // below.
            if (response.isSuccessful) {
                val jsonObject = response.body()!!
                // If "result" is missing, get returns null and asJsonObject throws, which the
                // outer catch turns into the alert.
                val result = jsonObject.get("result").asJsonObject
                val mushRes: MushResults = Gson().fromJson(result, MushResults::class.java)

                if (mushRes.classification.suggestions.isNotEmpty()) {
                    // Any suggestions after the first are ignored.
                    val suggestion = mushRes.classification.suggestions[0]
                    val probability = suggestion.probability

                    Log.e(tag, "PROBABILITY -> $probability")
                    // A probability of 0.87 logs as 87.0 here.
                    Log.e(tag, "PROBABILITY * 100 -> ${probability * 100}")

                    if (!activity.isMatchValid(probability)) {
                        Log.e(tag, "NOT VALID")
                        activity.showNoDataResult(
                            "${activity.getString(R.string.alert)}|${
                                activity.getString(
                                    R.string.unfortunately_failed_to_identify
                                )
                            }"
                        )
                        return
                    }

                    Log.e(tag, "VALID")

                    // An empty common_names list throws here and ends in the outer catch's alert.
                    val species = suggestion.details.common_names[0]
                    val scanTimeInMillis = System.currentTimeMillis()
                    val imagePath = activity.currentImagePath
                    // The whole MushResults is stored, not just the chosen suggestion.
                    val resultsJson = Gson().toJson(mushRes)

                    val scanData = IScanData(
                        scanTimeStamp = scanTimeInMillis,
                        plantName = species,
                        imagePath = imagePath,
                        scanResults = resultsJson
                    )

                    // onResponse returns before this coroutine runs, so an exception from
                    // recordScanMushroom is not caught by the surrounding try.
                    MainScope().launch {
                        withContext(Dispatchers.IO) { activity.recordScanMushroom(scanData) }
                    }
                } else {
                    endScanWithAlert()
                }
            } else {
                Log.e(tag, "fail here -> ${response.code()}")
                endScanWithAlert()
            }

        } catch (e: Exception) {
            // This catches parse failures, missing fields and out-of-range indexes from the steps
            // above.
            Log.e(tag, e.message.toString())
            e.printStackTrace()
            endScanWithAlert()
        }
    }

    /**
     * Transport failures end the scan with the same alert as the other failure paths.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Log.e(tag, t.message.toString())
        Log.e(tag, "u have failed")
        endScanWithAlert()
    }

    /** Ends the scan with no match, no loader and the alert (a rejected probability shows only the alert). */
    private fun endScanWithAlert() {
        // The flag is cleared before the UI changes, so code that reads isMatchFound sees the
        // failed state when the alert appears.
        activity.isMatchFound = false
        activity.showScanningLoading(false)
        activity.showNoDataResult(
            "${activity.getString(R.string.alert)}|${
                activity.getString(
                    R.string.unfortunately_failed_to_identify
                )
            }"
        )
    }
}

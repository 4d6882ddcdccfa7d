/*
 * Uploads an image to the URL from getApiUrl as a multipart request and turns the reply into the
 * activity's plant model. The request runs on the IO dispatcher with 60-second timeouts, and the
 * body is kept as a string. The function then switches to the main thread and parses that string
 * twice. The first pass looks for a statusCode and stops on 404. The second pass maps "results" to
 * PlantResults, fills activity.plantModel from the first entry and hands the list to
 * saveToLocalDb. isMatchFound is set once any body arrives and is cleared again on each failure
 * path.
 */
package com.ixnonor.plantidentify.ui.activities

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.ixnonor.plantidentify.models.PlantResults
import com.ixnonor.plantidentify.util.getApiUrl
import com.ixnonor.plantidentify.util.getCommonNamesFromResult
import cz.msebera.android.httpclient.client.config.RequestConfig
import cz.msebera.android.httpclient.client.methods.HttpPost
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder
import cz.msebera.android.httpclient.entity.mime.content.FileBody
import cz.msebera.android.httpclient.impl.client.CloseableHttpClient
import cz.msebera.android.httpclient.impl.client.HttpClientBuilder
import cz.msebera.android.httpclient.util.EntityUtils
import java.io.File
import java.io.InterruptedIOException
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This must be called from a coroutine. It returns after the main-thread parse finishes, or
 * earlier on a timeout.
 */
suspend fun searchPlantNet(activity: CameraActivity2, file: File) {
    // Stays empty if the request throws. A timeout skips the parse passes below; after any other
    // failure both throw and the second one shows the generic alert.
    var data = ""
    val apiUrl = getApiUrl()

    withContext(Dispatchers.IO) {
        val builder = MultipartEntityBuilder.create()
        val fileBinary = FileBody(file)
        // The file goes in the "images" part, and every upload is labelled with the organ "leaf"
        // whatever the picture shows.
        builder.addPart("images", fileBinary).addTextBody("organs", "leaf")
        val entity = builder.build()
        val post = HttpPost(apiUrl)
        Log.e("kjdhasd", apiUrl)
        post.entity = entity
        // The value is in seconds, and the setters take milliseconds: 60 * 1000 = 60000 ms.
        val timeout = 60
        val requestConfig: RequestConfig.Builder = RequestConfig.custom()
        requestConfig.setConnectTimeout(timeout * 1000)
        requestConfig.setConnectionRequestTimeout(timeout * 1000)
        requestConfig.setSocketTimeout(timeout * 1000)
        // A new client is built on each call and closed in the finally block.
        val client: CloseableHttpClient = HttpClientBuilder
            .create().setDefaultRequestConfig(requestConfig.build()).build()
        try {
            val response = client.execute(post)
            // The body is read whatever the HTTP status is, so an error reply also reaches the
            // parse steps.
            val respString = EntityUtils.toString(response.entity)
            Log.e("lfkjfds", respString)

            data = respString
            // The flag is set for any response at all; the 404 and parse-failure paths set it back
            // to false.
            activity.isMatchFound = true
        } catch (e: Exception) {
            // Only a timeout (connect, pool or read) resets the UI here and skips the parse step.
            // Any other exception leaves data empty for the parse step.
            if (e is InterruptedIOException) {
                // The UI calls need the main thread, so the block switches there before touching
                // views.
                withContext(Dispatchers.Main) {
                    activity.isMatchFound = false
                    activity.showScanningLoading(false)
                    activity.showNoDataResult("Alert|Something went wrong, please try again")
                    Log.e("lfkjfds", "TIMEOUT")
                }
                // This leaves only the IO block and skips both parse passes, so the function ends
                // here.
                return@withContext
            }
            e.printStackTrace()
            Log.e("lfkjfds", e.message.toString())
        } finally {
            // This runs on success, on the timeout return and after other exceptions alike.
            client.close()
        }

        withContext(Dispatchers.Main) {
            try {
                // If the body has no statusCode, get returns null and asInt throws. The empty
                // catch absorbs that, so the match parse still runs.
                val result = JsonParser.parseString(data).asJsonObject
                val statusCode: Int = result.get("statusCode").asInt
                // A 401 falls through to the second parse, like every status except 404.
                if (statusCode == 401) {
                    val message = result.get("message").asString
                    if (message == "Bad token") {
                        // rejected token is not handled
                    }
                } else if (statusCode == 404) {
                    Log.e("lfkjfds1", "NOT FOUND")
                    activity.isMatchFound = false
                    activity.showScanningLoading(false)
                    // This overload takes no message, unlike the alert calls elsewhere.
                    activity.showNoDataResult()
                    // This returns only from the main-thread block, which skips the match parse.
                    return@withContext
                }
            } catch (e: java.lang.Exception) {
                // response without a status code
            }

            // This runs unless the status check found 404. A missing field, empty results or
            // empty commonNames throws into the generic alert.
            try {
                val jObject = JsonParser.parseString(data).asJsonObject
                Log.e("lfkjfds1", "MATCH FOUND")
                // bestMatch is only logged, but a missing field still throws and sends the flow
                // into the alert.
                val bestMatch: String = jObject.get("bestMatch").asString
                val gson = Gson()
                val resultsArray = jObject.get("results").asJsonArray
                val type: Type =
                    object : TypeToken<List<PlantResults?>?>() {}.type
                // Gson builds an ArrayList for a List type, which is why this cast holds.
                val plantResults = gson.fromJson<Any>(resultsArray, type) as ArrayList<PlantResults>

                // All three model fields come from the first result only; an empty results list
                // throws into the alert.
                activity.plantModel.plantName = plantResults[0].species.commonNames[0]
                activity.plantModel.plantSpecies =
                    plantResults[0].species.scientificNameWithoutAuthor
                activity.plantModel.commonNames = plantResults[0].getCommonNamesFromResult()

                // The full list is saved, not just the first entry used for the model.
                activity.saveToLocalDb(plantResults)

                Log.e("aksjhfd", bestMatch)
            } catch (e: java.lang.Exception) {
                // After a failed request this logs an empty string, because data was never
                // assigned.
                Log.e("aksjhfd", data)
                activity.isMatchFound = false
                activity.showScanningLoading(false)
                activity.showNoDataResult("Alert|Something went wrong, please try again")
            }
        }
    }
}

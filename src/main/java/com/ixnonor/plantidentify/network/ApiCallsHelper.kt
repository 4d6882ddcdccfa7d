/*
 * Sends an image file to a remote identification endpoint and passes the reply to a callback. The
 * file first goes through resizeIfNeeded and then toBase64. The encoded text is posted as
 * image_base64 in a JSON body using Retrofit's enqueue. The callback receives the response, or
 * null when the call fails or the server answers "Failed".
 */
package com.ixnonor.plantidentify.network

import android.content.Context
import android.util.Log
import com.google.gson.JsonObject
import com.ixnonor.plantidentify.util.resizeIfNeeded
import com.ixnonor.plantidentify.util.toBase64
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiCallsHelper(val applicationContext: Context) {

    /**
     * An error or non-2xx response without a body still reaches the callback as a non-null
     * response, since only a "Failed" text is mapped to null.
     */
    fun postBase64(file: File, callback: (Response<JsonObject>?) -> Unit) {
        Log.e("postbase64", "calling postBase64")
        val jsonObject = JsonObject()
        Log.e("postbase64", "file is valid")
        file.resizeIfNeeded {
            Log.e("postbase64", "resizing")
            file.toBase64 { base64image ->
                Log.e("postbase64", "got base64")
                jsonObject.addProperty("image_base64", base64image)
                // The request is built inside the toBase64 callback, so jsonObject holds the image
                // before it is sent.
                APIExecutor.getApiService(applicationContext.cacheDir, 0)
                    .postWithUrlJsonObject(
                        "https://functions.example/appsAI?action=mushroom-identifier",
                        jsonObject
                    ).enqueue(object :
                        Callback<JsonObject> {
                        override fun onResponse(
                            call: Call<JsonObject>,
                            response: Response<JsonObject>
                        ) {
                            Log.e("postbase64", "${response.body()}")

                            // The server reports a failed identification as "response": "Failed"
                            val stringResponse = response.body()?.get("response")?.asString
                            if (stringResponse == "Failed") {

                                callback.invoke(null)
                            } else {
                                callback.invoke(response)
                            }
                        }

                        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                            Log.e("postbase64", "${t.message}")
                            callback.invoke(null)
                        }
                    })
            }
        }
    }
}

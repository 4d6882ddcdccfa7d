package com.ixnonor.plantidentify.network

import com.ixnonor.plantidentify.util.getRandomApiKey
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit service. cacheSize picks the service as well as the HTTP cache size in MB:
 * 0 is the generic client (full URLs, no cache), 1 the mushroom API, 2 the insect API; the
 * identification APIs get the stored API key as the "Api-Key" header.
 */
object APIExecutor {
    private val baseUrls = arrayOf(
        "https://cdn.example/",
        "https://mushroom-api.example/api/v1/",
        "https://insect-api.example/api/v1/"
    )

    fun getApiService(cacheDir: File, cacheSize: Int): ApiService {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
        if (cacheSize > 0) {
            client.cache(Cache(File(cacheDir, "http_$cacheSize"), cacheSize * 1024L * 1024L))
            client.addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Api-Key", getRandomApiKey()).build())
            }
        }
        return Retrofit.Builder()
            .baseUrl(baseUrls[cacheSize.coerceIn(0, baseUrls.size - 1)])
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}

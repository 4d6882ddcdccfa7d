package com.ixnonor.plantidentify.ui.onboarding

import android.content.Context
import com.ixnonor.plantidentify.BuildConfig
import com.ixnonor.plantidentify.app.Vocabulary
import java.net.URLEncoder

/**
 * The query parameters every app web page and web API gets: package, language and app version.
 * Callers add their own premium flags ("&data=1&datanew=1").
 */
class BaseValues(context: Context?) {

    /** "&appname=<package>&lang=<language>&version=<versionName>", ready to append after a "?". */
    val urlParameters: String =
        "&appname=" + encode(context?.packageName ?: Vocabulary.packageX) +
                "&lang=" + encode(Vocabulary.appPref.getDefaultLanguage().ifEmpty { "en" }) +
                "&version=" + encode(BuildConfig.VERSION_NAME)

    fun append_UrlParameters(): String = urlParameters

    private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
}

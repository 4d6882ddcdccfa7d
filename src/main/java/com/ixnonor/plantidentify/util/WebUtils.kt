/*
 * Sets up a WebView for script-driven pages and opens a URL string in another app through an
 * ACTION_VIEW intent.
 */
package com.ixnonor.plantidentify.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

fun setWebSettings(webView: WebView) {
    val settings = webView.settings
    settings.javaScriptEnabled = true
    settings.setSupportMultipleWindows(true)
    settings.useWideViewPort = true
    settings.allowContentAccess = true
    settings.domStorageEnabled = true
    settings.mediaPlaybackRequiresUserGesture = false
    settings.cacheMode = WebSettings.LOAD_DEFAULT
    // A fixed 100 percent zoom means the system font scale does not change page text size.
    settings.textZoom = 100
    settings.setSupportMultipleWindows(true)
    // Compatibility mode lets some plain-HTTP content load inside HTTPS pages.
    settings.mixedContentMode =
        WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    try {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // Turning force-dark off keeps pages in their own colours under a dark theme; any
            // exception here is ignored.
            @Suppress("DEPRECATION")
            settings.forceDark = WebSettings.FORCE_DARK_OFF
        }
    } catch (ex: Exception) {
    }
}

fun String.openInBrowser(context: Context) {
    try {
        val uri = Uri.parse(this)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK lets a non-activity context start the intent; if no app can handle the URI, the
        // exception is caught and logged.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } catch (e: Exception) {
        Log.e("aldksd", "error->${e.message}")
        e.printStackTrace()
    }
}

package com.ixnonor.plantidentify.util.iapads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import adnetwork.InterstitialAd

/**
 * One interstitial loaded ahead (loadAd) and shown later (showAd), e.g. when a scan result closes.
 * No ads for premium users or while the server's "showAds" is off (AdRemovalUtils.adsAllowed).
 */
object AdUtilsX {

    @Volatile
    private var loadedAd: InterstitialAd? = null

    @Volatile
    private var loading = false

    fun loadAd(context: Context) {
        if (!AdRemovalUtils.adsAllowed() || loadedAd != null || loading) return
        loading = true
        InterstitialAd.load(context) { ad ->
            loadedAd = ad
            loading = false
        }
    }

    /** Shows the loaded ad, then starts [intent]; without an ad [intent] starts at once. */
    fun showAd(activity: Activity, rootView: View, intent: Intent?) {
        val ad = loadedAd
        if (ad == null || !AdRemovalUtils.adsAllowed()) {
            intent?.let { activity.startActivity(it) }
            return
        }
        loadedAd = null
        activity.runOnUiThread {
            ad.show(activity) { intent?.let { activity.startActivity(it) } }
        }
    }
}

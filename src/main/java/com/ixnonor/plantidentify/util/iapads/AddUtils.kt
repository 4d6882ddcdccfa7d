package com.ixnonor.plantidentify.util.iapads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import adnetwork.InterstitialAd

/**
 * An interstitial shown as soon as it has loaded, then [Intent] continues. checkAndShowAd does so
 * only while a screen has enabled ads (enableAd ... disableAd). No ads for premium users or while
 * the server's "showAds" is off (AdRemovalUtils.adsAllowed).
 */
object AddUtils {

    @Volatile
    private var adEnabled = false

    fun enableAd() {
        adEnabled = true
    }

    fun disableAd() {
        adEnabled = false
    }

    fun checkAndShowAd(context: Context, activity: Activity, rootView: View, intent: Intent?) {
        if (adEnabled) {
            loadAd(context, activity, rootView, intent)
        } else {
            intent?.let { activity.startActivity(it) }
        }
    }

    /** Loads an ad and shows it over [activity]; [intent] starts when it closes, or at once when no ad comes. */
    fun loadAd(context: Context, activity: Activity, rootView: View, intent: Intent?) {
        if (!AdRemovalUtils.adsAllowed()) {
            intent?.let { activity.startActivity(it) }
            return
        }
        InterstitialAd.load(context) { ad ->
            activity.runOnUiThread {
                if (ad != null && !activity.isFinishing && !activity.isDestroyed) {
                    ad.show(activity) { intent?.let { activity.startActivity(it) } }
                } else {
                    intent?.let { activity.startActivity(it) }
                }
            }
        }
    }
}

package com.ixnonor.plantidentify.ui.onboarding

import android.app.Activity
import android.content.Context

/**
 * Reads the plan from the onboarding page's appbridge URLs and starts its purchase. Only
 * "http://appbridge.example/premium/<plan>" buys; the other routes (skip, changePref, ...) are
 * handled by OnboardingWebViewClient alone.
 */
class PremiumLinkHandler(private val getPremium: GetPremium, private val context: Context, activity: Activity) {

    fun splitUrl(url: String) {
        val route = url.substringAfter("appbridge.example/").substringBefore('?').substringBefore('#').split("/")
        if (route.getOrNull(0) != "premium") return
        val plan = route.getOrNull(1)?.trim() ?: return
        val (prefKey, defaultId) = PRODUCT_PREFS[plan] ?: return
        val productId = context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
            .getString(prefKey, defaultId) ?: defaultId
        getPremium.buy(productId, plan)
    }

    companion object {
        /** Plan -> (prefs.xml key of its product id, default product id). */
        private val PRODUCT_PREFS = mapOf(
            "monthly" to ("monthly_premiumId" to "monthly_premium_ios3"),
            "6month" to ("six_month_premiumId" to "6month_premium_ios3"),
            "lifetime" to ("lifeTime_premiumId" to "lifetime_iap_ios3")
        )
    }
}

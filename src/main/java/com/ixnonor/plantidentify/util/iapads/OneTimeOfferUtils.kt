/*
 * Shows a lifetime-premium offer dialog when init is called, unless the user already has premium.
 * The product id comes from the "lifeTime_premiumId" pref, with a fixed default. The price comes
 * from the cached "lifetime" pref or, failing that, from GetPremium.getPrice, which also caches it
 * for later opens. The chip on the dialog closes it and starts the purchase through the same
 * GetPremium instance created with this object.
 */
package com.ixnonor.plantidentify.util.iapads

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.databinding.FlashDialogPremiumBinding
import com.ixnonor.plantidentify.ui.onboarding.GetPremium

/**
 * The one-time offer Home shows on the second app open: lifetime premium for a single payment,
 * bought through GetPremium (plan "lifetime", product id pref "lifeTime_premiumId").
 */
class OneTimeOfferUtils(private val activity: Activity, rootView: View) {

    private val getPremium = GetPremium(activity, activity)

    fun init() {
        if (Vocabulary.appPref.isUserHasPremium()) return
        val prefs = activity.getSharedPreferences("prefs.xml", Activity.MODE_PRIVATE)
        // The elvis operator covers a pref that holds null rather than being absent.
        val productId = prefs.getString("lifeTime_premiumId", "lifetime_iap_ios3") ?: "lifetime_iap_ios3"

        val popup = FlashDialogPremiumBinding.inflate(LayoutInflater.from(activity))
        popup.textFlash.text = "One-time offer"
        popup.textFlash2.text = "Lifetime premium: pay once, identify without limits"
        popup.textPriceOFF.visibility = View.GONE
        popup.textPriceOFFpercentage.visibility = View.GONE
        popup.topchiptext.text = "Get it now"
        val cachedPrice = prefs.getString("lifetime", "") ?: ""
        // A cached "0" counts as no price, so the price is fetched again.
        if (cachedPrice.isNotEmpty() && cachedPrice != "0") {
            popup.textPrice.text = cachedPrice
        } else {
            getPremium.getPrice(activity, "lifetime", productId, object : GetPremium.PriceListener {
                override fun gotPrice(price: String) {
                    prefs.edit().putString("lifetime", price).apply()
                    // The pref is written first. The text is then set through runOnUiThread so
                    // that the view is changed only on the UI thread.
                    activity.runOnUiThread { popup.textPrice.text = price }
                }
            })
        }

        val dialog = Dialog(activity)
        dialog.setContentView(popup.root)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(true)
        popup.topchiptext.setOnClickListener {
            dialog.dismiss()
            // The dialog is dismissed before the purchase flow starts, so it does not stay on
            // screen behind it.
            getPremium.buy(productId, "lifetime")
        }
        dialog.show()
    }
}

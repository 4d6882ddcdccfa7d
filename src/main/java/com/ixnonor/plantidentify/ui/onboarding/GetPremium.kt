package com.ixnonor.plantidentify.ui.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.ui.activities.HomeActivity
import java.util.concurrent.TimeUnit

/**
 * Google Play Billing for the premium plans: the price strings the onboarding page and the splash
 * cache, and the purchase of a plan.
 *
 * Plans (keys): "monthly", "6month" (subscriptions), "lifetime" (one-time product) and
 * "fullAppConsumable" (the 7-day pass, consumed after purchase).
 *
 * Price string of a subscription: "<price>b;b<months>c;c<billingPeriod>c;c<trialPeriod>", e.g.
 * "$4.99b;b1c;cP1Mc;cP3D" (periods in ISO 8601, trial empty when the offer has none). Split on
 * "c;c" it gives the value cached under the plan key ("$4.99b;b1", which OnboardingWebViewClient splits on "b;b"
 * into the page's price and months), the period and the trial. A one-time product's price string
 * is the formatted price alone.
 */
class GetPremium(private val context: Context, private val activity: Activity) : PurchasesUpdatedListener {

    interface PriceListener {
        fun gotPrice(price: String)
    }

    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    private var connected = false

    /** Work waiting for the billing connection; a non-empty list means a connection is under way. */
    private val waiting = ArrayList<() -> Unit>()

    /** Plan key of each product this instance started to buy, by product id. */
    private val plans = HashMap<String, String>()

    /** Looks up [productId] and hands its price string to [listener]; nothing is sent when the store has no price. */
    fun getPrice(ctx: Context, key: String, productId: String?, listener: PriceListener) {
        if (productId.isNullOrEmpty()) return
        queryProduct(productId, productType(key)) { details ->
            priceString(details)?.let { listener.gotPrice(it) }
        }
    }

    /** Opens the store's purchase sheet for [productId] as plan [plan]; the result arrives in onPurchasesUpdated. */
    fun buy(productId: String, plan: String) {
        plans[productId] = plan
        queryProduct(productId, productType(plan)) { details ->
            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
            chosenOffer(details)?.let { productParams.setOfferToken(it.offerToken) }
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productParams.build()))
                .build()
            activity.runOnUiThread { billingClient.launchBillingFlow(activity, flowParams) }
        }
    }

    /**
     * Grants premium for each paid purchase. Cancelled, failed and pending purchases grant nothing.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) return
        for (purchase in purchases) {
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            val plan = purchase.products.firstNotNullOfOrNull { plans[it] } ?: continue
            if (plan == PLAN_CONSUMABLE) {
                val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient.consumeAsync(consumeParams) { result, _ ->
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) grantSevenDays()
                }
            } else {
                grant(plan)
                if (!purchase.isAcknowledged) {
                    val ackParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    billingClient.acknowledgePurchase(ackParams) { }
                }
            }
        }
    }

    /** Sets the prefs.xml flags AppPref.isUserHasPremium() reads. */
    private fun grant(plan: String) {
        val appPref = Vocabulary.appPref
        appPref.putBoolean("purchased", true)
        when (plan) {
            "monthly" -> appPref.putBoolean("monthlySubscribed", true)
            "6month" -> appPref.putBoolean("sixMonthSubscribed", true)
            "lifetime" -> appPref.putBoolean("onetimeSubscribed", true)
        }
        openHome()
    }

    /** The 7-day pass: premium now, switched off again by ConsumablePremiumExpiryWorker after 7 days. */
    private fun grantSevenDays() {
        Vocabulary.appPref.putBoolean(ConsumablePremiumExpiryWorker.PREF, true)
        val expiry = OneTimeWorkRequest.Builder(ConsumablePremiumExpiryWorker::class.java)
            .setInitialDelay(7, TimeUnit.DAYS)
            .build()
        WorkManager.getInstance(context)
            .enqueueUniqueWork(ConsumablePremiumExpiryWorker.NAME, ExistingWorkPolicy.REPLACE, expiry)
        openHome()
    }

    /** A fresh Home, so every screen reads the new premium state. */
    private fun openHome() {
        activity.runOnUiThread {
            val intent = Intent(activity, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    private fun queryProduct(productId: String, productType: String, onFound: (ProductDetails) -> Unit) {
        whenConnected {
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
            val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
            billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
                val details = productDetailsList?.firstOrNull()
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && details != null) {
                    onFound(details)
                }
            }
        }
    }

    private fun whenConnected(action: () -> Unit) {
        if (connected) {
            action()
            return
        }
        waiting.add(action)
        if (waiting.size > 1) return
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                connected = billingResult.responseCode == BillingClient.BillingResponseCode.OK
                val actions = ArrayList(waiting)
                waiting.clear()
                if (connected) actions.forEach { it() }
            }

            override fun onBillingServiceDisconnected() {
                connected = false
            }
        })
    }

    private fun productType(plan: String): String =
        if (plan == "monthly" || plan == "6month") BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP

    /** The subscription offer shown and bought: the one with the most phases, i.e. with a trial if any. */
    private fun chosenOffer(details: ProductDetails): ProductDetails.SubscriptionOfferDetails? =
        details.subscriptionOfferDetails?.maxByOrNull { it.pricingPhases.pricingPhaseList.size }

    private fun priceString(details: ProductDetails): String? {
        val offer = chosenOffer(details) ?: return details.oneTimePurchaseOfferDetails?.formattedPrice
        val phases = offer.pricingPhases.pricingPhaseList
        val recurring = phases.lastOrNull() ?: return null
        val trial = if (phases.size > 1) phases.first().billingPeriod else ""
        return recurring.formattedPrice + "b;b" + months(recurring.billingPeriod) +
                "c;c" + recurring.billingPeriod + "c;c" + trial
    }

    /** Whole months in an ISO 8601 period: "P1M" -> 1, "P6M" -> 6, "P1Y" -> 12, "P1W" -> 0. */
    private fun months(period: String): Int {
        val years = Regex("(\\d+)Y").find(period)?.groupValues?.get(1)?.toInt() ?: 0
        val months = Regex("(\\d+)M").find(period)?.groupValues?.get(1)?.toInt() ?: 0
        return years * 12 + months
    }

    companion object {
        const val PLAN_CONSUMABLE = "fullAppConsumable"
    }
}

package com.ixnonor.plantidentify.ui.onboarding

import android.app.Activity
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ixnonor.plantidentify.app.Vocabulary

/**
 * Buys the 7-day premium pass, a consumable product. On payment GetPremium consumes it, sets
 * "ConsumablePremiumFullApp" and schedules ConsumablePremiumExpiryWorker to clear it 7 days later.
 */
class BuyConsumePremium(context: Context, activity: Activity) {

    private val getPremium = GetPremium(context, activity)

    fun callIAP(productId: String?, type: String) {
        if (productId.isNullOrEmpty()) return
        getPremium.buy(productId, type)
    }
}

/** Ends the 7-day pass. */
class ConsumablePremiumExpiryWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        Vocabulary.appPref.putBoolean(PREF, false)
        return Result.success()
    }

    companion object {
        const val PREF = "ConsumablePremiumFullApp"
        const val NAME = "consumablePremiumExpiry"
    }
}

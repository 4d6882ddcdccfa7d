/*
 * Builds a Google Play Billing client for the given context when an IapHelper is constructed, with
 * pending purchases enabled. One anonymous object implements both the connection-state and
 * purchase-update listener interfaces, and it is registered through setListener.
 */
package com.ixnonor.plantidentify.ui.onboarding

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

class IapHelper(context: Context) {

    private var billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(object: BillingClientStateListener, PurchasesUpdatedListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                }

                override fun onBillingServiceDisconnected() {
                }

                override fun onPurchasesUpdated(billingResult: BillingResult,
                                                purchases: MutableList<Purchase>?) {
                }

            }).build()


}

// Stand-in for the Google Play Billing client (com.android.billingclient.api, not served by any
// registry here): only the members the app calls, in the Billing 6 shape. No store is reached.

package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A billing client over StandInStore's catalogue. Every answer is delivered on the main looper.
 * launchBillingFlow answers USER_CANCELED with no purchase (nothing is paid here) unless
 * {@link #testPurchasesSucceed} is set.
 */
public final class BillingClient {

    /**
     * Only test code may set this. When true, launchBillingFlow answers OK with a new purchase of
     * the product, and queryPurchasesAsync lists the purchases made that way.
     */
    public static volatile boolean testPurchasesSucceed = false;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** Connects at once: setup finishes with OK. */
    public void startConnection(BillingClientStateListener listener) {
        // The Play Billing client binds to the Play Store service in the background, may finish
        // setup with a failure code and may later report a lost connection. Here isReady is true
        // as soon as this call returns, setup always reports OK, and the connection is never
        // dropped unless endConnection is called.
        ready = true;
        BillingResult ok = result(BillingResponseCode.OK, "");
        mainHandler.post(() -> listener.onBillingSetupFinished(ok));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    /** The catalogue entries matching the requested ids and types (unknown ones are left out). */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        BillingResult answer = notReady();
        if (answer == null) {
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                ProductDetails details = StandInStore.find(product.getProductId(), product.getProductType());
                if (details != null) {
                    found.add(details);
                }
            }
            answer = result(BillingResponseCode.OK, "");
        }
        BillingResult finalAnswer = answer;
        mainHandler.post(() -> listener.onProductDetailsResponse(finalAnswer, found));
    }

    /**
     * Checks the request and returns OK if the purchase screen "opens"; the outcome then goes to the
     * PurchasesUpdatedListener: USER_CANCELED with no purchase, or, with testPurchasesSucceed, OK with
     * the new purchase (ITEM_ALREADY_OWNED if a product is owned already).
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The activity is never used, because no purchase screen is shown; the Play Billing client
        // opens its purchase flow over that activity.
        BillingResult notReady = notReady();
        if (notReady != null) {
            return notReady;
        }
        List<BillingFlowParams.ProductDetailsParams> items = params.getProductDetailsParamsList();
        if (items.isEmpty()) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "No product in BillingFlowParams");
        }
        List<String> productIds = new ArrayList<>();
        String productType = items.get(0).getProductDetails().getProductType();
        for (BillingFlowParams.ProductDetailsParams item : items) {
            ProductDetails details = item.getProductDetails();
            if (StandInStore.find(details.getProductId(), details.getProductType()) == null) {
                return result(BillingResponseCode.ITEM_UNAVAILABLE, "Unknown product " + details.getProductId());
            }
            if (ProductType.SUBS.equals(details.getProductType()) && !hasOffer(details, item.getOfferToken())) {
                return result(BillingResponseCode.DEVELOPER_ERROR,
                        "A valid offer token is needed for subscription " + details.getProductId());
            }
            productIds.add(details.getProductId());
        }
        BillingResult outcome;
        List<Purchase> purchases = null;
        if (!testPurchasesSucceed) {
            outcome = result(BillingResponseCode.USER_CANCELED, "Purchase not completed (billing stand-in)");
        } else if (ownsAny(productIds)) {
            outcome = result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned");
        } else {
            purchases = Collections.singletonList(StandInStore.buy(productIds, productType));
            outcome = result(BillingResponseCode.OK, "");
        }
        List<Purchase> finalPurchases = purchases;
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(outcome, finalPurchases));
        return result(BillingResponseCode.OK, "");
    }

    /** The owned purchases of the requested type. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        BillingResult answer = notReady();
        List<Purchase> purchases = answer == null ? StandInStore.owned(params.getProductType()) : new ArrayList<>();
        BillingResult finalAnswer = answer == null ? result(BillingResponseCode.OK, "") : answer;
        mainHandler.post(() -> listener.onQueryPurchasesResponse(finalAnswer, purchases));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult answer = notReady();
        if (answer == null) {
            answer = StandInStore.acknowledge(params.getPurchaseToken())
                    ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token");
        }
        BillingResult finalAnswer = answer;
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(finalAnswer));
    }

    /** Removes an owned one-time purchase, so the product can be bought again. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        BillingResult answer = notReady();
        if (answer == null) {
            Purchase purchase = StandInStore.byToken(token);
            if (purchase == null) {
                answer = result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token");
            } else if (!ProductType.INAPP.equals(purchase.getProductType())) {
                answer = result(BillingResponseCode.DEVELOPER_ERROR, "Only one-time products can be consumed");
            } else {
                StandInStore.remove(purchase);
                answer = result(BillingResponseCode.OK, "");
            }
        }
        BillingResult finalAnswer = answer;
        mainHandler.post(() -> listener.onConsumeResponse(finalAnswer, token));
    }

    private BillingResult notReady() {
        return ready ? null : result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing client is not connected");
    }

    private static boolean hasOffer(ProductDetails details, String offerToken) {
        for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
            if (offer.getOfferToken().equals(offerToken)) {
                return true;
            }
        }
        return false;
    }

    private static boolean ownsAny(List<String> productIds) {
        for (String productId : productIds) {
            if (StandInStore.owns(productId)) {
                return true;
            }
        }
        return false;
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            // The context is only checked for null and then dropped, because this client connects
            // to no service.
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null");
            }
        }

        /** Required, as in Billing 6; this store never makes a pending purchase. */
        public Builder enablePendingPurchases() {
            pendingPurchasesEnabled = true;
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(listener);
        }
    }

    /**
     * Unlike the Play Billing library, this set has no FEATURE_NOT_SUPPORTED (-2) code. No method
     * in this client answers SERVICE_UNAVAILABLE, BILLING_UNAVAILABLE or ERROR, so app code that
     * handles those cases is not reached through these calls.
     */
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }
}

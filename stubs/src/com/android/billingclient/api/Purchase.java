// Stand-in for the Google Play Billing client (com.android.billingclient.api, not served by any
// registry here): only the members the app calls, in the Billing 6 shape. No store is reached.

package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/** A snapshot of one purchase as the store holds it. */
public final class Purchase {
    private final List<String> products;
    private final String productType;
    private final String purchaseToken;
    private final int purchaseState;
    private final boolean acknowledged;

    Purchase(List<String> products, String productType, String purchaseToken, int purchaseState,
             boolean acknowledged) {
        this.products = Collections.unmodifiableList(products);
        this.productType = productType;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    /** The product ids bought together in this purchase. */
    public List<String> getProducts() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** One of Purchase.PurchaseState. */
    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    String getProductType() {
        return productType;
    }

    Purchase acknowledgedCopy() {
        return new Purchase(products, productType, purchaseToken, purchaseState, true);
    }

    @Override
    public String toString() {
        return "Purchase{products=" + products + ", purchaseState=" + purchaseState
                + ", acknowledged=" + acknowledged + "}";
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
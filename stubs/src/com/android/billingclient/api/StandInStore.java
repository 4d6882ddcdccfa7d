// Stand-in for the Google Play Billing client (com.android.billingclient.api, not served by any
// registry here): only the members the app calls, in the Billing 6 shape. No store is reached.

package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in's store, shared by every BillingClient of the process: the product catalogue
 * (built here, with prices) and the purchases made while BillingClient.testPurchasesSucceed was set.
 */
final class StandInStore {
    private static final String CURRENCY = "USD";
    private static final Map<String, ProductDetails> CATALOGUE = new LinkedHashMap<>();
    /** Guarded by itself. */
    private static final List<Purchase> OWNED = new ArrayList<>();

    static {
        add(subscription("monthly_premium_ios3",
                phase("Free", 0L, "P3D"),
                phase("$4.99", 4_990_000L, "P1M")));
        add(subscription("6month_premium_ios3",
                phase("$19.99", 19_990_000L, "P6M")));
        add(oneTime("lifetime_iap_ios3", "$29.99", 29_990_000L));
        add(oneTime("unlockappfull_7_iap_ios4", "$6.99", 6_990_000L));
    }

    private StandInStore() {
    }

    private static void add(ProductDetails details) {
        CATALOGUE.put(details.getProductId(), details);
    }

    private static ProductDetails.PricingPhase phase(String formattedPrice, long micros, String period) {
        return new ProductDetails.PricingPhase(formattedPrice, micros, CURRENCY, period);
    }

    /** A subscription with one offer whose phases are billed in the order given. */
    private static ProductDetails subscription(String productId, ProductDetails.PricingPhase... phases) {
        ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(
                "offer-token-" + productId, new ProductDetails.PricingPhases(Arrays.asList(phases)));
        return new ProductDetails(productId, BillingClient.ProductType.SUBS, null,
                Collections.singletonList(offer));
    }

    private static ProductDetails oneTime(String productId, String formattedPrice, long micros) {
        return new ProductDetails(productId, BillingClient.ProductType.INAPP,
                new ProductDetails.OneTimePurchaseOfferDetails(formattedPrice, micros, CURRENCY), null);
    }

    /** The catalogue entry with this id and type, or null. */
    static ProductDetails find(String productId, String productType) {
        ProductDetails details = CATALOGUE.get(productId);
        return details != null && details.getProductType().equals(productType) ? details : null;
    }

    static boolean owns(String productId) {
        synchronized (OWNED) {
            for (Purchase purchase : OWNED) {
                if (purchase.getProducts().contains(productId)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Records a new, not yet acknowledged purchase of these products and returns it. */
    static Purchase buy(List<String> productIds, String productType) {
        Purchase purchase = new Purchase(new ArrayList<>(productIds), productType,
                "standin-" + UUID.randomUUID(), Purchase.PurchaseState.PURCHASED, false);
        synchronized (OWNED) {
            OWNED.add(purchase);
        }
        return purchase;
    }

    static List<Purchase> owned(String productType) {
        List<Purchase> result = new ArrayList<>();
        synchronized (OWNED) {
            for (Purchase purchase : OWNED) {
                if (purchase.getProductType().equals(productType)) {
                    result.add(purchase);
                }
            }
        }
        return result;
    }

    /** Marks the purchase acknowledged; false if no purchase has this token. */
    static boolean acknowledge(String purchaseToken) {
        synchronized (OWNED) {
            for (int i = 0; i < OWNED.size(); i++) {
                if (OWNED.get(i).getPurchaseToken().equals(purchaseToken)) {
                    OWNED.set(i, OWNED.get(i).acknowledgedCopy());
                    return true;
                }
            }
            return false;
        }
    }

    /** The purchase with this token, or null. */
    static Purchase byToken(String purchaseToken) {
        synchronized (OWNED) {
            for (Purchase purchase : OWNED) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    return purchase;
                }
            }
            return null;
        }
    }

    static void remove(Purchase purchase) {
        synchronized (OWNED) {
            OWNED.remove(purchase);
        }
    }
}
// Stand-in for Google Play Billing: the app's connection to the Play Store billing service.
// The store (PlayStore) answers as for an account that can't pay unless PlayStore.paid is set:
// billing is unavailable, at connection and for a purchase. Every answer reaches its listener on
// the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    /**
     * Only six of the library's response codes are declared, at the library's values; others such
     * as SERVICE_UNAVAILABLE or ERROR are absent.
     */
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }

    private static final String UNAVAILABLE = "This account can't make purchases: no payment method.";

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.context = context.getApplicationContext();
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing, and build() checks neither this nor the listener; Play Billing's build()
         * throws IllegalArgumentException when pending purchases are not enabled or no listener is
         * set.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * This stub never calls onBillingServiceDisconnected, whereas Play Billing calls it when the
     * connection to the store is lost.
     */
    public void startConnection(final BillingClientStateListener listener) {
        PlayStore.post(new Runnable() {
            @Override
            public void run() {
                ready = PlayStore.paid;
                listener.onBillingSetupFinished(ready ? new BillingResult(BillingResponseCode.OK, "")
                        : new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, UNAVAILABLE));
            }
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final BillingResult result;
        final List<SkuDetails> list;
        if (!ready) {
            result = disconnected();
            list = null;
        } else {
            result = new BillingResult(BillingResponseCode.OK, "");
            list = new ArrayList<>();
            if (SkuType.INAPP.equals(params.skuType)) {
                for (String sku : params.skusList) {
                    list.add(new SkuDetails(sku, PlayStore.priceMicros(sku), PlayStore.CURRENCY));
                }
            }
        }
        PlayStore.post(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(result, list);
            }
        });
    }

    /**
     * Shows nothing: the store decides at once. The outcome is returned and also delivered to the
     * PurchasesUpdatedListener, with the new purchase when the account could pay.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final BillingResult result;
        final List<Purchase> purchases;
        String sku = params.skuDetails.getSku();
        if (!ready) {
            result = disconnected();
            purchases = null;
        } else if (!PlayStore.paid) {
            result = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, UNAVAILABLE);
            purchases = null;
        } else if (PlayStore.ownedBySku(sku) != null) {
            result = new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.");
            purchases = null;
        } else {
            result = new BillingResult(BillingResponseCode.OK, "");
            purchases = new ArrayList<>();
            purchases.add(PlayStore.buy(context.getPackageName(), sku, params.obfuscatedAccountId));
        }
        PlayStore.post(new Runnable() {
            @Override
            public void run() {
                purchasesUpdatedListener.onPurchasesUpdated(result, purchases);
            }
        });
        return result;
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        final BillingResult result;
        if (!ready) {
            result = disconnected();
        } else if (PlayStore.consume(params.purchaseToken)) {
            result = new BillingResult(BillingResponseCode.OK, "");
        } else {
            result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
        }
        PlayStore.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeResponse(result, params.purchaseToken);
            }
        });
    }

    public void queryPurchasesAsync(String skuType, final PurchasesResponseListener listener) {
        final BillingResult result;
        final List<Purchase> purchases;
        if (!ready) {
            result = disconnected();
            purchases = new ArrayList<>();
        } else {
            result = new BillingResult(BillingResponseCode.OK, "");
            purchases = SkuType.INAPP.equals(skuType) ? PlayStore.ownedCopy() : new ArrayList<Purchase>();
        }
        PlayStore.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryPurchasesResponse(result, purchases);
            }
        });
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service is not connected.");
    }
}

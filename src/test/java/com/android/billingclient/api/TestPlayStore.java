package com.android.billingclient.api;

/** Test-only switches of the billing stand-in's store; reset() after each test. */
public final class TestPlayStore {

    public static void setPaid(boolean paid) {
        PlayStore.paid = paid;
    }

    /** A purchase the store charged for while the app never heard of it (it died at once). */
    public static Purchase buyOutsideApp(String packageName, String sku) {
        return PlayStore.buy(packageName, sku, null);
    }

    /** A purchase the store holds until it is paid for (e.g. in cash at a shop). */
    public static Purchase pending(String packageName, String sku) {
        return new Purchase("GPA.pending-" + sku, packageName, sku, "pending-" + sku, System.currentTimeMillis(), null) {
            @Override
            public int getPurchaseState() {
                return PurchaseState.PENDING;
            }
        };
    }

    public static int ownedCount() {
        return PlayStore.owned.size();
    }

    public static void reset() {
        PlayStore.paid = false;
        PlayStore.owned.clear();
    }
}

// Stand-in for Google Play Billing: the Play Store side of the billing service, shared by every
// BillingClient in the process. It holds the account's payment switch, the purchases not yet
// consumed and the price rule for product ids.
package com.android.billingclient.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PlayStore {

    /**
     * Whether the signed-in store account can pay. false (the default): billing is unavailable, at
     * connection and for a purchase. Only test code in this package may set it to true.
     */
    static boolean paid;

    /** Purchases made and not yet consumed, oldest first. */
    static final List<Purchase> owned = new ArrayList<>();

    static final String CURRENCY = "USD";

    /** Prices, in cents, for ids that carry no digits; the id's hash picks one. */
    private static final long[] TIER_CENTS = {99, 199, 499, 999, 1999, 4999, 9999};

    private static final Pattern LAST_DIGITS = Pattern.compile("(\\d+)\\D*$");

    private static final Random RANDOM = new Random();

    private PlayStore() {
    }

    /**
     * Price of a product id in micros. The last run of digits in the id is read as US cents
     * (points_499 costs 4.99, p100 costs 1.00; only its last 7 digits count); an id without
     * digits, or whose digits are 0, takes a tier from TIER_CENTS chosen by the id's hash.
     */
    static long priceMicros(String sku) {
        long cents = 0;
        Matcher m = LAST_DIGITS.matcher(sku);
        if (m.find()) {
            String digits = m.group(1);
            if (digits.length() > 7) {
                digits = digits.substring(digits.length() - 7);
            }
            cents = Long.parseLong(digits);
        }
        if (cents == 0) {
            cents = TIER_CENTS[(sku.hashCode() & 0x7fffffff) % TIER_CENTS.length];
        }
        return cents * 10_000L;
    }

    static synchronized Purchase ownedBySku(String sku) {
        for (Purchase purchase : owned) {
            if (purchase.getSkus().get(0).equals(sku)) {
                return purchase;
            }
        }
        return null;
    }

    /** Charges the account for one unit of sku and keeps the purchase until it is consumed. */
    static synchronized Purchase buy(String packageName, String sku, String obfuscatedAccountId) {
        String orderId = String.format(Locale.US, "GPA.%04d-%04d-%04d-%05d",
                RANDOM.nextInt(10000), RANDOM.nextInt(10000), RANDOM.nextInt(10000), RANDOM.nextInt(100000));
        String token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
        Purchase purchase = new Purchase(orderId, packageName, sku, token, System.currentTimeMillis(), obfuscatedAccountId);
        owned.add(purchase);
        return purchase;
    }

    /** Removes the purchase with this token; false if no unconsumed purchase has it. */
    static synchronized boolean consume(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                owned.remove(purchase);
                return true;
            }
        }
        return false;
    }

    static synchronized List<Purchase> ownedCopy() {
        return new ArrayList<>(owned);
    }

    /** Store answers reach the app on the main thread, after the call that asked for them. */
    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}

/*
 * A plain mutable record of one purchase: identifiers from both order sides, the raw purchase
 * JSON, price fields, four progress flags and a callback flag, with only accessors and a toString.
 * Nothing here validates or parses values. Amounts, micros and the timestamp are kept as strings
 * exactly as set, and every reference field stays null until its setter runs. Callers move the
 * flags through the setters in whatever order their flow needs.
 */
package com.gd.androidshortvideo.pay.util;

public class OrderCacheData {

    /**
     * All identifiers are free strings with no checks for format or emptiness, so an empty token
     * is stored as-is.
     */
    private String purchaseToken;
    private String googleOrderId;
    private String gdItemId;
    private String googleProductId;
    private String purchaseType;
    private String gdOrderId;
    /**
     * Held as text rather than a number, so any arithmetic or comparison must parse it first, and
     * a malformed value only shows up at that point.
     */
    private String platformCurrencyAmount;
    /**
     * Stored as whatever text the caller supplies; no format is imposed here.
     */
    private String buildOrderTimestamp;
    private String priceCurrencyCode;
    /**
     * Every boolean flag starts false on a new object, so an instance that has not been updated
     * reads as not paid, not consumed and not delivered.
     */
    private boolean isConsumeBeforeDelivery;
    private boolean isPaySuccess;
    private boolean isConsumeSuccess;
    private boolean isDeliverySuccess;
    /**
     * Setting this does not touch platformCurrencyAmount, so the two amounts can disagree unless
     * the caller keeps them in step.
     */
    private String priceAmountMicros;
    /**
     * Holds the JSON text as given; it is not parsed, so the typed fields above are never filled
     * from it automatically.
     */
    private String originalJson;
    private boolean isNeedCallback;

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public String getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public void setPriceAmountMicros(String priceAmountMicros) {
        this.priceAmountMicros = priceAmountMicros;
    }

    public String getGoogleOrderId() {
        return googleOrderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setGoogleOrderId(String googleOrderId) {
        this.googleOrderId = googleOrderId;
    }

    public String getGdItemId() {
        return gdItemId;
    }

    public void setGdItemId(String gdItemId) {
        this.gdItemId = gdItemId;
    }

    public String getGoogleProductId() {
        return googleProductId;
    }

    public void setGoogleProductId(String googleProductId) {
        this.googleProductId = googleProductId;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getGdOrderId() {
        return gdOrderId;
    }

    public void setGdOrderId(String gdOrderId) {
        this.gdOrderId = gdOrderId;
    }

    public String getPlatformCurrencyAmount() {
        return platformCurrencyAmount;
    }

    public void setPlatformCurrencyAmount(String platformCurrencyAmount) {
        this.platformCurrencyAmount = platformCurrencyAmount;
    }

    public String getBuildOrderTimestamp() {
        return buildOrderTimestamp;
    }

    public void setBuildOrderTimestamp(String buildOrderTimestamp) {
        this.buildOrderTimestamp = buildOrderTimestamp;
    }

    public boolean isConsumeBeforeDelivery() {
        return isConsumeBeforeDelivery;
    }

    /**
     * The boolean accessors drop the "is" prefix that the fields carry, so the bean property reads
     * as consumeBeforeDelivery and likewise for the other flags.
     */
    public void setConsumeBeforeDelivery(boolean consumeBeforeDelivery) {
        isConsumeBeforeDelivery = consumeBeforeDelivery;
    }

    public boolean isPaySuccess() {
        return isPaySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        isPaySuccess = paySuccess;
    }

    public boolean isConsumeSuccess() {
        return isConsumeSuccess;
    }

    public void setConsumeSuccess(boolean consumeSuccess) {
        isConsumeSuccess = consumeSuccess;
    }

    public boolean isDeliverySuccess() {
        return isDeliverySuccess;
    }

    public void setDeliverySuccess(boolean deliverySuccess) {
        isDeliverySuccess = deliverySuccess;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public void setOriginalJson(String originalJson) {
        this.originalJson = originalJson;
    }

    public boolean isNeedCallback() {
        return isNeedCallback;
    }

    public void setNeedCallback(boolean needCallback) {
        isNeedCallback = needCallback;
    }

    @Override
    public String toString() {
        // Lists every field except priceCurrencyCode and priceAmountMicros, so log output from
        // this string shows no price data; null strings print as null inside the quotes.
        return "OrderCacheData{" +
                "purchaseToken='" + purchaseToken + '\'' +
                ", googleOrderId='" + googleOrderId + '\'' +
                ", gdItemId='" + gdItemId + '\'' +
                ", googleProductId='" + googleProductId + '\'' +
                ", purchaseType='" + purchaseType + '\'' +
                ", gdOrderId='" + gdOrderId + '\'' +
                ", platformCurrencyAmount='" + platformCurrencyAmount + '\'' +
                ", buildOrderTimestamp='" + buildOrderTimestamp + '\'' +
                ", isConsumeBeforeDelivery=" + isConsumeBeforeDelivery +
                ", isPaySuccess=" + isPaySuccess +
                ", isConsumeSuccess=" + isConsumeSuccess +
                ", isDeliverySuccess=" + isDeliverySuccess +
                ", originalJson='" + originalJson + '\'' +
                ", isNeedCallback=" + isNeedCallback +
                '}';
    }
}

/*
 * Mutable holder for one product's locally kept price, set and read only through its setters and
 * getters.
 */
package com.gd.androidshortvideo.module.pay.business_object;

/**
 * Google price of one product, kept locally: product id, amount and currency code.
 */
public class PayLocalInfo {

    private String productId;
    /**
     * Kept as text exactly as set, with no parsing or currency formatting in this class.
     */
    private String amount;
    private String currency;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}

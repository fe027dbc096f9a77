/*
 * Model for the customer screen; it holds no state and does no work.
 */
package com.gd.androidshortvideo.module.customer;

public class VCustomerM implements VCustomerC.M {

    public VCustomerM() {

    }
}

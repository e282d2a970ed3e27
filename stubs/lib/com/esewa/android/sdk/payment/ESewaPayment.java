package com.esewa.android.sdk.payment;

import java.io.Serializable;

/**
 * Stand-in for the eSewa Android SDK's ESewaPayment (com.esewa.android.sdk.payment, not served): what is paid for,
 * handed to ESewaPaymentActivity in an intent extra.
 */
public class ESewaPayment implements Serializable {
    final String amount;
    final String productName;
    final String productId;
    final String callbackUrl;

    public ESewaPayment(String amount, String productName, String productId, String callbackUrl) {
        this.amount = amount;
        this.productName = productName;
        this.productId = productId;
        this.callbackUrl = callbackUrl;
    }
}

/*
 * Each getter reads from the Builder the Config was built from; the Builder's constructor takes
 * five values, while payment preferences and the cancel listener stay null unless set.
 */
package com.khalti.checkout.helper;

import java.util.List;

/**
 * Stand-in for the Khalti checkout SDK's Config (com.khalti.checkout.helper, not served): what is paid for (public
 * key, product id and name, amount), the ways to pay offered, and the listeners the checkout answers.
 */
public class Config {
    private final Builder builder;

    private Config(Builder builder) {
        this.builder = builder;
    }

    public String getPublicKey() {
        return builder.publicKey;
    }

    public List<PaymentPreference> getPaymentPreferences() {
        return builder.preferences;
    }

    public String getProductId() {
        return builder.productId;
    }

    public String getProductName() {
        return builder.productName;
    }

    public Long getAmount() {
        return builder.amount;
    }

    public OnCheckOutListener getOnCheckOutListener() {
        return builder.listener;
    }

    public OnCancelListener getOnCancelListener() {
        return builder.onCancel;
    }

    public static class Builder {
        final String publicKey;
        final String productId;
        final String productName;
        final Long amount;
        final OnCheckOutListener listener;
        List<PaymentPreference> preferences;
        OnCancelListener onCancel;

        public Builder(String publicKey, String productId, String productName, Long amount, OnCheckOutListener listener) {
            this.publicKey = publicKey;
            this.productId = productId;
            this.productName = productName;
            this.amount = amount;
            this.listener = listener;
        }

        public Builder paymentPreferences(List<PaymentPreference> preferences) {
            this.preferences = preferences;
            return this;
        }

        public Builder onCancel(OnCancelListener onCancel) {
            this.onCancel = onCancel;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}

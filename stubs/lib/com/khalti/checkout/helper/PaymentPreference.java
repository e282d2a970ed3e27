package com.khalti.checkout.helper;

/** Stand-in for the Khalti checkout SDK's PaymentPreference (com.khalti.checkout.helper, not served): the ways to pay offered. */
public enum PaymentPreference {
    KHALTI("khalti"), EBANKING("ebanking"), MOBILE_BANKING("mobilebanking"), CONNECT_IPS("connectips"), SCT("sct");

    private final String value;

    PaymentPreference(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

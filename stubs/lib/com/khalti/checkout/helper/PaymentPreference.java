package com.khalti.checkout.helper;

/** Stand-in for the Khalti checkout SDK's PaymentPreference (com.khalti.checkout.helper, not served): the ways to pay offered. */
public enum PaymentPreference {
    KHALTI
}

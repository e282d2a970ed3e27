package com.khalti.checkout.helper;

/** Stand-in for the Khalti checkout SDK's checkout event listener (not served): told when the checkout is to close. */
public interface CheckoutEventListener {
    void closeCheckout();
}

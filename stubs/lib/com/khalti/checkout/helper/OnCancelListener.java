package com.khalti.checkout.helper;

/** Stand-in for the Khalti checkout SDK's OnCancelListener (com.khalti.checkout.helper, not served). */
public interface OnCancelListener {
    void onCancel();
}

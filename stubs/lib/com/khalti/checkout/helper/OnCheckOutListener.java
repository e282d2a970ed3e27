package com.khalti.checkout.helper;

import java.util.Map;

/** Stand-in for the Khalti checkout SDK's OnCheckOutListener (com.khalti.checkout.helper, not served). */
public interface OnCheckOutListener {
    void onSuccess(Map<String, ? extends Object> data);

    void onError(String action, Map<String, String> errorMap);
}

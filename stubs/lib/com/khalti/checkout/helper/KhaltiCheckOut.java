package com.khalti.checkout.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.khalti.utils.Store;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Khalti checkout SDK's KhaltiCheckOut (com.khalti.checkout.helper, not served). No payment can be
 * made here: show() hands the config to the checkout's {@link com.khalti.utils.Store} and ends the checkout unpaid, on the main thread as the SDK's sheet would, through the config's
 * OnCancelListener (as when the user closes the checkout), or onError("payment", ...) when none was given. Only a
 * test may set {@link #paid}: then show() answers onSuccess with what the SDK reports for a completed payment
 * (token, idx, product_identity, product_name, amount).
 */
public class KhaltiCheckOut {
    /** Set by tests only. */
    public static boolean paid;

    private final Config config;

    public KhaltiCheckOut(Context context, Config config) {
        this.config = config;
    }

    public void show() {
        Store.setConfig(config);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                Map<String, Object> data = new HashMap<>();
                data.put("token", "KT" + System.nanoTime());
                data.put("idx", "KX" + System.nanoTime());
                data.put("product_identity", config.getProductId());
                data.put("product_name", config.getProductName());
                data.put("amount", config.getAmount());
                config.getOnCheckOutListener().onSuccess(data);
            } else if (config.getOnCancelListener() != null) {
                config.getOnCancelListener().onCancel();
            } else {
                Map<String, String> error = new HashMap<>();
                error.put("message", "The payment was not completed.");
                config.getOnCheckOutListener().onError("payment", error);
            }
        });
    }
}

package com.khalti.utils;

import com.khalti.checkout.helper.CheckoutEventListener;
import com.khalti.checkout.helper.Config;

/**
 * Stand-in for the Khalti checkout SDK's Store (not served): what the open checkout shares between its screens, the
 * config that KhaltiCheckOut.show() was given, the app's package name and the listener that closes the checkout.
 */
public final class Store {
    private static Config config;
    private static String appPackageName;
    private static CheckoutEventListener checkoutEventListener;

    private Store() {
    }

    public static Config getConfig() {
        return config;
    }

    public static void setConfig(Config config) {
        Store.config = config;
    }

    public static void setAppPackageName(String appPackageName) {
        Store.appPackageName = appPackageName;
    }

    public static void setCheckoutEventListener(CheckoutEventListener listener) {
        Store.checkoutEventListener = listener;
    }
}

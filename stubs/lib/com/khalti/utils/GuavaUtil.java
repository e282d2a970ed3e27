package com.khalti.utils;

/** Stand-in for the Khalti checkout SDK's GuavaUtil (not served): Guava's checkNotNull. */
public final class GuavaUtil {
    private GuavaUtil() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}

package com.khalti.utils;

import java.util.Collection;

/** Stand-in for the Khalti checkout SDK's EmptyUtil (not served): null and emptiness checks. */
public final class EmptyUtil {
    private EmptyUtil() {
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    public static boolean isEmpty(Collection<?> values) {
        return values.isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !value.isEmpty();
    }
}

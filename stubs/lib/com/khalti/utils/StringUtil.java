package com.khalti.utils;

import java.util.Locale;

/** Stand-in for the Khalti checkout SDK's StringUtil (not served). */
public final class StringUtil {
    private StringUtil() {
    }

    /** The text icon of a name shown where its logo is missing: the first letters of its first two words. */
    public static String getNameIcon(String name) {
        StringBuilder icon = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (!word.isEmpty() && icon.length() < 2) {
                icon.append(word.charAt(0));
            }
        }
        return icon.toString().toUpperCase(Locale.ROOT);
    }
}

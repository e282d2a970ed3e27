package com.google.android.play.core.install.model;

/**
 * Stand-in for Google Play's UpdateAvailability values (com.google.android.play:app-update, not
 * served).
 */
public final class UpdateAvailability {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    private UpdateAvailability() {
    }
}

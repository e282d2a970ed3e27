package com.google.android.play.core.install.model;

/**
 * Stand-in for Google Play's InstallStatus values (com.google.android.play:app-update, not served).
 */
public final class InstallStatus {
    public static final int DOWNLOADING = 2;
    public static final int FAILED = 5;
    public static final int CANCELED = 6;
    public static final int DOWNLOADED = 11;

    private InstallStatus() {
    }
}

package com.google.android.play.core.install;

/**
 * Stand-in for Google Play's InstallState (com.google.android.play:app-update, not served): one
 * state of a flexible update's download and install.
 */
public abstract class InstallState {
    public abstract int installStatus();

    public abstract int installErrorCode();

    public abstract long bytesDownloaded();

    public abstract long totalBytesToDownload();
}

package com.google.android.play.core.install;

/**
 * Stand-in for Google Play's InstallStateUpdatedListener (com.google.android.play:app-update, not
 * served): told each state of a flexible update's download and install.
 */
public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}

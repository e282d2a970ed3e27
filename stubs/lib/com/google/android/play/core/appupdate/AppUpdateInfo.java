package com.google.android.play.core.appupdate;

/**
 * Stand-in for Google Play's AppUpdateInfo (com.google.android.play:app-update, not served): the
 * store's answer about an update. The stand-in store offers none, so no update type is allowed.
 */
public class AppUpdateInfo {
    private final int updateAvailability;

    AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}

/*
 * Implements the update state callbacks with empty bodies, so status codes and error types from
 * the update manager are received and dropped.
 */
package com.app.vianet.ui;

import com.app.vianet.util.updatemanager.UpdateManager;

public final class SplashScreenUpdateListener implements UpdateManager.UpdateStateListener {

    public SplashScreenUpdateListener() {
    }

    @Override
    public void onStatus(int status) {

    }

    @Override
    public void onError(int errorType) {

    }
}

/*
 * Carries a single boolean flag, set in the constructor and returned by getUserAdded.
 */
package com.app.vianet.data.request;

public final class UserAddEvent {
    private final boolean userAdded;

    public UserAddEvent(boolean userAdded) {
        this.userAdded = userAdded;
    }

    public final boolean getUserAdded() {
        return userAdded;
    }
}

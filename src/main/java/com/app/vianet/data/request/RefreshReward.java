/*
 * Wraps a single boolean flag, fixed at construction and read back through getUpdateReward.
 */
package com.app.vianet.data.request;

public final class RefreshReward {
    private final boolean updateReward;

    public RefreshReward(boolean updateReward) {
        this.updateReward = updateReward;
    }

    public final boolean getUpdateReward() {
        return updateReward;
    }
}

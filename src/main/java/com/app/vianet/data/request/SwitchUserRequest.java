/*
 * Holds customer, profile and device identifiers as three Strings, set once by the constructor and
 * returned unchanged. The class is final and has no setters, so a built request cannot be altered.
 */
package com.app.vianet.data.request;

public final class SwitchUserRequest {
    private final String customerId;
    private final String profileId;
    private final String deviceId;

    public SwitchUserRequest(String customerId,
            String profileId,
            String deviceId) {
        this.customerId = customerId;
        this.profileId = profileId;
        this.deviceId = deviceId;
    }

    public final String getCustomerId() {
        return customerId;
    }

    public final String getProfileId() {
        return profileId;
    }

    public final String getDeviceId() {
        return deviceId;
    }
}

/*
 * Carries the customer, profile and device ids plus a type string. Each is checked non-null at
 * construction and read back unchanged.
 */
package com.app.vianet.data.request;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountRequest {
    private final String customerId;
    private final String deviceId;
    private final String profileId;
    private final String type;

    /**
     * The type is stored as given, with no check against a set of allowed values, so an unknown
     * type reaches the getter unchanged. Empty strings also pass the null checks.
     */
    public DeleteAccountRequest(String customerId, String profileId, String deviceId, String type) {
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(type, "type");
        this.customerId = customerId;
        this.profileId = profileId;
        this.deviceId = deviceId;
        this.type = type;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getProfileId() {
        return this.profileId;
    }

    public final String getType() {
        return this.type;
    }
}

/*
 * Holds five strings: the customer id, profile id, regCode, device id and version. Each is checked
 * non-null when constructed, so the getters never return null, and the object cannot be altered
 * afterwards.
 */
package com.app.vianet.data.request;

import kotlin.jvm.internal.Intrinsics;

public final class CreateUserProfileRequest {
    private final String customerId;
    private final String deviceId;
    private final String profileId;
    private final String regCode;
    private final String version;

    /**
     * The parameters are all Strings in the order customerId, profileId, regCode, deviceId,
     * version. In DeleteAccountRequest, by contrast, deviceId directly follows profileId. A swap
     * here compiles silently.
     */
    public CreateUserProfileRequest(String customerId, String profileId, String regCode, String deviceId, String version) {
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        Intrinsics.checkNotNullParameter(regCode, "regCode");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(version, "version");
        this.customerId = customerId;
        this.profileId = profileId;
        this.regCode = regCode;
        this.deviceId = deviceId;
        this.version = version;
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

    public final String getRegCode() {
        return this.regCode;
    }

    public final String getVersion() {
        return this.version;
    }
}

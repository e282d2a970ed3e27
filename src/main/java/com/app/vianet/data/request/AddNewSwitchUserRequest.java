/*
 * Holds seven string values: customer, profile and device ids, an image, a mobile number, a
 * version and an app value. The constructor rejects a null for any of them, so every getter
 * returns a non-null string. None of the values can change after construction.
 */
package com.app.vianet.data.request;

import kotlin.jvm.internal.Intrinsics;

public final class AddNewSwitchUserRequest {
    private final String app;
    private final String customerId;
    private final String deviceId;
    private final String image;
    private final String mobileNumber;
    private final String profileId;
    private final String version;

    /**
     * All seven parameters are Strings, so callers must keep this exact order: customerId,
     * profileId, deviceId, image, mobileNumber, version, app. Swapped arguments still compile and
     * end up stored under the wrong field.
     */
    public AddNewSwitchUserRequest(String customerId, String profileId, String deviceId, String image, String mobileNumber, String version, String app) {
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(app, "app");
        this.customerId = customerId;
        this.profileId = profileId;
        this.deviceId = deviceId;
        this.image = image;
        this.mobileNumber = mobileNumber;
        this.version = version;
        this.app = app;
    }

    public final String getApp() {
        return this.app;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getMobileNumber() {
        return this.mobileNumber;
    }

    public final String getProfileId() {
        return this.profileId;
    }

    public final String getVersion() {
        return this.version;
    }
}

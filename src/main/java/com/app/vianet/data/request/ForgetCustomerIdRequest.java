/*
 * Carries a mobile number together with version and app strings, with no customer id at all. All
 * three values must be non-null at construction.
 */
package com.app.vianet.data.request;

import kotlin.jvm.internal.Intrinsics;

public final class ForgetCustomerIdRequest {
    private final String app;
    private final String mobileNumber;
    private final String version;

    /**
     * The trailing version and app pair matches AddNewSwitchUserRequest, in the same order.
     */
    public ForgetCustomerIdRequest(String mobileNumber, String version, String app) {
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(app, "app");
        this.mobileNumber = mobileNumber;
        this.version = version;
        this.app = app;
    }

    public final String getApp() {
        return this.app;
    }

    public final String getMobileNumber() {
        return this.mobileNumber;
    }

    public final String getVersion() {
        return this.version;
    }
}

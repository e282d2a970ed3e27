/*
 * Holds the customer, user and service ids along with an int issue id. The three strings must be
 * non-null at construction, and all four values stay fixed.
 */
package com.app.vianet.data.request;

import kotlin.jvm.internal.Intrinsics;

public final class OpticalPowerLossRequest {
    private final String customerId;
    private final int issueId;
    private final String serviceId;
    private final String userId;

    /**
     * issueId is a primitive and is not part of the null checks; any int, including zero or
     * negatives, is stored as passed.
     */
    public OpticalPowerLossRequest(String customerId, String userId, String serviceId, int issueId) {
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(serviceId, "serviceId");
        this.customerId = customerId;
        this.userId = userId;
        this.serviceId = serviceId;
        this.issueId = issueId;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final int getIssueId() {
        return this.issueId;
    }

    public final String getServiceId() {
        return this.serviceId;
    }

    public final String getUserId() {
        return this.userId;
    }
}

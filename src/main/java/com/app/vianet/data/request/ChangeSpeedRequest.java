/*
 * Carries the customer, service and user ids plus the requested new speed, all strings checked
 * non-null at construction and immutable afterwards. The speed is kept as text, and no parsing or
 * range check happens here.
 */
package com.app.vianet.data.request;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeSpeedRequest {
    private final String customerId;
    private final String newSpeed;
    private final String serviceId;
    private final String userId;

    /**
     * The parameter order is customerId, serviceId, userId, newSpeed. This differs from
     * ChangeVolumeRequest, where userId comes before serviceId.
     */
    public ChangeSpeedRequest(String customerId, String serviceId, String userId, String newSpeed) {
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        Intrinsics.checkNotNullParameter(serviceId, "serviceId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(newSpeed, "newSpeed");
        this.customerId = customerId;
        this.serviceId = serviceId;
        this.userId = userId;
        this.newSpeed = newSpeed;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final String getNewSpeed() {
        return this.newSpeed;
    }

    public final String getServiceId() {
        return this.serviceId;
    }

    public final String getUserId() {
        return this.userId;
    }
}

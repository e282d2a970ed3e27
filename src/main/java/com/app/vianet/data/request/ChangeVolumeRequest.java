/*
 * Holds the customer, user and service ids with a requested volume, each a non-null string fixed
 * at construction. The volume stays as text, so any number format is left to whoever builds or
 * reads it.
 */
package com.app.vianet.data.request;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeVolumeRequest {
    private final String customerId;
    private final String serviceId;
    private final String userId;
    private final String volume;

    /**
     * This constructor takes userId before serviceId, the reverse of ChangeSpeedRequest. Both are
     * Strings, so mixing up the two orders still compiles.
     */
    public ChangeVolumeRequest(String customerId, String userId, String serviceId, String volume) {
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(serviceId, "serviceId");
        Intrinsics.checkNotNullParameter(volume, "volume");
        this.customerId = customerId;
        this.userId = userId;
        this.serviceId = serviceId;
        this.volume = volume;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final String getServiceId() {
        return this.serviceId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getVolume() {
        return this.volume;
    }
}

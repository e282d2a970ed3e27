/*
 * Pairs a non-null customer id with a non-null user id, fixed at construction. Its fields, checks
 * and constructor order match CIdUserIdRequest exactly.
 */
package com.app.vianet.data.request;

import kotlin.jvm.internal.Intrinsics;

public final class OrderTrackingRequest {
    private final String customerId;
    private final String userId;

    public OrderTrackingRequest(String customerId, String userId) {
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.customerId = customerId;
        this.userId = userId;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final String getUserId() {
        return this.userId;
    }
}

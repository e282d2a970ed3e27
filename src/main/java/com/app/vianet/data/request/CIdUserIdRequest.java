/*
 * Pairs a customer id with a user id, both required to be non-null at construction and fixed
 * afterwards; OrderTrackingRequest has the same fields, checks and constructor order.
 */
package com.app.vianet.data.request;

import kotlin.jvm.internal.Intrinsics;

public final class CIdUserIdRequest {
    private final String customerId;
    private final String userId;

    public CIdUserIdRequest(String customerId, String userId) {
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

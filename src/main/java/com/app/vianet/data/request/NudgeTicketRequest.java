/*
 * Holds the customer, user and ticket ids as non-null strings fixed at construction.
 */
package com.app.vianet.data.request;

import kotlin.jvm.internal.Intrinsics;

public final class NudgeTicketRequest {
    private final String customerId;
    private final String ticketId;
    private final String userId;

    /**
     * The order is customerId, userId, ticketId. ticketId is a String, so no numeric format is
     * checked, and an empty string passes the null checks.
     */
    public NudgeTicketRequest(String customerId, String userId, String ticketId) {
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        this.customerId = customerId;
        this.userId = userId;
        this.ticketId = ticketId;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final String getTicketId() {
        return this.ticketId;
    }

    public final String getUserId() {
        return this.userId;
    }
}

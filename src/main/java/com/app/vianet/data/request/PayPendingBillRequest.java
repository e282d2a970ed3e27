/*
 * Bundles four String values for paying a pending bill, stored once by the constructor and
 * returned unchanged by the getters. No value is checked, so null or empty strings pass through as
 * given.
 */
package com.app.vianet.data.request;

public final class PayPendingBillRequest {
    private final String userId;
    private final String customerId;
    private final String gateway;
    private final String pId;

    public PayPendingBillRequest(String userId,
                                 String customerId,
                                 String gateway,
                                 String pId) {
        this.userId = userId;
        this.customerId = customerId;
        this.gateway = gateway;
        this.pId = pId;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getCustomerId() {
        return customerId;
    }

    public final String getGateway() {
        return gateway;
    }

    public final String getPId() {
        return pId;
    }
}

/*
 * Groups the customer, user and service ids as unchecked strings; any of them may be null.
 */
package com.app.vianet.data.request;

public final class CustomerIdRequest {
    private final String customerId;
    private final String serviceId;
    private final String userId;

    /**
     * The constructor order is customerId, userId, serviceId, not the alphabetical order used for
     * the fields and getters.
     */
    public CustomerIdRequest(String customerId, String userId, String serviceId) {
        this.customerId = customerId;
        this.userId = userId;
        this.serviceId = serviceId;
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
}

/*
 * Holds the customer, service and username strings for a router restart, assigned once by the
 * constructor and returned unchanged. Nothing is checked, so null or empty values are kept as
 * passed.
 */
package com.app.vianet.data.request;

public final class RestartRouterRequest {
    private final String customerId;
    private final String serviceId;
    private final String username;

    public RestartRouterRequest(String customerId,
                                String serviceId,
                                String username) {
        this.customerId = customerId;
        this.serviceId = serviceId;
        this.username = username;
    }

    public final String getCustomerId() {
        return customerId;
    }

    public final String getServiceId() {
        return serviceId;
    }

    public final String getUsername() {
        return username;
    }
}

/*
 * Holds the customer, user and service ids along with a service type string. Nothing is
 * null-checked, so a missing serviceType reaches its getter as null.
 */
package com.app.vianet.data.request;

public final class PackageListRequest {
    private final String customerId;
    private final String serviceId;
    private final String serviceType;
    private final String userId;

    /**
     * The order is customerId, userId, serviceId, serviceType. serviceType is taken as given, with
     * no allowed-value check.
     */
    public PackageListRequest(String customerId, String userId, String serviceId, String serviceType) {
        this.customerId = customerId;
        this.userId = userId;
        this.serviceId = serviceId;
        this.serviceType = serviceType;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final String getServiceId() {
        return this.serviceId;
    }

    public final String getServiceType() {
        return this.serviceType;
    }

    public final String getUserId() {
        return this.userId;
    }
}

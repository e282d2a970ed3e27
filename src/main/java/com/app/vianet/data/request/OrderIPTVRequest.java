/*
 * Holds the customer, user, service and package ids as unchecked strings; any of them may be null.
 */
package com.app.vianet.data.request;

public final class OrderIPTVRequest {
    private final String customerId;
    private final String packageId;
    private final String serviceId;
    private final String userId;

    /**
     * All four parameters are Strings in the order customerId, userId, serviceId, packageId. This
     * matches PackageDetailRequest, which does null-check the same four values.
     */
    public OrderIPTVRequest(String customerId, String userId, String serviceId, String packageId) {
        this.customerId = customerId;
        this.userId = userId;
        this.serviceId = serviceId;
        this.packageId = packageId;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final String getPackageId() {
        return this.packageId;
    }

    public final String getServiceId() {
        return this.serviceId;
    }

    public final String getUserId() {
        return this.userId;
    }
}

/*
 * Holds five String values for a corporate usage-graph query in final fields, assigned by the
 * constructor and read back unchanged through getters.
 */
package com.app.vianet.data.request;

public final class UsageGraphRequestCorporate {
    private final String customerId;
    private final String serviceId;
    private final String usageType;
    private final String userId;
    /**
     * totalPort is a String, not a count, so any numeric meaning is left to the reader of
     * getTotalPort().
     */
    private final String totalPort;

    /**
     * Here userId comes fourth, after customerId, serviceId and usageType.
     */
    public UsageGraphRequestCorporate(String customerId,
                                      String serviceId,
                                      String usageType,
                                      String userId,
                                      String totalPort) {
        this.customerId = customerId;
        this.serviceId = serviceId;
        this.usageType = usageType;
        this.userId = userId;
        this.totalPort = totalPort;
    }

    public final String getCustomerId() {
        return customerId;
    }

    public final String getServiceId() {
        return serviceId;
    }

    public final String getUsageType() {
        return usageType;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getTotalPort() {
        return totalPort;
    }
}

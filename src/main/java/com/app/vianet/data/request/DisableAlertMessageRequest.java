/*
 * Holds a customer id, a service id and a type string, none null-checked, so each getter may
 * return null. The type is stored as given, without any allowed-value check.
 */
package com.app.vianet.data.request;

public final class DisableAlertMessageRequest {
    private final String customerId;
    private final String serviceId;
    private final String type;

    public DisableAlertMessageRequest(String customerId, String serviceId, String type) {
        this.customerId = customerId;
        this.serviceId = serviceId;
        this.type = type;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final String getServiceId() {
        return this.serviceId;
    }

    public final String getType() {
        return this.type;
    }
}

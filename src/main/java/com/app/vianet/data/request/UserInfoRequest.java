/*
 * Holds customer, user, service and device identifiers as four Strings, assigned by the
 * constructor and returned unchanged. No value is validated.
 */
package com.app.vianet.data.request;

public final class UserInfoRequest {
    private final String customerId;
    private final String userId;
    private final String serviceId;
    /**
     * deviceId also appears in SwitchUserRequest; here it comes last in the constructor, after the
     * three account identifiers.
     */
    private final String deviceId;

    public UserInfoRequest(String customerId,
            String userId,
            String serviceId,
            String deviceId) {
        this.customerId = customerId;
        this.userId = userId;
        this.serviceId = serviceId;
        this.deviceId = deviceId;
    }

    public final String getCustomerId() {
        return customerId;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getServiceId() {
        return serviceId;
    }

    public final String getDeviceId() {
        return deviceId;
    }
}

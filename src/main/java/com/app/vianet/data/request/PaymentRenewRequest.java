/*
 * Holds six values for a renewal payment as final fields, set by the constructor and exposed only
 * through getters.
 */
package com.app.vianet.data.request;

public final class PaymentRenewRequest {
    private final String userId;
    private final String customerId;
    private final String serviceId;
    private final String gateway;
    private final int packageId;
    /**
     * The discount is kept as a String, not a number, so any parsing or arithmetic on it falls to
     * the code that reads it.
     */
    private final String discount;

    /**
     * The first four parameters are all Strings, so the compiler cannot catch a swap among them.
     */
    public PaymentRenewRequest(String userId,
                               String customerId,
                               String serviceId,
                               String gateway,
                               int packageId,
                               String discount) {
        this.userId = userId;
        this.customerId = customerId;
        this.serviceId = serviceId;
        this.gateway = gateway;
        this.packageId = packageId;
        this.discount = discount;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getCustomerId() {
        return customerId;
    }

    public final String getServiceId() {
        return serviceId;
    }

    public final String getGateway() {
        return gateway;
    }

    public final int getPackageId() {
        return packageId;
    }

    public final String getDiscount() {
        return discount;
    }
}

/*
 * Holds the five values of a pay-later renewal as final fields set once by the constructor. Each
 * getter returns its field unchanged, and because the class is final and has no setters, an
 * instance cannot change after it is built.
 */
package com.app.vianet.data.request;

public final class PayLaterRenewRequest {
    private final String userId;
    private final String customerId;
    private final String serviceId;
    /**
     * This is the only primitive field, so unlike the four Strings it cannot hold null.
     */
    private final int packageId;
    private final String paymentOption;

    public PayLaterRenewRequest(String userId,
                                String customerId,
                                String serviceId,
                                int packageId,
                                String paymentOption) {
        this.userId = userId;
        this.customerId = customerId;
        this.serviceId = serviceId;
        this.packageId = packageId;
        this.paymentOption = paymentOption;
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

    public final int getPackageId() {
        return packageId;
    }

    public final String getPaymentOption() {
        return paymentOption;
    }
}

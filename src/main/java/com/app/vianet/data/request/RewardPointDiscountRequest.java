/*
 * Holds user, customer, service and payment identifiers, all Strings, for a reward-point discount,
 * fixed once by the constructor.
 */
package com.app.vianet.data.request;

public final class RewardPointDiscountRequest {
    private final String userId;
    private final String customerId;
    private final String serviceId;
    private final String paymentId;

    /**
     * Unlike RewardDiscConfirmationRequest, this constructor takes a user id and does not lead
     * with reward points. Its four parameters share one type, so a misordered call still compiles.
     */
    public RewardPointDiscountRequest(String userId,
                                      String customerId,
                                      String serviceId,
                                      String paymentId) {
        this.userId = userId;
        this.customerId = customerId;
        this.serviceId = serviceId;
        this.paymentId = paymentId;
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

    public final String getPaymentId() {
        return paymentId;
    }
}

/*
 * Carries four String values for a reward-discount confirmation in final fields set by the
 * constructor and exposed through getters.
 */
package com.app.vianet.data.request;

public final class RewardDiscConfirmationRequest {
    /**
     * Reward points are held as a String rather than a number, so parsing and range checks are
     * left to whoever reads getRewardPoints().
     */
    private final String rewardPoints;
    private final String customerId;
    private final String serviceId;
    private final String paymentId;

    public RewardDiscConfirmationRequest(String rewardPoints,
                                         String customerId,
                                         String serviceId,
                                         String paymentId) {
        this.rewardPoints = rewardPoints;
        this.customerId = customerId;
        this.serviceId = serviceId;
        this.paymentId = paymentId;
    }

    public final String getRewardPoints() {
        return rewardPoints;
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

/*
 * Holds the customer, billing-info and task ids as strings in the constructor order customerId,
 * billingInfoId, taskId; there are no null checks, so any of them may be null.
 */
package com.app.vianet.data.request;

public final class CancelIptvOrderRequest {
    private final String billingInfoId;
    private final String customerId;
    private final String taskId;

    public CancelIptvOrderRequest(String customerId, String billingInfoId, String taskId) {
        this.customerId = customerId;
        this.billingInfoId = billingInfoId;
        this.taskId = taskId;
    }

    public final String getBillingInfoId() {
        return this.billingInfoId;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final String getTaskId() {
        return this.taskId;
    }
}

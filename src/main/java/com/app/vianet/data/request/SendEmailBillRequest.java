/*
 * Holds the customer, email address, task number and service for emailing a bill, as final fields
 * set once and read through getters.
 */
package com.app.vianet.data.request;

public final class SendEmailBillRequest {
    private final String customerId;
    private final String email;
    /**
     * taskId is a primitive int placed between Strings, so it cannot be null while its neighbours
     * can.
     */
    private final int taskId;
    private final String serviceId;

    public SendEmailBillRequest(String customerId,
            String email,
            int taskId,
            String serviceId) {
        this.customerId = customerId;
        this.email = email;
        this.taskId = taskId;
        this.serviceId = serviceId;
    }

    public final String getCustomerId() {
        return customerId;
    }

    public final String getEmail() {
        return email;
    }

    public final int getTaskId() {
        return taskId;
    }

    public final String getServiceId() {
        return serviceId;
    }
}

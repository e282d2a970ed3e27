/*
 * Holds a customer id, an int task id and a boxed service id.
 */
package com.app.vianet.data.request;

public final class DownloadBillRequest {
    private final String customerId;
    private final Integer serviceId;
    private final int taskId;

    /**
     * serviceId is an Integer and may be null, whereas taskId, as an int, always holds a number.
     * Note the order customerId, taskId, serviceId.
     */
    public DownloadBillRequest(String customerId, int taskId, Integer serviceId) {
        this.customerId = customerId;
        this.taskId = taskId;
        this.serviceId = serviceId;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final Integer getServiceId() {
        return this.serviceId;
    }

    public final int getTaskId() {
        return this.taskId;
    }
}

/*
 * Pairs a customer identifier with a free-text description in two final fields, set once and
 * returned unchanged by the getters.
 */
package com.app.vianet.data.request;

public final class ReportBugRequest {
    private final String customerId;
    private final String description;

    public ReportBugRequest(String customerId, String description) {
        this.customerId = customerId;
        this.description = description;
    }

    public final String getCustomerId() {
        return customerId;
    }

    public final String getDescription() {
        return description;
    }
}

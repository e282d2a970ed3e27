/*
 * Wraps only a customer identifier string, set at construction and returned by getCustomerId.
 */
package com.app.vianet.data.request;

public final class ToolTipRequest {
    private final String customerId;

    public ToolTipRequest(String customerId) {
        this.customerId = customerId;
    }

    public final String getCustomerId() {
        return customerId;
    }
}

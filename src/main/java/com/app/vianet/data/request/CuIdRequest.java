/*
 * Wraps a single customer id with no null check, so getCustomerId may return null.
 */
package com.app.vianet.data.request;

public final class CuIdRequest {
    private final String customerId;

    public CuIdRequest(String customerId) {
        this.customerId = customerId;
    }

    public final String getCustomerId() {
        return this.customerId;
    }
}

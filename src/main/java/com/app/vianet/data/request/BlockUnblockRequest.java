/*
 * Bundles five strings: the customer, user, service and MAC ids, plus an action value. Nothing is
 * validated, so nulls pass through to the getters unchanged.
 */
package com.app.vianet.data.request;

public final class BlockUnblockRequest {
    private final String action;
    private final String customerId;
    private final String macId;
    private final String serviceId;
    private final String userId;

    /**
     * The action is stored exactly as given; this class enforces no set of allowed actions.
     */
    public BlockUnblockRequest(String customerId, String userId, String serviceId, String macId, String action) {
        this.customerId = customerId;
        this.userId = userId;
        this.serviceId = serviceId;
        this.macId = macId;
        this.action = action;
    }

    public final String getAction() {
        return this.action;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final String getMacId() {
        return this.macId;
    }

    public final String getServiceId() {
        return this.serviceId;
    }

    public final String getUserId() {
        return this.userId;
    }
}

/*
 * Bundles customer, user and service identifiers with an alias string. The constructor stores each
 * as given, and the getters return them unchanged.
 */
package com.app.vianet.data.request;

public final class SaveAliasRequest {
    private final String customerId;
    private final String userId;
    private final String serviceId;
    private final String alias;

    /**
     * Here customerId comes before userId, the reverse of PayLaterRenewRequest and
     * PaymentRenewRequest, and both are Strings.
     */
    public SaveAliasRequest(String customerId,
                            String userId,
                            String serviceId,
                            String alias) {
        this.customerId = customerId;
        this.userId = userId;
        this.serviceId = serviceId;
        this.alias = alias;
    }

    public final String getCustomerId() {
        return customerId;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getServiceId() {
        return serviceId;
    }

    public final String getAlias() {
        return alias;
    }
}

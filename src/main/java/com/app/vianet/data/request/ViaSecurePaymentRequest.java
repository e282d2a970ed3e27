/*
 * Bundles the values for a payment request as final fields fixed by the constructor and exposed
 * through getters.
 */
package com.app.vianet.data.request;

public final class ViaSecurePaymentRequest {
    /**
     * customerId and parentBillingId are ints here, whereas PaymentResponseHandlerRequest keeps
     * both as Strings, so converting between the two forms is left to callers.
     */
    private final int customerId;
    private final int parentBillingId;
    private final String gateway;
    /**
     * packageId, by contrast, is a String, unlike the int packageId of PayLaterRenewRequest.
     */
    private final String packageId;
    private final String userId;

    public ViaSecurePaymentRequest(int customerId,
                                   int parentBillingId,
                                   String gateway,
                                   String packageId,
                                   String userId) {
        this.customerId = customerId;
        this.parentBillingId = parentBillingId;
        this.gateway = gateway;
        this.packageId = packageId;
        this.userId = userId;
    }

    public final int getCustomerId() {
        return customerId;
    }

    public final int getParentBillingId() {
        return parentBillingId;
    }

    public final String getGateway() {
        return gateway;
    }

    public final String getPackageId() {
        return packageId;
    }

    public final String getUserId() {
        return userId;
    }
}

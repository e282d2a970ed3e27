/*
 * Gathers ten String values describing one payment outcome into a single object. The constructor
 * assigns each parameter to the field of the same name, and each getter returns it unchanged with
 * no parsing or validation.
 */
package com.app.vianet.data.request;

public final class PaymentResponseHandlerRequest {
    private final String customerId;
    private final String referenceId;
    private final String productName;
    private final String gateway;
    /**
     * The total amount is a String, so its numeric form and precision are whatever the caller
     * supplied.
     */
    private final String totalAmount;
    private final String packageId;
    private final String productId;
    private final String parentBillingId;
    private final String uniqueId;
    /**
     * getToken returns the token exactly as given; nothing here masks or transforms it.
     */
    private final String token;

    /**
     * All ten parameters are Strings, so argument order is the only thing tying a value to its
     * field. A swapped argument compiles and is stored without complaint.
     */
    public PaymentResponseHandlerRequest(String customerId,
            String referenceId,
            String productName,
            String gateway,
            String totalAmount,
            String packageId,
            String productId,
            String parentBillingId,
            String uniqueId,
            String token) {
        this.customerId = customerId;
        this.referenceId = referenceId;
        this.productName = productName;
        this.gateway = gateway;
        this.totalAmount = totalAmount;
        this.packageId = packageId;
        this.productId = productId;
        this.parentBillingId = parentBillingId;
        this.uniqueId = uniqueId;
        this.token = token;
    }

    public final String getCustomerId() {
        return customerId;
    }

    public final String getReferenceId() {
        return referenceId;
    }

    public final String getProductName() {
        return productName;
    }

    public final String getGateway() {
        return gateway;
    }

    public final String getTotalAmount() {
        return totalAmount;
    }

    public final String getPackageId() {
        return packageId;
    }

    public final String getProductId() {
        return productId;
    }

    public final String getParentBillingId() {
        return parentBillingId;
    }

    public final String getUniqueId() {
        return uniqueId;
    }

    public final String getToken() {
        return token;
    }
}

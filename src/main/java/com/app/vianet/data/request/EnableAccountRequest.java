/*
 * Pairs a required non-null customer id with an int billingInfoId.
 */
package com.app.vianet.data.request;

import kotlin.jvm.internal.Intrinsics;

public final class EnableAccountRequest {
    private final int billingInfoId;
    private final String customerId;

    /**
     * billingInfoId is a primitive, so it cannot be null but accepts any int, including zero. The
     * customer id comes first in the argument list.
     */
    public EnableAccountRequest(String customerId, int billingInfoId) {
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        this.customerId = customerId;
        this.billingInfoId = billingInfoId;
    }

    public final int getBillingInfoId() {
        return this.billingInfoId;
    }

    public final String getCustomerId() {
        return this.customerId;
    }
}

/*
 * Holds a customer id, a numeric inquiry id and a service id.
 */
package com.app.vianet.data.request;

import kotlin.jvm.internal.Intrinsics;

public final class ClaimReferralRequest {
    private final String customerId;
    private final int inquiryId;
    private final String serviceId;

    public ClaimReferralRequest(String customerId, int inquiryId, String serviceId) {
        // Only serviceId is null-checked; customerId may be null, and the int inquiryId accepts
        // any value, including zero or negatives.
        Intrinsics.checkNotNullParameter(serviceId, "serviceId");
        this.customerId = customerId;
        this.inquiryId = inquiryId;
        this.serviceId = serviceId;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final int getInquiryId() {
        return this.inquiryId;
    }

    public final String getServiceId() {
        return this.serviceId;
    }
}

/*
 * Carries the customer, user, service and package ids. Each is a String checked non-null on
 * construction and returned unchanged by its getter.
 */
package com.app.vianet.data.request;

import kotlin.jvm.internal.Intrinsics;

public final class PackageDetailRequest {
    private final String customerId;
    private final String packageId;
    private final String serviceId;
    private final String userId;

    /**
     * packageId is a String here but an int in PackageSelectedRequest and
     * PayLaterNewRegisterRequest, so callers moving a value between them must parse or format it.
     */
    public PackageDetailRequest(String customerId, String userId, String serviceId, String packageId) {
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(serviceId, "serviceId");
        Intrinsics.checkNotNullParameter(packageId, "packageId");
        this.customerId = customerId;
        this.userId = userId;
        this.serviceId = serviceId;
        this.packageId = packageId;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final String getPackageId() {
        return this.packageId;
    }

    public final String getServiceId() {
        return this.serviceId;
    }

    public final String getUserId() {
        return this.userId;
    }
}

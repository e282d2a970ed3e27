/*
 * Pairs a customer id with a branch name, both required to be non-null. The constructor takes
 * customerId first, then branchName, the reverse of the alphabetical field order.
 */
package com.app.vianet.data.request;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationRequest {
    private final String branchName;
    private final String customerId;

    public NotificationRequest(String customerId, String branchName) {
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        Intrinsics.checkNotNullParameter(branchName, "branchName");
        this.customerId = customerId;
        this.branchName = branchName;
    }

    public final String getBranchName() {
        return this.branchName;
    }

    public final String getCustomerId() {
        return this.customerId;
    }
}

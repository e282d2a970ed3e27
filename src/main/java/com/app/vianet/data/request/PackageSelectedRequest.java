/*
 * Holds a non-null package type and two int ids, registerId and packageId.
 */
package com.app.vianet.data.request;

import kotlin.jvm.internal.Intrinsics;

public final class PackageSelectedRequest {
    private final int packageId;
    private final String packageType;
    private final int registerId;

    /**
     * Both ints follow packageType, in the order registerId, packageId. As primitives they accept
     * any value, so swapping them compiles and stores the ids in the wrong fields.
     */
    public PackageSelectedRequest(String packageType, int registerId, int packageId) {
        Intrinsics.checkNotNullParameter(packageType, "packageType");
        this.packageType = packageType;
        this.registerId = registerId;
        this.packageId = packageId;
    }

    public final int getPackageId() {
        return this.packageId;
    }

    public final String getPackageType() {
        return this.packageType;
    }

    public final int getRegisterId() {
        return this.registerId;
    }
}

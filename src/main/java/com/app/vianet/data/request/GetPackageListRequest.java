/*
 * Holds a package type string, which must be non-null, and an int register id that accepts any
 * value, including zero; unlike PackageListRequest, it has no customer id.
 */
package com.app.vianet.data.request;

import kotlin.jvm.internal.Intrinsics;

public final class GetPackageListRequest {
    private final String packageType;
    private final int registerId;

    public GetPackageListRequest(String packageType, int registerId) {
        Intrinsics.checkNotNullParameter(packageType, "packageType");
        this.packageType = packageType;
        this.registerId = registerId;
    }

    public final String getPackageType() {
        return this.packageType;
    }

    public final int getRegisterId() {
        return this.registerId;
    }
}

/*
 * Holds three int ids (register, package and router) together with the boolean isViatvEnabled.
 * None of these values can be null.
 */
package com.app.vianet.data.request;

public final class PayLaterNewRegisterRequest {
    private final int packageId;
    private final int registerId;
    private final int routerId;
    private final boolean isViatvEnabled;

    /**
     * In the constructor the flag sits between packageId and routerId, unlike the field order. The
     * three ints accept any value, including zero.
     */
    public PayLaterNewRegisterRequest(int registerId, int packageId, boolean isViatvEnabled, int routerId) {
        this.registerId = registerId;
        this.packageId = packageId;
        this.isViatvEnabled = isViatvEnabled;
        this.routerId = routerId;
    }

    public final int getPackageId() {
        return this.packageId;
    }

    public final int getRegisterId() {
        return this.registerId;
    }

    public final int getRouterId() {
        return this.routerId;
    }

    /**
     * The boolean getter keeps the field's own name, isViatvEnabled, rather than using a get
     * prefix.
     */
    public final boolean isViatvEnabled() {
        return this.isViatvEnabled;
    }
}

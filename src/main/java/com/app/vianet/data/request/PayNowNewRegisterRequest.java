/*
 * Carries six values for a pay-now registration as final fields fixed in the constructor. Plain
 * getters read them back with no conversion or checks.
 */
package com.app.vianet.data.request;

public final class PayNowNewRegisterRequest
{
    private final int registerId;
    private final int packageId;
    private final String total;
    private final String gateway;
    private final boolean isViatvEnabled;
    private final int routerId;

    /**
     * The parameter order differs from the field order: the flag comes third, then gateway, then
     * total. Callers must pass isViatvEnabled, gateway, total in that sequence, and swapping
     * gateway and total still compiles because both are Strings.
     */
    public PayNowNewRegisterRequest(int registerId,
                                    int packageId,
                                    boolean isViatvEnabled,
                                    String gateway,
                                    String total,
                                    int routerId) {
        this.registerId = registerId;
        this.packageId = packageId;
        this.total = total;
        this.gateway = gateway;
        this.isViatvEnabled = isViatvEnabled;
        this.routerId = routerId;
    }

    public final int getRegisterId() {
        return registerId;
    }

    public final int getPackageId() {
        return packageId;
    }

    public final String getTotal() {
        return total;
    }

    public final String getGateway() {
        return gateway;
    }

    public final boolean isViatvEnabled() {
        return isViatvEnabled;
    }

    public final int getRouterId() {
        return routerId;
    }
}

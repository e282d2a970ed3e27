/*
 * Decides whether two dashboard service entries are the same using Kotlin's null-safe equality, so
 * the result rests entirely on the entry type's equals method; two nulls count as equal.
 */
package adapters;

import com.app.vianet.data.response.DashboardResponse;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Item equality check for DashboardServiceAdapter.
 */
public final class DashboardItemEquality extends Lambda<Boolean> implements Function2<DashboardResponse.Response.ServiceListDashboard, DashboardResponse.Response.ServiceListDashboard, Boolean> {
    public static final DashboardItemEquality INSTANCE = new DashboardItemEquality();

    public DashboardItemEquality() {
        // Arity 2 matches the two entries compared per call.
        super(2);
    }

    @Override
    public final Boolean invoke(DashboardResponse.Response.ServiceListDashboard o, DashboardResponse.Response.ServiceListDashboard n) {
        return Intrinsics.areEqual(o, n);
    }
}

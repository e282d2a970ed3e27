/*
 * Compares two IPTV package option records for IptvItemsObserver's updateWithDiff call, using a
 * shared INSTANCE. After the null checks, Intrinsics.areEqual is just o.equals(n), so the result
 * follows the record type's equals.
 */
package adapters;

import com.app.vianet.data.response.PackageIPTVResponse;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IptvItemEquality extends Lambda<Boolean>
        implements Function2<PackageIPTVResponse.Optionlist, PackageIPTVResponse.Optionlist, Boolean> {
    public static final IptvItemEquality INSTANCE = new IptvItemEquality();

    public IptvItemEquality() {
        // Arity 2, matching Function2.
        super(2);
    }

    @Override
    public final Boolean invoke(PackageIPTVResponse.Optionlist o, PackageIPTVResponse.Optionlist n) {
        Intrinsics.checkNotNullParameter(o, "o");
        Intrinsics.checkNotNullParameter(n, "n");
        return Intrinsics.areEqual(o, n);
    }
}

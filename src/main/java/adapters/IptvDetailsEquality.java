/*
 * Comparison given to the IPTV adapter's updateWithDiff: two service responses count as the same
 * when Kotlin's null-safe equality, and so their equals method, says so.
 */
package adapters;

import com.app.vianet.data.response.IptvServiceResponse;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IptvDetailsEquality extends Lambda<Boolean> implements Function2<IptvServiceResponse.Response, IptvServiceResponse.Response, Boolean> {
    public static final IptvDetailsEquality INSTANCE = new IptvDetailsEquality();

    public IptvDetailsEquality() {
        super(2);
    }

    @Override
    public final Boolean invoke(IptvServiceResponse.Response o, IptvServiceResponse.Response n) {
        return Intrinsics.areEqual(o, n);
    }
}

package adapters;

import com.app.vianet.data.response.BillingResponse;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument function that compares rows with a null-safe equals. The result depends on
 * BillingResponse.Response's own equals, which is identity unless overridden.
 */
public final class BillingItemEquality extends Lambda<Boolean>
        implements Function2<BillingResponse.Response, BillingResponse.Response, Boolean> {
    public static final BillingItemEquality INSTANCE = new BillingItemEquality();

    public BillingItemEquality() {
        super(2);
    }

    @Override
    public final Boolean invoke(BillingResponse.Response o, BillingResponse.Response n) {
        Intrinsics.checkNotNullParameter(o, "o");
        Intrinsics.checkNotNullParameter(n, "n");
        return Intrinsics.areEqual(o, n);
    }
}

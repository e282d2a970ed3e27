/*
 * Compares two package option records for InternetItemsObserver's updateWithDiff call, using one
 * shared INSTANCE. Both are first checked for null, so Intrinsics.areEqual becomes o.equals(n),
 * and the outcome depends on the record type's equals.
 */
package adapters;

import com.app.vianet.data.response.PackageRenewResponse;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InternetItemEquality extends Lambda<Boolean>
        implements Function2<PackageRenewResponse.Optionlist, PackageRenewResponse.Optionlist, Boolean> {
    public static final InternetItemEquality INSTANCE = new InternetItemEquality();

    public InternetItemEquality() {
        // Arity 2, as Function2 requires.
        super(2);
    }

    @Override
    public final Boolean invoke(PackageRenewResponse.Optionlist o, PackageRenewResponse.Optionlist n) {
        Intrinsics.checkNotNullParameter(o, "o");
        Intrinsics.checkNotNullParameter(n, "n");
        return Intrinsics.areEqual(o, n);
    }
}

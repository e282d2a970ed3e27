/*
 * Comparison for the service selection list's updateWithDiff: two login service entries are the
 * same when Kotlin's null-safe equality holds, so two nulls match and otherwise equals decides.
 */
package adapters;

import com.app.vianet.data.response.LoginDataResponse;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServiceItemEquality extends Lambda<Boolean> implements Function2<LoginDataResponse.User.Service, LoginDataResponse.User.Service, Boolean> {
    public static final ServiceItemEquality INSTANCE = new ServiceItemEquality();

    public ServiceItemEquality() {
        super(2);
    }

    @Override
    public final Boolean invoke(LoginDataResponse.User.Service o, LoginDataResponse.User.Service n) {
        return Intrinsics.areEqual(o, n);
    }
}

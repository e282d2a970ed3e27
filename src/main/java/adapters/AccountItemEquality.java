/*
 * Supplies the comparison the account list passes to updateWithDiff, judging two account responses
 * alike exactly when Kotlin's null-safe equality holds for them.
 */
package adapters;

import com.app.vianet.data.response.UserAccountListResponse;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountItemEquality extends Lambda<Boolean> implements Function2<UserAccountListResponse.Response, UserAccountListResponse.Response, Boolean> {
    public static final AccountItemEquality INSTANCE = new AccountItemEquality();

    public AccountItemEquality() {
        // Arity 2 tells the Kotlin runtime this lambda takes two arguments.
        super(2);
    }

    @Override
    public final Boolean invoke(UserAccountListResponse.Response o, UserAccountListResponse.Response n) {
        return Intrinsics.areEqual(o, n);
    }
}

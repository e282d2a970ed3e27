/*
 * Comparison handed to the support chat adapter's updateWithDiff: two ticket details match when
 * Kotlin's null-safe equality holds, so two nulls match and otherwise equals decides.
 */
package adapters;

import com.app.vianet.data.response.SupportTicketResponse;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChatItemEquality extends Lambda<Boolean> implements Function2<SupportTicketResponse.Detail, SupportTicketResponse.Detail, Boolean> {
    public static final ChatItemEquality INSTANCE = new ChatItemEquality();

    public ChatItemEquality() {
        super(2);
    }

    @Override
    public final Boolean invoke(SupportTicketResponse.Detail o, SupportTicketResponse.Detail n) {
        return Intrinsics.areEqual(o, n);
    }
}

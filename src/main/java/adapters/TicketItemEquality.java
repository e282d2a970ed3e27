/*
 * Compares two closed-ticket records for TicketItemsObserver's updateWithDiff call, using a shared
 * INSTANCE. With both arguments checked non-null, Intrinsics.areEqual becomes o.equals(n), so the
 * result rests on the ticket type's equals.
 */
package adapters;

import com.app.vianet.data.response.SupportTicketResponse;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TicketItemEquality extends Lambda<Boolean>
        implements Function2<SupportTicketResponse.Closed, SupportTicketResponse.Closed, Boolean> {
    public static final TicketItemEquality INSTANCE = new TicketItemEquality();

    public TicketItemEquality() {
        // Arity 2, matching Function2.
        super(2);
    }

    @Override
    public final Boolean invoke(SupportTicketResponse.Closed o, SupportTicketResponse.Closed n) {
        Intrinsics.checkNotNullParameter(o, "o");
        Intrinsics.checkNotNullParameter(n, "n");
        return Intrinsics.areEqual(o, n);
    }
}

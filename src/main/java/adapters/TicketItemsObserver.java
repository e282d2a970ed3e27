/*
 * Stores ClosedTicketAdapter's item list as a Kotlin ObservableProperty. The base class sets the
 * new value and then calls afterChange, which passes the previous list, the new list and
 * TicketItemEquality.INSTANCE to the adapter's updateWithDiff.
 */
package adapters;

import com.app.vianet.data.response.SupportTicketResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import java.util.List;

public final class TicketItemsObserver extends ObservableProperty<List<? extends SupportTicketResponse.Closed>> {
    /**
     * This adapter both receives updateWithDiff and is passed to it as the first argument.
     */
    public final ClosedTicketAdapter adapter;

    public TicketItemsObserver(List<? extends SupportTicketResponse.Closed> initialValue, ClosedTicketAdapter closedTicketAdapter) {
        super(initialValue);
        this.adapter = closedTicketAdapter;
    }

    @Override // kotlin.properties.ObservableProperty
    public void afterChange(KProperty<?> property, List<? extends SupportTicketResponse.Closed> oldValue, List<? extends SupportTicketResponse.Closed> newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Called after every assignment, even one that assigns the same list again.
        this.adapter.updateWithDiff(this.adapter, oldValue, newValue, TicketItemEquality.INSTANCE);
    }
}

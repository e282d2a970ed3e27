/*
 * Holds SupportChatAdapter's item list. ObservableProperty calls afterChange after each stored
 * assignment, and with beforeChange left at its default, every assignment reaches updateWithDiff,
 * even one that sets the same list again.
 */
package adapters;

import app.ui2.BaseListAdapter;

import com.app.vianet.data.response.SupportTicketResponse;

import java.util.List;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * Observable delegate for SupportChatAdapter's items; hands the old and new
 * lists to the adapter whenever the items change.
 */
public final class ChatItemsObserver extends ObservableProperty {
    public final SupportChatAdapter adapter;

    public ChatItemsObserver(Object initialValue, SupportChatAdapter adapter) {
        super(initialValue);
        this.adapter = adapter;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        // Values arrive untyped and are cast to ticket detail lists; the first old list is the
        // empty list the adapter supplies.
        List<? extends SupportTicketResponse.Detail> newList = (List<? extends SupportTicketResponse.Detail>) newValue;
        List<? extends SupportTicketResponse.Detail> oldList = (List<? extends SupportTicketResponse.Detail>) oldValue;
        BaseListAdapter baseAdapter = adapter;
        baseAdapter.updateWithDiff(baseAdapter, oldList, newList, ChatItemEquality.INSTANCE);
    }
}

/*
 * Shows the messages of a support ticket as chat rows. Each row uses one layout with an
 * own-message part and a staff-message part, and shows only one of them. Details sit in a
 * ChatItemsObserver delegate, so setItems drives the diff-based update, and message bodies go
 * through HtmlUtils.fromHtml before display.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;
import app.ui.HtmlUtils;
import app.ui2.BaseListAdapter;

import com.app.vianet.R;
import com.app.vianet.data.response.SupportTicketResponse;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class SupportChatAdapter extends BaseListAdapter<SupportTicketResponse.Detail> {
    public final ReadWriteProperty itemsDelegate;

    /**
     * Layout reported by getItemLayoutId for each chat row.
     */
    public int itemLayoutId = R.layout.single_ticket_chat;

    public static final KProperty<Object>[] itemsPropertyRefs;

    static {
        // Property metadata for the delegate's getValue and setValue calls.
        itemsPropertyRefs = new KProperty[]{
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(SupportChatAdapter.class, "items", "getItems()Ljava/util/List;", 0))
        };
    }

    public SupportChatAdapter() {
        Delegates delegates = Delegates.INSTANCE;
        // Empty list at start, so nothing is bound before setItems.
        this.itemsDelegate = new ChatItemsObserver(CollectionsKt.emptyList(), this);
    }

    @Override
    public int getItemLayoutId() {
        return this.itemLayoutId;
    }

    @Override
    public List<SupportTicketResponse.Detail> getItems() {
        return (List<SupportTicketResponse.Detail>) this.itemsDelegate.getValue(this, itemsPropertyRefs[0]);
    }

    @Override
    public void setItems(List<? extends SupportTicketResponse.Detail> items) {
        this.itemsDelegate.setValue(this, itemsPropertyRefs[0], items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SupportTicketResponse.Detail dataResponse = (SupportTicketResponse.Detail) getItems().get(position);
        View view = holder.itemView;
        // A support staff value exactly equal to You marks the user's own message; anything else,
        // including null, is shown as a staff message with that value as the staff name. Each
        // branch toggles both layouts, so a recycled row never shows both, and both the date and
        // the time text views get the same full date string.
        if (Intrinsics.areEqual(dataResponse.getSupportStaff(), "You")) {
            ((ConstraintLayout) view.findViewById(ResourceIds.layout_own_message)).setVisibility(View.VISIBLE);
            ((ConstraintLayout) view.findViewById(ResourceIds.layout_staff_message)).setVisibility(View.GONE);
            ((TextView) view.findViewById(ResourceIds.txt_own_message)).setText(HtmlUtils.fromHtml(dataResponse.getUpdates()));
            ((TextView) view.findViewById(ResourceIds.txt_message_date)).setText(dataResponse.getDate());
            ((TextView) view.findViewById(ResourceIds.txt_message_time)).setText(dataResponse.getDate());
        } else {
            ((ConstraintLayout) view.findViewById(ResourceIds.layout_own_message)).setVisibility(View.GONE);
            ((ConstraintLayout) view.findViewById(ResourceIds.layout_staff_message)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(ResourceIds.txt_staff_message)).setText(HtmlUtils.fromHtml(dataResponse.getUpdates()));
            ((TextView) view.findViewById(ResourceIds.txt_message_date)).setText(dataResponse.getDate());
            ((TextView) view.findViewById(ResourceIds.txt_message_time)).setText(dataResponse.getDate());
            ((TextView) view.findViewById(ResourceIds.txt_staff_name)).setText(dataResponse.getSupportStaff());
        }
    }
}

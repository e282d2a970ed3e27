/*
 * Binds closed support-ticket records into rows and reports a tap on a whole row to the
 * OnTicketClickListener. The list is held in a TicketItemsObserver delegate, so setItems passes
 * the old and new lists to updateWithDiff with TicketItemEquality. onBindViewHolder fills in the
 * ticket number, service, description and date, then styles the status. An exact "Active" status
 * gets red text and the ic_go arrow; any other status gets silver text and the ic_white_go arrow.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;
import app.ui2.BaseListAdapter;

import com.app.vianet.R;
import com.app.vianet.data.response.SupportTicketResponse;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class ClosedTicketAdapter extends BaseListAdapter {
    public final OnTicketClickListener listener;
    /**
     * Returned by getItemLayoutId. It is public and mutable, so later calls see any new value.
     */
    public int layoutRes = R.layout.single_close_ticket;
    /**
     * Starts empty. Each assignment runs TicketItemsObserver.afterChange.
     */
    public final ReadWriteProperty items$delegate = new TicketItemsObserver(CollectionsKt.emptyList(), this);
    public static final KProperty[] itemsProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ClosedTicketAdapter.class, "items", "getItems()Ljava/util/List;", 0))};

    /**
     * Receives the record that was bound at the row's position when the row was last bound.
     */
    public interface OnTicketClickListener {
        void onTicketClick(SupportTicketResponse.Closed closed);
    }

    public ClosedTicketAdapter(OnTicketClickListener onItemClick) {
        super();
        // The listener is checked for null before it is stored.
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.listener = onItemClick;
    }

    public int getItemLayoutId() {
        return this.layoutRes;
    }

    public List<SupportTicketResponse.Closed> getItems() {
        return (List) this.items$delegate.getValue(this, itemsProperties[0]);
    }

    public void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        // The list is rejected if null, then stored, and then it triggers updateWithDiff through
        // the delegate.
        this.items$delegate.setValue(this, itemsProperties[0], list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        // The position must be below getItems().size().
        final SupportTicketResponse.Closed closed = (SupportTicketResponse.Closed) getItems().get(i);
        View itemView = baseViewHolder.itemView;
        ((TextView) itemView.findViewById(ResourceIds.ticketNoTV)).setText("Ticket No." + closed.getTicketId());
        ((TextView) itemView.findViewById(ResourceIds.ticketServiceTV)).setText(closed.getServiceDetails());
        ((TextView) itemView.findViewById(ResourceIds.descTV)).setText(closed.getTaskDescr());
        ((TextView) itemView.findViewById(ResourceIds.ticketDateTV)).setText(closed.getDate());
        // The listener goes on the itemView itself, so the whole row responds to taps. Each bind
        // replaces it, so it always refers to the current record.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ClosedTicketAdapter.this.listener.onTicketClick(closed);
            }
        });
        ((TextView) itemView.findViewById(ResourceIds.ticketStatusTV)).setText(closed.getTicketStatus());
        // This is an exact, case-sensitive match, so null or any other text takes the silver path.
        // Both paths set the same ticket icon; only the text colour and arrow differ. Each path
        // sets them, so a recycled row does not keep the other style.
        if (Intrinsics.areEqual(closed.getTicketStatus(), "Active")) {
            ((TextView) itemView.findViewById(ResourceIds.ticketStatusTV)).setTextColor(ContextCompat.getColor(baseViewHolder.itemView.getContext(), R.color.red));
            ((ImageView) itemView.findViewById(ResourceIds.ticketIconIV)).setImageDrawable(ContextCompat.getDrawable(baseViewHolder.itemView.getContext(), R.drawable.ic_support_circle));
            ((ImageView) itemView.findViewById(ResourceIds.arrowIV)).setImageDrawable(ContextCompat.getDrawable(baseViewHolder.itemView.getContext(), R.drawable.ic_go));
            // Returning here skips the silver styling below.
            return;
        }
        TextView textView = (TextView) itemView.findViewById(ResourceIds.ticketStatusTV);
        textView.setTextColor(ContextCompat.getColor(baseViewHolder.itemView.getContext(), R.color.silver));
        ((ImageView) itemView.findViewById(ResourceIds.ticketIconIV)).setImageDrawable(ContextCompat.getDrawable(baseViewHolder.itemView.getContext(), R.drawable.ic_support_circle));
        ((ImageView) itemView.findViewById(ResourceIds.arrowIV)).setImageDrawable(ContextCompat.getDrawable(baseViewHolder.itemView.getContext(), R.drawable.ic_white_go));
    }
}

/*
 * Shows a RecyclerView list of IPTV subscriptions and opens the TV subscription screen when a row
 * is tapped. Each row shows the MAC address, the package and the type. Primary rows are styled red
 * and the rest grey, and rows whose status is "disabled" get a red frame and a disabled marker.
 * The list is held in a Kotlin ObservableProperty delegate. setItems stores the new list, and the
 * delegate's afterChange then hands the old and new lists to the base class's updateWithDiff
 * together with the equality function below.
 */
package adapters;

import static app.resources3.ResourceIds.img_disabled;
import static app.resources3.ResourceIds.img_iptv;
import static app.resources3.ResourceIds.txt_expiry;
import static app.resources3.ResourceIds.txt_mac;
import static app.resources3.ResourceIds.txt_package;
import static app.resources3.ResourceIds.txt_type;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.BaseListAdapter;

import com.app.vianet.R;
import com.app.vianet.data.response.DashboardResponse;
import com.app.vianet.ui.MyTVSubscriptionActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class IptvAdapter extends BaseListAdapter {
    /**
     * Layout inflated for each row. getItemLayoutId returns this value, and it is set when the
     * field is initialised.
     */
    public int layoutRes = R.layout.dashboard_iptv_item;

    @Override
    public int getItemLayoutId() {
        return layoutRes;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // position indexes the current getItems() list, so it must be below that list's size.
        DashboardResponse.Response.IPTV iptvResponse = getItems().get(position);
        View itemView = holder.itemView;
        ((TextView) itemView.findViewById(txt_mac)).setText("MAC " + iptvResponse.getMac_address());
        ((TextView) itemView.findViewById(txt_package)).setText(iptvResponse.getPackage());
        ((TextView) itemView.findViewById(txt_type)).setText(iptvResponse.getType());
        // The type is read back from the view just set and compared case-sensitively with
        // "Primary". For example, "Primary" gives red text and a red icon, while "primary" or
        // "Secondary" gives silver text and a grey icon. Both branches set the colour and the
        // icon, so a recycled row never shows the previous entry's styling.
        if (((TextView) itemView.findViewById(txt_type)).getText().equals("Primary")) {
            ((TextView) itemView.findViewById(txt_type)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
            ((ImageView) itemView.findViewById(img_iptv)).setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_iptv_red));
        } else {
            ((TextView) itemView.findViewById(txt_type)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.silver));
            ((ImageView) itemView.findViewById(img_iptv)).setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_iptv_grey));
        }

        // Case-sensitive, null-safe match: only the exact status "disabled" takes the first
        // branch. "Disabled" or a null status falls through to the expiry branch.
        if (kotlin.text.StringsKt.equals(iptvResponse.getIptvstatus(), "disabled", false)) {
            ((TextView) itemView.findViewById(txt_expiry)).setText(iptvResponse.getIptvstatus());
            ((TextView) itemView.findViewById(txt_expiry)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
            // In the disabled branch the status text itself replaces the expiry line, the whole
            // row gets a red rounded background, and the disabled marker is shown.
            holder.itemView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.red_rectange_round));
            ((ImageView) itemView.findViewById(img_disabled)).setVisibility(View.VISIBLE);

        } else {
            ((TextView) itemView.findViewById(txt_expiry)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.silver));
            // This branch undoes every change the disabled branch makes: background, colour and
            // marker. For example, 12 expiry days displays "Expires in: 12".
            holder.itemView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.selector_transparent));
            ((TextView) itemView.findViewById(txt_expiry)).setText("Expires in: " + iptvResponse.getExpiresin_days());
            ((ImageView) itemView.findViewById(img_disabled)).setVisibility(View.GONE);
        }


        // The outer lambda builds an OnClickListener and calls it at once with the tapped view, so
        // a tap runs onClick exactly once. Every row opens the same screen; the bound entry is not
        // passed along.
        holder.itemView.setOnClickListener((view) -> {
            View.OnClickListener clickListener = new View.OnClickListener() {
                public final void onClick(View clicked) {
                    Context context = itemView.getContext();
                    MyTVSubscriptionActivity.Companion companion = MyTVSubscriptionActivity.Companion;
                    Context intentContext = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(intentContext, "context");
                    // The intent is built from the row's own context with a fixed false argument,
                    // and it is started from that same context.
                    context.startActivity(companion.createIntent(intentContext, false));
                }
            };
            clickListener.onClick(view);
        });
    }

    /**
     * Equality test handed to updateWithDiff: two IPTV entries count as the same when the
     * null-safe Intrinsics.areEqual finds them equal.
     */
    public static final class IptvComparator extends Lambda<Boolean> implements Function2<DashboardResponse.Response.IPTV, DashboardResponse.Response.IPTV, Boolean> {
        public static final IptvComparator INSTANCE = new IptvComparator();

        public IptvComparator() {
            super(2);
        }

        @Override
        public final Boolean invoke(@NotNull DashboardResponse.Response.IPTV o, @NotNull DashboardResponse.Response.IPTV n) {
            Intrinsics.checkNotNullParameter(o, "o");
            Intrinsics.checkNotNullParameter(n, "n");
            return Intrinsics.areEqual(o, n);
        }
    }


    public static final class IptvListDelegate extends ObservableProperty<List<DashboardResponse.Response.IPTV>> {
        public final IptvAdapter adapter;

        public IptvListDelegate(List<DashboardResponse.Response.IPTV> list, IptvAdapter iptvAdapter) {
            super(list);
            this.adapter = iptvAdapter;
        }

        @Override
        public void afterChange(@NotNull KProperty<?> property, List<DashboardResponse.Response.IPTV> oldValue, List<DashboardResponse.Response.IPTV> newValue) {
            List oldValueFinal;
            List<DashboardResponse.Response.IPTV> newValueFinal = newValue;

            oldValueFinal = oldValue;

            adapter.updateWithDiff(adapter, oldValueFinal, newValueFinal, IptvComparator.INSTANCE);
        }
    }

    {
        // The initial empty list makes getItems usable before setItems. No afterChange runs for
        // it.
        List emptyItems = CollectionsKt.emptyList();
        ReadWriteProperty delegate = new IptvListDelegate(emptyItems, this);
        itemsDelegate = delegate;
    }

    @Override
    public List<DashboardResponse.Response.IPTV> getItems() {
        // properties[0] is the KProperty for "items" that the delegate requires on each getValue
        // and setValue call.
        return (List) itemsDelegate.getValue(IptvAdapter.this, properties[0]);
    }

    public static final KProperty<Object>[] properties;
    public final ReadWriteProperty itemsDelegate;

    @Override
    public void setItems(List items) {
        // A null list is refused before it reaches the delegate; an empty list is diffed like any
        // other.
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        itemsDelegate.setValue(IptvAdapter.this, properties[0], items);
    }

    static {
        KProperty[] delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(IptvAdapter.class, "items", "getItems()Ljava/util/List;", 0))};
        properties = delegatedProperties;
    }
}

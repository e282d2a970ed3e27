/*
 * Binds dashboard menu entries to rows of a RecyclerView list and reports taps by the entry's
 * name. The item list is held in a Kotlin ObservableProperty delegate. Assigning a list through
 * setItems stores it and then calls afterChange, which passes the old list, the new list and an
 * equality function to the base class's updateWithDiff. onBindViewHolder reads rows through
 * getItems from that same delegate, so it indexes into whichever list was assigned last.
 */
package adapters;

import static app.resources3.ResourceIds.img_menu;
import static app.resources3.ResourceIds.txt_coupon_badge;
import static app.resources3.ResourceIds.txt_menu_name;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.BaseListAdapter;

import com.app.vianet.R;
import com.app.vianet.data.response.DashboardResponse;

import images.ImageLoader;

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

public final class DashboardMenuAdapter extends BaseListAdapter {
    public final OnItemClickListener listener;
    public int layoutRes;

    /**
     * The listener is kept for the adapter's whole life, and every row tap is reported to it.
     */
    public DashboardMenuAdapter(@NotNull OnItemClickListener onItemClick) {
        layoutRes = R.layout.dashboard_single_item;
        listener = onItemClick;

    }

    @Override
    public int getItemLayoutId() {
        return layoutRes;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // position indexes the current getItems() list, so it must be below that list's size.
        DashboardResponse.Response.Menu dataMenuResponse = getItems().get(position);
        // The coupon badge set below is shown only when the name matches "Worldcup Coupon"
        // exactly, case included, and a null name hides it. Visibility is set on every bind, so a
        // recycled row never keeps a badge from an earlier entry.
        View itemView = holder.itemView;
        ((TextView) itemView.findViewById(txt_menu_name)).setText(dataMenuResponse.getName());
        ((TextView) itemView.findViewById(txt_coupon_badge)).setVisibility(Intrinsics.areEqual(dataMenuResponse.getName(), "Worldcup Coupon") ? View.VISIBLE : View.GONE);
        ImageView imgMenu = itemView.findViewById(img_menu);
        Intrinsics.checkNotNullExpressionValue(imgMenu, "img_menu");
        // Concatenating with an empty string turns the icon into text, so a null icon reaches the
        // loader as the string "null" rather than as null.
        ImageLoader.load(imgMenu, "" + dataMenuResponse.getIcon(), 0, 0, 6, null);

        // The handler captures the entry bound here. checkNotNull throws if the name is null at
        // tap time, so the listener only ever receives a non-null name.
        holder.itemView.setOnClickListener(view -> {
            String name = dataMenuResponse.getName();
            Intrinsics.checkNotNull(name);
            listener.onItemClick(name);
        });
    }

    /**
     * Equality test handed to updateWithDiff: two menu entries count as the same when
     * Intrinsics.areEqual, a null-safe equals, says they are.
     */
    public static final class MenuItemComparator extends Lambda<Boolean> implements Function2<DashboardResponse.Response.Menu, DashboardResponse.Response.Menu, Boolean> {
        public static final MenuItemComparator INSTANCE = new MenuItemComparator();

        public MenuItemComparator() {
            super(2);
        }

        @Override
        public final Boolean invoke(@NotNull DashboardResponse.Response.Menu o, @NotNull DashboardResponse.Response.Menu n) {
            Intrinsics.checkNotNullParameter(o, "o");
            Intrinsics.checkNotNullParameter(n, "n");
            return Intrinsics.areEqual(o, n);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(@NotNull String name);
    }

    public static final class MenuListDelegate extends ObservableProperty<List<DashboardResponse.Response.Menu>> {
        public final DashboardMenuAdapter adapter;

        public MenuListDelegate(List<DashboardResponse.Response.Menu> list, DashboardMenuAdapter dashboardMenuAdapter) {
            super(list);
            this.adapter = dashboardMenuAdapter;
        }

        @Override
        public void afterChange(@NotNull KProperty<?> property, List<DashboardResponse.Response.Menu> oldValue, List<DashboardResponse.Response.Menu> newValue) {
            List oldValueFinal;
            List<DashboardResponse.Response.Menu> newValueFinal = newValue;

            oldValueFinal = oldValue;

            adapter.updateWithDiff(adapter, oldValueFinal, newValueFinal, MenuItemComparator.INSTANCE);
        }
    }

    {
        // Starting from an empty list lets getItems work before any setItems call, and the adapter
        // then shows zero rows.
        List emptyItems = CollectionsKt.emptyList();
        ReadWriteProperty delegate = new MenuListDelegate(emptyItems, this);
        itemsDelegate = delegate;
    }

    @Override
    public List<DashboardResponse.Response.Menu> getItems() {
        // properties[0] describes the "items" property and is the KProperty argument that the
        // delegate's getValue and setValue expect. The static initializer fills it before any
        // instance exists.
        return (List) itemsDelegate.getValue(DashboardMenuAdapter.this, properties[0]);
    }

    public static final KProperty<Object>[] properties;
    public final ReadWriteProperty itemsDelegate;

    @Override
    public void setItems(List items) {
        // A null list is rejected here; an empty list is accepted and goes through the same diff
        // as any other.
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        itemsDelegate.setValue(DashboardMenuAdapter.this, properties[0], items);
    }
    static {
        KProperty[] delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(DashboardMenuAdapter.class, "items", "getItems()Ljava/util/List;", 0))};
        properties = delegatedProperties;
    }
}

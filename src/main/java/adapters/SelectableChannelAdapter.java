/*
 * Shows a RecyclerView list of strings with one radio button per row and reports which row the
 * user picks. channelType, fixed at construction, chooses the row icon and whether the type text
 * is prefixed to each item. The checked radio follows selectedPosition, which starts at
 * initialPosition and changes only through setSelectedPosition. Taps only report the position and
 * item to the listener. The item list is held in a Kotlin ObservableProperty delegate whose
 * afterChange hands old and new lists to the base class's updateWithDiff.
 */
package adapters;

import static app.resources3.ResourceIds.img_icon;
import static app.resources3.ResourceIds.layout_item;
import static app.resources3.ResourceIds.radio_select;
import static app.resources3.ResourceIds.txt_item_name;
import static app.resources3.ResourceIds.view_divider;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.BaseListAdapter;

import com.app.vianet.R;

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

public final class SelectableChannelAdapter extends BaseListAdapter {

    public int layoutRes = R.layout.single_select_channel;
    /**
     * Index of the row whose radio is checked on bind. A value outside the list, such as -1,
     * leaves every radio unchecked.
     */
    public int selectedPosition;
    public final OnItemSelectListener listener;
    public final String channelType;
    public final int initialPosition;

    public interface OnItemSelectListener {

        void onItemSelected(int position, String type);
    }

    /**
     * The type string must not be null, because onBindViewHolder switches on it and a switch on a
     * null string throws.
     */
    public SelectableChannelAdapter(@NotNull OnItemSelectListener clickIteSelector, @NotNull String stringToBeAdded, int initialPosition) {
        listener = clickIteSelector;
        channelType = stringToBeAdded;
        this.initialPosition = initialPosition;

        selectedPosition = this.initialPosition;
    }

    /**
     * Rebinds every row, so the radio at pos becomes checked and all the others are cleared.
     */
    public final void setSelectedPosition(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId() {
        return layoutRes;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        String dataResponse = getItems().get(position);


        // The last row hides its divider but keeps the divider's space. For example, with 3 items,
        // position 2 gives size 3 == 2 + 1, so the divider is invisible. Every other row resets it
        // to visible, which matters for recycled views.
        if (getItems().size() == position + 1) {
            itemView.findViewById(view_divider).setVisibility(View.INVISIBLE);
        }else{
            itemView.findViewById(view_divider).setVisibility(View.VISIBLE);

        }


        // Matching is exact and case-sensitive. "package" and "speed" show a fixed icon and the
        // bare item, while the last case and the default prefix the type string to the item.
        switch (channelType) {
            case "package":
                itemView.findViewById(img_icon).setVisibility(View.VISIBLE);
                ((ImageView) itemView.findViewById(img_icon)).setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_package_internet));
                ((TextView) itemView.findViewById(txt_item_name)).setText(dataResponse);
                break;
            case "speed":
                itemView.findViewById(img_icon).setVisibility(View.VISIBLE);
                ((ImageView) itemView.findViewById(img_icon)).setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_speedtest));
                ((TextView) itemView.findViewById(txt_item_name)).setText(dataResponse);
                break;
            // The trailing space is part of the match, and it is also what separates the type from
            // the item. For example, item "5" displays as "Channel 5".
            case "Channel ":
                itemView.findViewById(img_icon).setVisibility(View.VISIBLE);
                ((ImageView) itemView.findViewById(img_icon)).setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_channel));
                ((TextView) itemView.findViewById(txt_item_name)).setText(channelType + dataResponse);
                break;
            // Any other type hides the icon and still prefixes the type. For example, type "Line"
            // with item "A" displays "LineA", since no space is added.
            default:
                itemView.findViewById(img_icon).setVisibility(View.GONE);
                ((TextView) itemView.findViewById(txt_item_name)).setText(channelType + dataResponse);

                break;
        }

        ((RadioButton) itemView.findViewById(radio_select)).setChecked(selectedPosition == position);


        ((RadioButton) itemView.findViewById(radio_select)).setOnClickListener((view) -> {
            View.OnClickListener clickListener = new View.OnClickListener() {
                public final void onClick(View clicked) {
                    // The position is read at tap time rather than captured at bind, because rows
                    // can move after binding. NO_POSITION means the holder no longer maps to an
                    // item, so the tap is ignored.
                    int current = holder.getAdapterPosition();
                    if (current == RecyclerView.NO_POSITION) return;
                    listener.onItemSelected(current, dataResponse);
                }
            };

            clickListener.onClick(view);
        });
        ((ConstraintLayout) itemView.findViewById(layout_item)).setOnClickListener((view) -> {
            View.OnClickListener clickListener = new View.OnClickListener() {
                public final void onClick(View clicked) {
                    // Same lookup as the radio handler. A row tap reports the item and also checks
                    // this row's radio directly; any other checked radio is cleared only when
                    // setSelectedPosition rebinds.
                    int current = holder.getAdapterPosition();
                    if (current == RecyclerView.NO_POSITION) return;
                    listener.onItemSelected(current, dataResponse);
                    ((RadioButton) itemView.findViewById(radio_select)).setChecked(true);

                }
            };
            clickListener.onClick(view);
        });


    }

    /**
     * Equality test for updateWithDiff: two strings match when Intrinsics.areEqual, a null-safe
     * equals, finds them equal.
     */
    public static final class StringComparator extends Lambda<Boolean> implements Function2<String, String, Boolean> {
        public static final StringComparator INSTANCE = new StringComparator();

        public StringComparator() {
            super(2);
        }

        @Override
        public final Boolean invoke(@NotNull String o, @NotNull String n) {
            Intrinsics.checkNotNullParameter(o, "o");
            Intrinsics.checkNotNullParameter(n, "n");
            return Intrinsics.areEqual(o, n);
        }
    }

    public static final class StringListDelegate extends ObservableProperty<List<String>> {
        public final SelectableChannelAdapter adapter;

        public StringListDelegate(List<String> list, SelectableChannelAdapter pulseAdapter) {
            super(list);
            this.adapter = pulseAdapter;
        }

        @Override
        public void afterChange(@NotNull KProperty<?> property, List<String> oldValue, List<String> newValue) {
            List oldValueFinal;
            List<String> newValueFinal = newValue;

            oldValueFinal = oldValue;

            adapter.updateWithDiff(adapter, oldValueFinal, newValueFinal, StringComparator.INSTANCE);
        }
    }

    {
        // Starting from an empty list means zero rows until setItems is called.
        List emptyItems = CollectionsKt.emptyList();
        ReadWriteProperty delegate = new StringListDelegate(emptyItems, this);
        itemsDelegate = delegate;
    }

    @Override
    public List<String> getItems() {
        return (List) itemsDelegate.getValue(SelectableChannelAdapter.this, properties[0]);
    }

    public static final KProperty<Object>[] properties;
    public final ReadWriteProperty itemsDelegate;

    @Override
    public void setItems(List items) {
        // A null list throws here; an empty list is diffed like any other, and selectedPosition is
        // left as it was.
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        itemsDelegate.setValue(SelectableChannelAdapter.this, properties[0], items);
    }

    static {
        KProperty[] delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(SelectableChannelAdapter.class, "items", "getItems()Ljava/util/List;", 0))};
        properties = delegatedProperties;
    }
}

/*
 * Lists reward point history entries in a RecyclerView, colouring each entry's points by sign. A
 * row shows the description, the date and the type, and a status field with the points: red for
 * negative or missing, light green otherwise. The list is held in a Kotlin ObservableProperty
 * delegate. Assigning through setItems triggers afterChange, which hands the old and new lists to
 * the base class's updateWithDiff together with an equality function.
 */
package adapters;

import static app.resources3.ResourceIds.txt_date;
import static app.resources3.ResourceIds.txt_description;
import static app.resources3.ResourceIds.txt_status;
import static app.resources3.ResourceIds.txt_subtitle;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.BaseListAdapter;

import com.app.vianet.R;
import com.app.vianet.data.response.RewardPointResponse;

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
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class RewardPointAdapter extends BaseListAdapter {
    /**
     * Row layout; getItemLayoutId returns it for every position.
     */
    public int layoutRes = R.layout.single_reward_history;

    @Override
    public int getItemLayoutId() {
        return layoutRes;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // position must be below the size of the current getItems() list.
        RewardPointResponse.Response dataResponse = getItems().get(position);
        View itemView = holder.itemView;
        ((TextView) itemView.findViewById(txt_description)).setText(dataResponse.getDescription());
        ((TextView) itemView.findViewById(txt_date)).setText(dataResponse.getDate());
        ((TextView) itemView.findViewById(txt_subtitle)).setText(dataResponse.getType());

        // When points are missing, the text is set to "0" and coloured red, the same red used for
        // negative values.
        if (dataResponse.getPoints() == null) {
            ((TextView) itemView.findViewById(txt_status)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
            ((TextView) itemView.findViewById(txt_status)).setText("0");
        } else {
            ((TextView) itemView.findViewById(txt_status)).setText(dataResponse.getPoints());
            // The sign test is a plain search for "-" in the points' text. For example, "-50"
            // turns red and "120" turns light green. Every path sets the colour, so a recycled row
            // never keeps the previous entry's colour.
            if (!StringsKt.contains(dataResponse.getPoints().toString(), "-", false)) {
                ((TextView) itemView.findViewById(txt_status)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.greenlight));
            } else {
                ((TextView) itemView.findViewById(txt_status)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
            }

        }

    }

    /**
     * Equality test used by updateWithDiff: two history entries match when the null-safe
     * Intrinsics.areEqual finds them equal.
     */
    public static final class RewardPointComparator extends Lambda<Boolean> implements Function2<RewardPointResponse.Response, RewardPointResponse.Response, Boolean> {
        public static final RewardPointComparator INSTANCE = new RewardPointComparator();

        public RewardPointComparator() {
            super(2);
        }

        @Override
        public final Boolean invoke(@NotNull RewardPointResponse.Response o, @NotNull RewardPointResponse.Response n) {
            Intrinsics.checkNotNullParameter(o, "o");
            Intrinsics.checkNotNullParameter(n, "n");
            return Intrinsics.areEqual(o, n);
        }
    }

    public static final class RewardPointListDelegate extends ObservableProperty<List<RewardPointResponse.Response>> {
        public final RewardPointAdapter adapter;

        public RewardPointListDelegate(List<RewardPointResponse.Response> list, RewardPointAdapter rewardPointAdapter) {
            super(list);
            this.adapter = rewardPointAdapter;
        }

        @Override
        public void afterChange(@NotNull KProperty<?> property, List<RewardPointResponse.Response> oldValue, List<RewardPointResponse.Response> newValue) {
            List oldValueFinal;
            List<RewardPointResponse.Response> newValueFinal = newValue;

            oldValueFinal = oldValue;

            adapter.updateWithDiff(adapter, oldValueFinal, newValueFinal, RewardPointComparator.INSTANCE);
        }
    }

    {
        // Items start as an empty list, so the adapter shows no rows until setItems is called.
        List emptyItems = CollectionsKt.emptyList();
        ReadWriteProperty delegate = new RewardPointListDelegate(emptyItems, this);
        itemsDelegate = delegate;
    }

    @Override
    public List<RewardPointResponse.Response> getItems() {
        // properties[0], the KProperty describing "items", is the property argument the delegate
        // needs for reads and writes.
        return (List) itemsDelegate.getValue(RewardPointAdapter.this, properties[0]);
    }

    public static final KProperty<Object>[] properties;
    public final ReadWriteProperty itemsDelegate;

    @Override
    public void setItems(List items) {
        // The null check throws before the delegate is touched, so a null list never reaches
        // afterChange or the diff.
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        itemsDelegate.setValue(RewardPointAdapter.this, properties[0], items);
    }

    static {
        KProperty[] delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(RewardPointAdapter.class, "items", "getItems()Ljava/util/List;", 0))};
        properties = delegatedProperties;
    }
}

/*
 * Binds service reward history entries to RecyclerView rows and picks one of four status displays
 * for each. An expired entry shows a red "Expired" label. Otherwise the emptiness of the claimed
 * and remaining day strings decides between an earned label, a claimed label, or a pair of claimed
 * and remaining labels. The list is held in a Kotlin ObservableProperty delegate. setItems stores
 * it, and afterChange passes the old and new lists with an equality function to the base class's
 * updateWithDiff.
 */
package adapters;

import static app.resources3.ResourceIds.txt_claimed;
import static app.resources3.ResourceIds.txt_date;
import static app.resources3.ResourceIds.txt_earned_date;
import static app.resources3.ResourceIds.txt_remaining;
import static app.resources3.ResourceIds.txt_status;
import static app.resources3.ResourceIds.txt_subtitle;
import static app.resources3.ResourceIds.txt_title;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.BaseListAdapter;

import com.app.vianet.R;
import com.app.vianet.data.response.RewardServiceResponse;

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

public final class ServiceHistoryAdapter extends BaseListAdapter {
    /**
     * Row layout returned by getItemLayoutId for every position.
     */
    public int layoutRes = R.layout.single_goal;

    @Override
    public int getItemLayoutId() {
        return layoutRes;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // position must be below the size of the current getItems() list.
        RewardServiceResponse.ServiceHistory dataResponse = getItems().get(position);
        View itemView = holder.itemView;
        ((TextView) itemView.findViewById(txt_title)).setText(dataResponse.getTitle());
        ((TextView) itemView.findViewById(txt_subtitle)).setText(dataResponse.getDescription());
        ((TextView) itemView.findViewById(txt_earned_date)).setText(dataResponse.getEarned_date());
        ((TextView) itemView.findViewById(txt_date)).setText(dataResponse.getExpiry_date());


        // Expiry is checked first and overrides the day fields: an expired entry shows only
        // "Expired", whatever its claimed or remaining days are.
        if (dataResponse.getExpiry_status()) {
            ((TextView) itemView.findViewById(txt_status)).setText("Expired");
            ((TextView) itemView.findViewById(txt_status)).setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.round_red_light));
            ((TextView) itemView.findViewById(txt_status)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));

            ((TextView) itemView.findViewById(txt_status)).setVisibility(View.VISIBLE);
            ((TextView) itemView.findViewById(txt_claimed)).setVisibility(View.GONE);
            ((TextView) itemView.findViewById(txt_remaining)).setVisibility(View.GONE);
        } else {
            // An empty claimed string means nothing has been claimed yet, so the single status
            // label shows earned days. For example, earned "5" displays "Earned (5)" on a blue
            // background.
            if (dataResponse.getClaimed_days().length() == 0) {
                ((TextView) itemView.findViewById(txt_status)).setText("Earned (" + dataResponse.getEarned_days() + ")");
                ((TextView) itemView.findViewById(txt_status)).setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.rounded_blue_light));
                ((TextView) itemView.findViewById(txt_status)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.blue));

                ((TextView) itemView.findViewById(txt_status)).setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(txt_claimed)).setVisibility(View.GONE);
                ((TextView) itemView.findViewById(txt_remaining)).setVisibility(View.GONE);


            } else {

                // With something claimed and an empty remaining string, one green label shows the
                // claimed days. For example, claimed "3" displays "Claimed (3)". If remaining is
                // non-empty as well, the else branch hides the status label and shows two separate
                // labels, such as "Claimed (3)" and "Remaining (2)". Every branch sets the
                // visibility of all three labels, so a recycled row never keeps another entry's
                // layout.
                if (dataResponse.getRemaining_days().length() == 0) {
                    ((TextView) itemView.findViewById(txt_status)).setText("Claimed (" + dataResponse.getClaimed_days() + ")");
                    ((TextView) itemView.findViewById(txt_status)).setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.round_green_light));
                    ((TextView) itemView.findViewById(txt_status)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                    ((TextView) itemView.findViewById(txt_status)).setVisibility(View.VISIBLE);
                    ((TextView) itemView.findViewById(txt_claimed)).setVisibility(View.GONE);
                    ((TextView) itemView.findViewById(txt_remaining)).setVisibility(View.GONE);

                } else {

                    ((TextView) itemView.findViewById(txt_claimed)).setVisibility(View.VISIBLE);
                    ((TextView) itemView.findViewById(txt_remaining)).setVisibility(View.VISIBLE);
                    ((TextView) itemView.findViewById(txt_status)).setVisibility(View.GONE);

                    ((TextView) itemView.findViewById(txt_claimed)).setText("Claimed (" + dataResponse.getClaimed_days() + ")");
                    ((TextView) itemView.findViewById(txt_remaining)).setText("Remaining (" + dataResponse.getRemaining_days() + ")");
                }
            }
        }

    }

    /**
     * Equality test for updateWithDiff: two history entries count as the same when the null-safe
     * Intrinsics.areEqual finds them equal.
     */
    public static final class ServiceHistoryComparator extends Lambda<Boolean> implements Function2<RewardServiceResponse.ServiceHistory, RewardServiceResponse.ServiceHistory, Boolean> {
        public static final ServiceHistoryComparator INSTANCE = new ServiceHistoryComparator();

        public ServiceHistoryComparator() {
            super(2);
        }

        @Override
        public final Boolean invoke(@NotNull RewardServiceResponse.ServiceHistory o, @NotNull RewardServiceResponse.ServiceHistory n) {
            Intrinsics.checkNotNullParameter(o, "o");
            Intrinsics.checkNotNullParameter(n, "n");
            return Intrinsics.areEqual(o, n);
        }
    }

    public static final class ServiceHistoryListDelegate extends ObservableProperty<List<RewardServiceResponse.ServiceHistory>> {
        public final ServiceHistoryAdapter adapter;

        public ServiceHistoryListDelegate(List<RewardServiceResponse.ServiceHistory> list, ServiceHistoryAdapter serviceHistoryAdapter) {
            super(list);
            this.adapter = serviceHistoryAdapter;
        }

        @Override
        public void afterChange(@NotNull KProperty<?> property, List<RewardServiceResponse.ServiceHistory> oldValue, List<RewardServiceResponse.ServiceHistory> newValue) {
            List oldValueFinal;
            List<RewardServiceResponse.ServiceHistory> newValueFinal = newValue;

            oldValueFinal = oldValue;

            adapter.updateWithDiff(adapter, oldValueFinal, newValueFinal, ServiceHistoryComparator.INSTANCE);
        }
    }

    {
        // The empty starting list lets getItems work before setItems, and it shows zero rows.
        List emptyItems = CollectionsKt.emptyList();
        ReadWriteProperty delegate = new ServiceHistoryListDelegate(emptyItems, this);
        itemsDelegate = delegate;
    }

    @Override
    public List<RewardServiceResponse.ServiceHistory> getItems() {
        // properties[0] is the KProperty for "items" that the delegate's getValue and setValue
        // take as their property argument.
        return (List) itemsDelegate.getValue(ServiceHistoryAdapter.this, properties[0]);
    }

    public static final KProperty<Object>[] properties;
    public final ReadWriteProperty itemsDelegate;

    @Override
    public void setItems(List items) {
        // A null list is rejected before the delegate stores it; an empty list is accepted.
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        itemsDelegate.setValue(ServiceHistoryAdapter.this, properties[0], items);
    }
    static {
        // A single entry describing the "items" property with its getter signature. It is built
        // once, when the class loads, and shared by every instance.
        KProperty[] delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(ServiceHistoryAdapter.class, "items", "getItems()Ljava/util/List;", 0))};
        properties = delegatedProperties;
    }
}

/*
 * Binds package option records into rows that show service name, speed, duration, rate and
 * promotion type, each with its own nested list of features. The list is stored in an
 * InternetItemsObserver delegate, so setItems reaches updateWithDiff through afterChange with
 * InternetItemEquality. While binding, taps are wired to the OnPackageClickListener: the action
 * text reports a renewal with the service id and the record, and the select text ends up reporting
 * a details request. Each bind builds a new ServiceFeatureAdapter for the row's features and
 * attaches it to the row's inner RecyclerView.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;
import app.ui2.BaseListAdapter;
import app.ui2.RecyclerViewKt;

import com.app.vianet.R;
import com.app.vianet.data.response.PackageRenewResponse;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class CalvoTecAdapter extends BaseListAdapter {
    /**
     * The only target for the row taps set up in onBindViewHolder.
     */
    public final OnPackageClickListener listener;
    public int layoutRes = R.layout.single_package_internet;
    /**
     * Starts with an empty list. Each assignment runs InternetItemsObserver.afterChange.
     */
    public final ReadWriteProperty items$delegate = new InternetItemsObserver(CollectionsKt.emptyList(), this);
    public static final KProperty[] itemsProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(CalvoTecAdapter.class, "items", "getItems()Ljava/util/List;", 0))};

    public CalvoTecAdapter(OnPackageClickListener onClickItemPackage) {
        Intrinsics.checkNotNullParameter(onClickItemPackage, "onClickItemPackage");
        this.listener = onClickItemPackage;
    }

    /**
     * Each callback receives the Integer service id unboxed to int. A null id throws at
     * checkNotNull before any callback is called.
     */
    public interface OnPackageClickListener {
        void onDetailsClick(int i);

        void onRenewService(int i, PackageRenewResponse.Optionlist optionlist);

        void onSelectService(int i);
    }

    @Override // app.ui2.BaseListAdapter
    public int getItemLayoutId() {
        return this.layoutRes;
    }

    @Override // app.ui2.BaseListAdapter
    public List<PackageRenewResponse.Optionlist> getItems() {
        return (List) this.items$delegate.getValue(this, itemsProperties[0]);
    }

    @Override // app.ui2.BaseListAdapter
    public void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        // setValue stores the list and then calls afterChange with the old and new lists.
        this.items$delegate.setValue(this, itemsProperties[0], list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        // The position must be within getItems().size().
        final PackageRenewResponse.Optionlist optionlist = (PackageRenewResponse.Optionlist) getItems().get(i);
        View itemView = baseViewHolder.itemView;
        ((TextView) itemView.findViewById(ResourceIds.servicePack)).setText(optionlist.getService_name());
        ((TextView) itemView.findViewById(ResourceIds.speedTV)).setText(optionlist.getSpeed());
        ((TextView) itemView.findViewById(ResourceIds.durationTV)).setText(optionlist.getDuration());
        // Turns the rate into text before it is set, so a rate of 999 shows as "999". Appending ""
        // adds nothing.
        StringBuilder sb = new StringBuilder();
        sb.append(optionlist.getService_rate());
        sb.append("");
        ((TextView) itemView.findViewById(ResourceIds.serviceRateTV)).setText(sb.toString());
        ((TextView) itemView.findViewById(ResourceIds.promotionTypeTV)).setText("" + optionlist.getPromotionType());
        ((TextView) itemView.findViewById(ResourceIds.selectTV)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // The id is read when the tap happens, from the record captured at bind time.
                Integer serviceId = optionlist.getService_id();
                Intrinsics.checkNotNull(serviceId);
                CalvoTecAdapter.this.listener.onSelectService(serviceId);
            }
        });
        ((TextView) itemView.findViewById(ResourceIds.actionTV)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Integer serviceId = optionlist.getService_id();
                Intrinsics.checkNotNull(serviceId);
                // Passes the whole record along with the id, so the receiver does not need to look
                // it up again.
                CalvoTecAdapter.this.listener.onRenewService(serviceId, optionlist);
            }
        });
        // replaces the listener set above on the same view
        ((TextView) itemView.findViewById(ResourceIds.selectTV)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Integer serviceId = optionlist.getService_id();
                Intrinsics.checkNotNull(serviceId);
                CalvoTecAdapter.this.listener.onDetailsClick(serviceId);
            }
        });
        // A new adapter is created on every bind, so a recycled row never keeps the features of
        // the item it showed before.
        ServiceFeatureAdapter serviceFeatureAdapter = new ServiceFeatureAdapter();
        List<PackageRenewResponse.Feature> features = optionlist.getFeatures();
        // A null feature list throws here, before the inner RecyclerView is touched.
        Intrinsics.checkNotNull(features);
        serviceFeatureAdapter.setItems(features);
        ((RecyclerView) itemView.findViewById(ResourceIds.featureRC)).setNestedScrollingEnabled(true);
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(ResourceIds.featureRC);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "");
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Sets up the inner list through the shared helper before the adapter is attached.
        RecyclerViewKt.setupRecyclerView$default(recyclerView, context, false, 2, 0, 0, 1, 8, null);
        // Attaching the adapter last means the first layout uses the configuration set just above.
        recyclerView.setAdapter(serviceFeatureAdapter);
    }
}

/*
 * Binds IPTV package options into rows showing package name, promotion type and total cost, with
 * an activate button that passes the bound record to the OnIptvClickListener. The list is kept in
 * an IptvItemsObserver delegate. setItems goes through its setValue, whose afterChange calls
 * updateWithDiff with IptvItemEquality.
 */
package adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;
import app.ui2.BaseListAdapter;

import com.app.vianet.R;
import com.app.vianet.data.response.PackageIPTVResponse;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class PackageIptvAdapter extends BaseListAdapter {
    public final OnIptvClickListener listener;
    /**
     * Returned by getItemLayoutId. Later calls see any new value assigned here.
     */
    public int layoutRes = R.layout.single_package_iptv;
    /**
     * Starts empty. Each assignment runs IptvItemsObserver.afterChange.
     */
    public final ReadWriteProperty items$delegate = new IptvItemsObserver(CollectionsKt.emptyList(), this);
    public static final KProperty[] itemsProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(PackageIptvAdapter.class, "items", "getItems()Ljava/util/List;", 0))};

    public PackageIptvAdapter(OnIptvClickListener onItemClick) {
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.listener = onItemClick;
    }

    /**
     * Receives the full record rather than an id.
     */
    public interface OnIptvClickListener {
        void onOptionClick(PackageIPTVResponse.Optionlist optionlist);
    }

    @Override // app.ui2.BaseListAdapter
    public int getItemLayoutId() {
        return this.layoutRes;
    }

    @Override // app.ui2.BaseListAdapter
    public List<PackageIPTVResponse.Optionlist> getItems() {
        return (List) this.items$delegate.getValue(this, itemsProperties[0]);
    }

    @Override // app.ui2.BaseListAdapter
    public void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.items$delegate.setValue(this, itemsProperties[0], list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        // The position must be below getItems().size().
        final PackageIPTVResponse.Optionlist optionlist = (PackageIPTVResponse.Optionlist) getItems().get(i);
        View itemView = baseViewHolder.itemView;
        ((TextView) itemView.findViewById(ResourceIds.serviceProvider)).setText(optionlist.getPackageName());
        ((TextView) itemView.findViewById(ResourceIds.iptvPromotionTV)).setText(optionlist.getPromotionType());
        ((TextView) itemView.findViewById(ResourceIds.costTV)).setText("" + optionlist.getTotal());
        ((Button) itemView.findViewById(ResourceIds.activateBT)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Uses the record captured at bind time. Binding the row again installs a new
                // listener for the new record.
                PackageIptvAdapter.this.listener.onOptionClick(optionlist);
            }
        });
    }
}

/*
 * Shows a package's service features, each as an icon loaded from the item's icon value plus its
 * feature text. It has no listener or selection state. Items live in an observable delegate, so
 * each setItems call passes the old and new lists to updateWithDiff with a null-safe equality
 * comparator.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import images.ImageLoader;
import app.resources3.ResourceIds;
import app.ui2.BaseListAdapter;

import com.app.vianet.R;
import com.app.vianet.data.response.PackageRenewResponse;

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

public final class ServiceFeatureAdapter extends BaseListAdapter {
    /**
     * The layout id returned by getItemLayoutId. It is public and mutable.
     */
    public int layoutRes = R.layout.single_service_pakacge;

    // Runs a diff update on the list whenever the items change.
    public final ReadWriteProperty<Object, List<PackageRenewResponse.Feature>> itemsDelegate =
            new ObservableProperty<List<PackageRenewResponse.Feature>>(CollectionsKt.emptyList()) {
                @Override
                public void afterChange(KProperty<?> property, List<PackageRenewResponse.Feature> oldValue,
                        List<PackageRenewResponse.Feature> newValue) {
                    updateWithDiff(ServiceFeatureAdapter.this, oldValue, newValue, FeatureItemComparator.INSTANCE);
                }
            };

    @Override
    public int getItemLayoutId() {
        return layoutRes;
    }

    @Override
    public List<PackageRenewResponse.Feature> getItems() {
        // properties[0] names the "items" property for the delegate. Until setItems runs, the list
        // is empty.
        return itemsDelegate.getValue(this, properties[0]);
    }

    @Override
    public void setItems(List list) {
        itemsDelegate.setValue(this, properties[0], list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes the delegate's current list, so it must be below that list's size.
        PackageRenewResponse.Feature dataResponse = getItems().get(position);
        View itemView = holder.itemView;

        ImageView imgIcon = itemView.findViewById(ResourceIds.img_service_item);
        // Mask 6: both int arguments take their defaults.
        ImageLoader.load(imgIcon, dataResponse.getIcon(), 0, 0, 6, null);

        // The feature text is shown exactly as received, with no formatting or null check.
        itemView.<TextView>findViewById(ResourceIds.txt_service_feature).setText(dataResponse.getService_feature());
    }

    /**
     * Treats two features as the same when they are equal by equals(), checked null-safely. This
     * is the check handed to updateWithDiff.
     */
    public static final class FeatureItemComparator extends Lambda<Boolean> implements Function2<PackageRenewResponse.Feature, PackageRenewResponse.Feature, Boolean> {
        public static final FeatureItemComparator INSTANCE = new FeatureItemComparator();
        public FeatureItemComparator() { super(2); }
        @Override
        public final Boolean invoke(PackageRenewResponse.Feature o, PackageRenewResponse.Feature n) {
            return Intrinsics.areEqual(o, n);
        }
    }

    /**
     * Reflection handle for the "items" property, used at index 0 by getItems and setItems. It is
     * set up at class load, before any instance touches the delegate.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(ServiceFeatureAdapter.class, "items", "getItems()Ljava/util/List;", 0))};
}

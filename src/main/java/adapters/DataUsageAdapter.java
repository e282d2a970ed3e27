/*
 * Shows data-usage rows, each with a date cell and an amount converted to gigabytes. A date that
 * contains a slash is shown as a start/stop pair, with the "Start/Stop Time" label and a multi-dot
 * icon. Any other date is shown raw, with the "Date" label and a single dot. Items live in an
 * observable delegate that passes the old and new lists to updateWithDiff with a null-safe
 * equality comparator. There is no listener, so rows react to nothing.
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
import com.app.vianet.data.response.PackageDataUsageResponse;

import java.text.DecimalFormat;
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

public final class DataUsageAdapter extends BaseListAdapter {
    public int layoutRes = R.layout.single_data_table;

    // Runs a diff update on the list whenever the items change.
    public final ReadWriteProperty<Object, List<PackageDataUsageResponse.Response>> itemsDelegate =
            new ObservableProperty<List<PackageDataUsageResponse.Response>>(CollectionsKt.emptyList()) {
                @Override
                public void afterChange(KProperty<?> property, List<PackageDataUsageResponse.Response> oldValue,
                        List<PackageDataUsageResponse.Response> newValue) {
                    updateWithDiff(DataUsageAdapter.this, oldValue, newValue, DataUsageItemComparator.INSTANCE);
                }
            };

    @Override
    public int getItemLayoutId() {
        return layoutRes;
    }

    @Override
    public List<PackageDataUsageResponse.Response> getItems() {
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
        PackageDataUsageResponse.Response dataResponse = getItems().get(position);
        View itemView = holder.itemView;

        // A date with no slash splits into one part and goes to the else branch. The size check
        // also ensures that get(1) exists. Example: "a/b/c" splits into three parts and only "a b"
        // is shown.
        if (StringsKt.split(dataResponse.getDate(), new String[]{"/"}, false, 0).size() > 1) {
            itemView.<TextView>findViewById(ResourceIds.txt_date).setText(
                    StringsKt.split(dataResponse.getDate(), new String[]{"/"}, false, 0).get(0) + " " + StringsKt.split(dataResponse.getDate(), new String[]{"/"}, false, 0).get(1)
            );
            itemView.<TextView>findViewById(ResourceIds.txt_date_label).setText("Start/Stop Time");
            // Label and icon are set in both branches because recycled views keep the previous
            // row's values.
            itemView.<ImageView>findViewById(ResourceIds.img_dot).setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_img_dots));
        } else {
            itemView.<TextView>findViewById(ResourceIds.txt_date).setText(dataResponse.getDate());
            itemView.<TextView>findViewById(ResourceIds.txt_date_label).setText("Date");
            itemView.<ImageView>findViewById(ResourceIds.img_dot).setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_dot));
        }
        // Kilobyte-style values are divided by 1024 and rounded to a whole number, since "##" has
        // no fraction digits and DecimalFormat rounds half-even. Example: "5120" gives "5 GB" and
        // "1536" (1.5) gives "2 GB". A null or non-numeric value makes parseDouble throw.
        itemView.<TextView>findViewById(ResourceIds.txt_data_usage).setText(
                new DecimalFormat("##").format(Double.parseDouble(dataResponse.getData_usage()) / 1024) + " " + "GB"
        );
    }

    /**
     * Treats two rows as the same when they are equal by equals(), checked null-safely. This is
     * the check handed to updateWithDiff.
     */
    public static final class DataUsageItemComparator extends Lambda<Boolean> implements Function2<PackageDataUsageResponse.Response, PackageDataUsageResponse.Response, Boolean> {
        public static final DataUsageItemComparator INSTANCE = new DataUsageItemComparator();
        public DataUsageItemComparator() { super(2); }
        @Override
        public final Boolean invoke(PackageDataUsageResponse.Response o, PackageDataUsageResponse.Response n) {
            return Intrinsics.areEqual(o, n);
        }
    }

    /**
     * Reflection handle for the "items" property, used at index 0 by getItems and setItems. It is
     * set up at class load.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(DataUsageAdapter.class, "items", "getItems()Ljava/util/List;", 0))};
}

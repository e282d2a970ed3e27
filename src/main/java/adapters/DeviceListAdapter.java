/*
 * Lists connected devices with hostname, MAC and IP, and reports a device's MAC to a listener when
 * its action icon is tapped. A missing hostname removes that line from the layout, while a missing
 * IP only hides its text and keeps the space. Items live in an observable delegate that passes the
 * old and new lists to updateWithDiff with a null-safe equality comparator. Each bind sets
 * visibility in both directions so that recycled views start from a known state.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;
import app.ui2.BaseListAdapter;

import com.app.vianet.R;
import com.app.vianet.data.response.ConnectedDeviceResponse;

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

public final class DeviceListAdapter extends BaseListAdapter {
    public final DeviceClickListener listener;
    public int layoutRes = R.layout.single_connected_devices;

    public interface DeviceClickListener { void onMacClick(String mac); }

    // Runs a diff update on the list whenever the items change.
    public final ReadWriteProperty<Object, List<ConnectedDeviceResponse.Response>> itemsDelegate =
            new ObservableProperty<List<ConnectedDeviceResponse.Response>>(CollectionsKt.emptyList()) {
                @Override
                public void afterChange(KProperty<?> property, List<ConnectedDeviceResponse.Response> oldValue,
                        List<ConnectedDeviceResponse.Response> newValue) {
                    updateWithDiff(DeviceListAdapter.this, oldValue, newValue, DeviceItemComparator.INSTANCE);
                }
            };

    public DeviceListAdapter(DeviceClickListener onItemClick) {
        listener = onItemClick;
    }

    @Override
    public int getItemLayoutId() {
        return layoutRes;
    }

    @Override
    public List<ConnectedDeviceResponse.Response> getItems() {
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
        ConnectedDeviceResponse.Response dataResponse = getItems().get(position);
        View itemView = holder.itemView;

        // A null hostname becomes the text "null" here, but the check below hides the view in that
        // case.
        itemView.<TextView>findViewById(ResourceIds.txt_hostname).setText(
                "" + dataResponse.getHOSTNAME()
        );
        String hostName = dataResponse.getHOSTNAME();
        // GONE frees the hostname's space. Setting VISIBLE in the other branch undoes a GONE left
        // by a previous row.
        if (hostName == null) {
            itemView.<TextView>findViewById(ResourceIds.txt_hostname).setVisibility(View.GONE);
        } else {
            itemView.<TextView>findViewById(ResourceIds.txt_hostname).setVisibility(View.VISIBLE);
        }
        if (dataResponse.getIPADDRESS() == null) {
            // INVISIBLE keeps the IP line's space in the layout, unlike the hostname's GONE.
            itemView.<TextView>findViewById(ResourceIds.txt_ip).setVisibility(View.INVISIBLE);
        } else {
            itemView.<TextView>findViewById(ResourceIds.txt_ip).setVisibility(View.VISIBLE);
        }
        // The MAC has no null check, so a null value shows as "MAC: null".
        itemView.<TextView>findViewById(ResourceIds.txt_mac).setText("MAC: " + dataResponse.getMAC());
        // When the IP is null this sets "IP: null", but the view is already invisible.
        itemView.<TextView>findViewById(ResourceIds.txt_ip).setText("IP: " + dataResponse.getIPADDRESS());

        itemView.<ImageView>findViewById(ResourceIds.img_device_action).setOnClickListener(view -> {
            // Passes the MAC exactly as shown for this bound row, without checking for null.
            listener.onMacClick(dataResponse.getMAC());
        });
    }

    /**
     * Treats two devices as the same when they are equal by equals(), checked null-safely. This is
     * the check handed to updateWithDiff.
     */
    public static final class DeviceItemComparator extends Lambda<Boolean> implements Function2<ConnectedDeviceResponse.Response, ConnectedDeviceResponse.Response, Boolean> {
        public static final DeviceItemComparator INSTANCE = new DeviceItemComparator();
        public DeviceItemComparator() { super(2); }
        @Override
        public final Boolean invoke(ConnectedDeviceResponse.Response o, ConnectedDeviceResponse.Response n) {
            return Intrinsics.areEqual(o, n);
        }
    }

    /**
     * Reflection handle for the "items" property, used at index 0 by getItems and setItems. It is
     * set up at class load.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(DeviceListAdapter.class, "items", "getItems()Ljava/util/List;", 0))};
}

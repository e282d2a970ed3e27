/*
 * Binds connected-device records into rows showing host name, MAC and IP address, plus a cross
 * icon that reports the device's MAC to the OnDeviceClickListener. Items are held in a
 * DeviceItemsObserver delegate, so setItems leads to updateWithDiff with DeviceItemEquality. The
 * host name and IP lines are hidden when their value is null and shown otherwise, which also
 * resets visibility on recycled rows.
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class ConnectedDeviceAdapter extends BaseListAdapter {
    public final OnDeviceClickListener listener;
    /**
     * Returned by getItemLayoutId. Any value assigned here is seen by later calls.
     */
    public int layoutRes = R.layout.single_black_list_devices_devices;
    /**
     * Starts empty. Each assignment runs DeviceItemsObserver.afterChange.
     */
    public final ReadWriteProperty items$delegate = new DeviceItemsObserver(CollectionsKt.emptyList(), this);
    public static final KProperty[] itemsProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ConnectedDeviceAdapter.class, "items", "getItems()Ljava/util/List;", 0))};

    public ConnectedDeviceAdapter(OnDeviceClickListener onItemClick) {
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.listener = onItemClick;
    }

    /**
     * Receives only the MAC string, not the whole record.
     */
    public interface OnDeviceClickListener {
        void onMacClick(String str);
    }

    @Override // app.ui2.BaseListAdapter
    public int getItemLayoutId() {
        return this.layoutRes;
    }

    @Override // app.ui2.BaseListAdapter
    public List<ConnectedDeviceResponse.Response> getItems() {
        return (List) this.items$delegate.getValue(this, itemsProperties[0]);
    }

    @Override // app.ui2.BaseListAdapter
    public void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        // Stores the non-null list, after which the delegate's afterChange triggers
        // updateWithDiff.
        this.items$delegate.setValue(this, itemsProperties[0], list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        // The position must be within getItems().size().
        final ConnectedDeviceResponse.Response response = (ConnectedDeviceResponse.Response) getItems().get(i);
        View itemView = baseViewHolder.itemView;
        ((TextView) itemView.findViewById(ResourceIds.HostNameTV)).setText("" + response.getHOSTNAME());
        // A null host name still gives the text "null" on the line above, but the check below
        // hides that view.
        String hostname = response.getHOSTNAME();
        // GONE removes the view from layout, so a missing host name leaves no empty gap.
        if (hostname == null) {
            TextView hostNameView = (TextView) itemView.findViewById(ResourceIds.HostNameTV);
            hostNameView.setVisibility(View.GONE);
        } else {
            TextView hostNameView = (TextView) itemView.findViewById(ResourceIds.HostNameTV);
            hostNameView.setVisibility(View.VISIBLE);
        }
        // Same rule for the IP line. The "IP: " text is set afterwards, but it only shows when the
        // address is non-null.
        if (response.getIPADDRESS() == null) {
            TextView ipView = (TextView) itemView.findViewById(ResourceIds.ipAddressTV);
            ipView.setVisibility(View.GONE);
        } else {
            TextView ipView = (TextView) itemView.findViewById(ResourceIds.ipAddressTV);
            ipView.setVisibility(View.VISIBLE);
        }
        ((TextView) itemView.findViewById(ResourceIds.MACTV)).setText("MAC: " + response.getMAC());
        ((TextView) itemView.findViewById(ResourceIds.ipAddressTV)).setText("IP: " + response.getIPADDRESS());
        ((ImageView) itemView.findViewById(ResourceIds.crossIV)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Sends the raw MAC value, without the "MAC: " prefix shown in the row.
                ConnectedDeviceAdapter.this.listener.onMacClick(response.getMAC());
            }
        });
    }
}

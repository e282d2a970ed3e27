/*
 * Stores ConnectedDeviceAdapter's item list as a Kotlin ObservableProperty. The base class writes
 * the new value before it calls afterChange, so by the time updateWithDiff receives the previous
 * list, the new list and DeviceItemEquality.INSTANCE, getItems already returns the new list.
 */
package adapters;

import com.app.vianet.data.response.ConnectedDeviceResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import java.util.List;

public final class DeviceItemsObserver extends ObservableProperty<List<? extends ConnectedDeviceResponse.Response>> {
    /**
     * This adapter is both the receiver of updateWithDiff and its first argument.
     */
    public final ConnectedDeviceAdapter adapter;

    public DeviceItemsObserver(List<? extends ConnectedDeviceResponse.Response> initialValue, ConnectedDeviceAdapter connectedDeviceAdapter) {
        super(initialValue);
        this.adapter = connectedDeviceAdapter;
    }

    @Override // kotlin.properties.ObservableProperty
    public void afterChange(KProperty<?> property, List<? extends ConnectedDeviceResponse.Response> oldValue, List<? extends ConnectedDeviceResponse.Response> newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Runs after every assignment, even when the same list is assigned again.
        this.adapter.updateWithDiff(this.adapter, oldValue, newValue, DeviceItemEquality.INSTANCE);
    }
}

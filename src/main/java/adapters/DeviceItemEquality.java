/*
 * Compares two connected-device records for the updateWithDiff call made by DeviceItemsObserver,
 * using one shared INSTANCE. Both arguments are checked for null, so Intrinsics.areEqual reduces
 * to o.equals(n), and the result depends on the record type's equals.
 */
package adapters;

import com.app.vianet.data.response.ConnectedDeviceResponse;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceItemEquality extends Lambda<Boolean>
        implements Function2<ConnectedDeviceResponse.Response, ConnectedDeviceResponse.Response, Boolean> {
    public static final DeviceItemEquality INSTANCE = new DeviceItemEquality();

    public DeviceItemEquality() {
        // Arity 2, matching the Function2 it implements.
        super(2);
    }

    @Override
    public final Boolean invoke(ConnectedDeviceResponse.Response o, ConnectedDeviceResponse.Response n) {
        Intrinsics.checkNotNullParameter(o, "o");
        Intrinsics.checkNotNullParameter(n, "n");
        return Intrinsics.areEqual(o, n);
    }
}

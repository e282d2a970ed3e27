/*
 * Stores PackageIptvAdapter's item list as a Kotlin ObservableProperty. The base class updates the
 * stored value first and then calls afterChange, which hands the previous list, the new list and
 * IptvItemEquality.INSTANCE to the adapter's updateWithDiff.
 */
package adapters;

import com.app.vianet.data.response.PackageIPTVResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import java.util.List;

public final class IptvItemsObserver extends ObservableProperty<List<? extends PackageIPTVResponse.Optionlist>> {
    /**
     * This adapter receives updateWithDiff and is also passed as its first argument.
     */
    public final PackageIptvAdapter adapter;

    public IptvItemsObserver(List<? extends PackageIPTVResponse.Optionlist> initialValue, PackageIptvAdapter packageIptvAdapter) {
        super(initialValue);
        this.adapter = packageIptvAdapter;
    }

    @Override // kotlin.properties.ObservableProperty
    public void afterChange(KProperty<?> property, List<? extends PackageIPTVResponse.Optionlist> oldValue, List<? extends PackageIPTVResponse.Optionlist> newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Runs on every assignment, including one that assigns the same list again.
        this.adapter.updateWithDiff(this.adapter, oldValue, newValue, IptvItemEquality.INSTANCE);
    }
}

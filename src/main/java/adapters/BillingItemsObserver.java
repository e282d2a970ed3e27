package adapters;

import com.app.vianet.data.response.BillingResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import java.util.List;

/**
 * Delegate behind BillingAdapter.items. After every assignment, even of the same list, it hands
 * the old and new lists and BillingItemEquality to updateWithDiff.
 */
public final class BillingItemsObserver extends ObservableProperty<List<? extends BillingResponse.Response>> {
    public final BillingAdapter adapter;

    public BillingItemsObserver(List<? extends BillingResponse.Response> initialValue, BillingAdapter billingAdapter) {
        super(initialValue);
        this.adapter = billingAdapter;
    }

    @Override // kotlin.properties.ObservableProperty
    public void afterChange(KProperty<?> property, List<? extends BillingResponse.Response> oldValue, List<? extends BillingResponse.Response> newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.adapter.updateWithDiff(this.adapter, oldValue, newValue, BillingItemEquality.INSTANCE);
    }
}

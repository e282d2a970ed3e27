package adapters;

import com.app.vianet.data.response.PackageRenewResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import java.util.List;

/**
 * Delegate behind CalvoTecAdapter.items. After every assignment, even of the same list, it
 * hands the old and new lists and InternetItemEquality to updateWithDiff.
 */
public final class InternetItemsObserver extends ObservableProperty<List<? extends PackageRenewResponse.Optionlist>> {
    public final CalvoTecAdapter adapter;

    public InternetItemsObserver(List<? extends PackageRenewResponse.Optionlist> initialValue, CalvoTecAdapter calvoTecAdapter) {
        super(initialValue);
        this.adapter = calvoTecAdapter;
    }

    @Override // kotlin.properties.ObservableProperty
    public void afterChange(KProperty<?> property, List<? extends PackageRenewResponse.Optionlist> oldValue, List<? extends PackageRenewResponse.Optionlist> newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.adapter.updateWithDiff(this.adapter, oldValue, newValue, InternetItemEquality.INSTANCE);
    }
}

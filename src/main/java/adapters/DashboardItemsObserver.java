/*
 * Keeps DashboardServiceAdapter's list of dashboard services. After every assignment stored by
 * ObservableProperty, it forwards the lists from before and after the change, plus
 * DashboardItemEquality, to updateWithDiff.
 */
package adapters;

import app.ui2.BaseListAdapter;

import com.app.vianet.data.response.DashboardResponse;

import java.util.List;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * Observable delegate for DashboardServiceAdapter's items; hands the old and new
 * lists to the adapter whenever the items change.
 */
public final class DashboardItemsObserver extends ObservableProperty<Object> {
    public final DashboardServiceAdapter adapter;

    public DashboardItemsObserver(Object initialValue, DashboardServiceAdapter adapter) {
        super(initialValue);
        this.adapter = adapter;
    }

    @Override
    public void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        // Unchecked casts recover the element type lost by storing Object; before the first
        // setItems the old list is the empty list from the adapter's constructor.
        List<? extends DashboardResponse.Response.ServiceListDashboard> newList = (List<? extends DashboardResponse.Response.ServiceListDashboard>) newValue;
        List<? extends DashboardResponse.Response.ServiceListDashboard> oldList = (List<? extends DashboardResponse.Response.ServiceListDashboard>) oldValue;
        BaseListAdapter baseAdapter = adapter;
        baseAdapter.updateWithDiff(baseAdapter, oldList, newList, DashboardItemEquality.INSTANCE);
    }
}

/*
 * Holds SingleServiceAdapter's service list. ObservableProperty stores each assigned value and
 * then calls afterChange, which passes the previous and new lists with ServiceItemEquality to
 * updateWithDiff.
 */
package adapters;

import app.ui2.BaseListAdapter;

import com.app.vianet.data.response.LoginDataResponse;

import java.util.List;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * Observable delegate for SingleServiceAdapter's items; hands the old and new
 * lists to the adapter whenever the items change.
 */
public final class ServiceItemsObserver extends ObservableProperty {
    public final SingleServiceAdapter adapter;

    public ServiceItemsObserver(Object initialValue, SingleServiceAdapter adapter) {
        super(initialValue);
        this.adapter = adapter;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        // Both values are cast from Object; on the first assignment the old list is the empty list
        // the adapter was built with.
        List<? extends LoginDataResponse.User.Service> newList = (List<? extends LoginDataResponse.User.Service>) newValue;
        List<? extends LoginDataResponse.User.Service> oldList = (List<? extends LoginDataResponse.User.Service>) oldValue;
        BaseListAdapter baseAdapter = adapter;
        baseAdapter.updateWithDiff(baseAdapter, oldList, newList, ServiceItemEquality.INSTANCE);
    }
}

/*
 * Stores IptvDetailsAdapter's items. Every assignment stored by ObservableProperty triggers
 * afterChange, because beforeChange keeps its default of allowing the change, and afterChange
 * forwards both lists with IptvDetailsEquality to updateWithDiff.
 */
package adapters;

import app.ui2.BaseListAdapter;

import com.app.vianet.data.response.IptvServiceResponse;

import java.util.List;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * Observable delegate for IptvDetailsAdapter's items; hands the old and new
 * lists to the adapter whenever the items change.
 */
public final class IptvDetailsItemsObserver extends ObservableProperty {
    public final IptvDetailsAdapter adapter;

    public IptvDetailsItemsObserver(Object initialValue, IptvDetailsAdapter adapter) {
        super(initialValue);
        this.adapter = adapter;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        // Values are kept as Object, so both lists are cast back; the initial old list is the
        // adapter's empty list.
        List<? extends IptvServiceResponse.Response> newList = (List<? extends IptvServiceResponse.Response>) newValue;
        List<? extends IptvServiceResponse.Response> oldList = (List<? extends IptvServiceResponse.Response>) oldValue;
        BaseListAdapter baseAdapter = adapter;
        baseAdapter.updateWithDiff(baseAdapter, oldList, newList, IptvDetailsEquality.INSTANCE);
    }
}

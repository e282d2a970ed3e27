/*
 * ObservableProperty calls afterChange after it has stored a value. Since beforeChange is not
 * overridden, every assignment reaches updateWithDiff together with AccountItemEquality, including
 * an assignment of the same list.
 */
package adapters;

import app.ui2.BaseListAdapter;

import com.app.vianet.data.response.UserAccountListResponse;

import java.util.List;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * Observable delegate for AccountListAdapter's items; hands the old and new
 * lists to the adapter whenever the items change.
 */
public final class AccountItemsObserver extends ObservableProperty {
    public final AccountListAdapter adapter;

    public AccountItemsObserver(Object initialValue, AccountListAdapter adapter) {
        super(initialValue);
        this.adapter = adapter;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        // The delegate holds untyped values, so both lists are cast back to account responses; on
        // the first call the old list is the empty list the adapter starts with.
        List<? extends UserAccountListResponse.Response> newList = (List<? extends UserAccountListResponse.Response>) newValue;
        List<? extends UserAccountListResponse.Response> oldList = (List<? extends UserAccountListResponse.Response>) oldValue;
        BaseListAdapter baseAdapter = adapter;
        baseAdapter.updateWithDiff(baseAdapter, oldList, newList, AccountItemEquality.INSTANCE);
    }
}

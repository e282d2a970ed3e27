package adapters;

import kotlin.reflect.KProperty;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ObservableProperty;

/**
 * afterChange casts the previous and new values to lists and hands both to the adapter's updateWithDiff with
 * NotificationEqualityCheck.
 */
public final class NotificationItemsObserver extends ObservableProperty {

  public final NotificationAdapter adapter;

  public NotificationItemsObserver(Object $initialValue, NotificationAdapter adapter) {
    super($initialValue);

    this.adapter = adapter;
  }

  @Override
  public void afterChange(KProperty property, Object oldValue, Object newValue) {
    Intrinsics.checkNotNullParameter(property, "property");
    List newList = (List) newValue;
    List oldList = (List) oldValue;
    this.adapter.updateWithDiff(this.adapter, oldList, newList, NotificationEqualityCheck.instance);
  }
}

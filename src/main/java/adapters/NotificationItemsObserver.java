package adapters;

import ce.f_2;

import java.util.List;

import vd.Intrinsics;

import yd.b_2;

/**
 * c casts the previous and new values to lists and hands both to the adapter's updateWithDiff with
 * NotificationEqualityCheck.
 */
public final class NotificationItemsObserver extends b_2 {

  public final NotificationAdapter adapter;

  public NotificationItemsObserver(Object $initialValue, NotificationAdapter adapter) {
    super($initialValue);

    this.adapter = adapter;
  }

  @Override
  public void c(f_2 property, Object oldValue, Object newValue) {
    Intrinsics.e(property, "property");
    List newList = (List) newValue;
    List oldList = (List) oldValue;
    this.adapter.updateWithDiff(this.adapter, oldList, newList, NotificationEqualityCheck.instance);
  }
}

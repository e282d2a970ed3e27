package adapters;

import ce.f_2;

import java.util.List;

import vd.Intrinsics;

import yd.b_2;

/**
 * c casts the previous and new values to lists and passes both to the adapter's updateWithDiff
 * with StringEqualityCheck.
 */
public final class StringItemsObserver extends b_2 {

  public final SingleSelectAdapter adapter;

  public StringItemsObserver(Object $initialValue, SingleSelectAdapter adapter) {
    super($initialValue);

    this.adapter = adapter;
  }

  @Override
  public void c(f_2 property, Object oldValue, Object newValue) {
    Intrinsics.e(property, "property");
    List newList = (List) newValue;
    List oldList = (List) oldValue;
    this.adapter.updateWithDiff(this.adapter, oldList, newList, StringEqualityCheck.instance);
  }
}

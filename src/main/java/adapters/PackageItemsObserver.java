package adapters;

import ce.f_2;

import java.util.List;

import vd.Intrinsics;

import yd.b_2;

/**
 * c casts the previous and new values to lists and hands both to the adapter's updateWithDiff with
 * PackageEqualityCheck.
 */
public final class PackageItemsObserver extends b_2 {

  public final PackageAdapter adapter;

  public PackageItemsObserver(Object $initialValue, PackageAdapter adapter) {
    super($initialValue);

    this.adapter = adapter;
  }

  @Override
  public void c(f_2 property, Object oldValue, Object newValue) {
    Intrinsics.e(property, "property");
    List newList = (List) newValue;
    List oldList = (List) oldValue;
    this.adapter.updateWithDiff(this.adapter, oldList, newList, PackageEqualityCheck.instance);
  }
}

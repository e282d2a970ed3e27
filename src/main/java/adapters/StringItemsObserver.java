package adapters;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * afterChange casts the previous and new values to lists and passes both to the adapter's updateWithDiff
 * with StringEqualityCheck.
 */
public final class StringItemsObserver extends ObservableProperty {

  public final SingleSelectAdapter adapter;

  public StringItemsObserver(Object $initialValue, SingleSelectAdapter adapter) {
    super($initialValue);

    this.adapter = adapter;
  }

  @Override
  public void afterChange(KProperty property, Object oldValue, Object newValue) {
    Intrinsics.checkNotNullParameter(property, "property");
    List newList = (List) newValue;
    List oldList = (List) oldValue;
    this.adapter.updateWithDiff(this.adapter, oldList, newList, StringEqualityCheck.instance);
  }
}

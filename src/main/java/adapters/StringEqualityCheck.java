/*
 * Shared two-argument predicate that StringItemsObserver passes to updateWithDiff. It treats two
 * strings as the same item when their contents are equal. Both must be non-null.
 */
package adapters;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringEqualityCheck extends Lambda<Boolean> implements Function2<String, String, Boolean> {

  public static final StringEqualityCheck instance = new StringEqualityCheck();

  public StringEqualityCheck() {
    super(2);
  }

  @Override
  public final Boolean invoke(String o, String n) {
    Intrinsics.checkNotNullParameter(o, "o");
    Intrinsics.checkNotNullParameter(n, "n");
    return Intrinsics.areEqual(o, n);
  }
}

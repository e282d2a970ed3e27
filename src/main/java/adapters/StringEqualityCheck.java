package adapters;

import ud.Function2;

import vd.Intrinsics;
import vd.Lambda;

/**
 * One shared instance that StringItemsObserver hands to updateWithDiff to compare two strings.
 */
public final class StringEqualityCheck extends Lambda<Boolean> implements Function2<String, String, Boolean> {

  public static final StringEqualityCheck instance = new StringEqualityCheck();

  public StringEqualityCheck() {
    super(2);
  }

  @Override
  public final Boolean e(String o, String n) {
    Intrinsics.e(o, "o");
    Intrinsics.e(n, "n");
    return Intrinsics.a(o, n);
  }
}

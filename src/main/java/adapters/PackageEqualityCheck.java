/*
 * Shared two-argument predicate that PackageItemsObserver passes to updateWithDiff. It treats two
 * packages as the same item when they are equal by equals. Both arguments must be non-null, or the
 * checks throw.
 */
package adapters;

import com.app.vianet.data.response.PackListResponse;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PackageEqualityCheck extends Lambda<Boolean> implements Function2<PackListResponse.Response.Package, PackListResponse.Response.Package, Boolean> {

  public static final PackageEqualityCheck instance = new PackageEqualityCheck();

  public PackageEqualityCheck() {
    super(2);
  }

  @Override
  public final Boolean invoke(PackListResponse.Response.Package o, PackListResponse.Response.Package n) {
    Intrinsics.checkNotNullParameter(o, "o");
    Intrinsics.checkNotNullParameter(n, "n");
    return Intrinsics.areEqual(o, n);
  }
}

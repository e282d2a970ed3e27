package adapters;

import com.app.vianet.data.response.PackListResponse;

import ud.Function2;

import vd.Intrinsics;
import vd.Lambda;

/**
 * Item comparison that PackageItemsObserver hands to updateWithDiff; one shared stateless instance
 * serves every diff.
 */
public final class PackageEqualityCheck extends Lambda<Boolean> implements Function2<PackListResponse.Response.Package, PackListResponse.Response.Package, Boolean> {

  public static final PackageEqualityCheck instance = new PackageEqualityCheck();

  public PackageEqualityCheck() {
    super(2);
  }

  @Override
  public final Boolean e(PackListResponse.Response.Package o, PackListResponse.Response.Package n) {
    Intrinsics.e(o, "o");
    Intrinsics.e(n, "n");
    return Intrinsics.a(o, n);
  }
}

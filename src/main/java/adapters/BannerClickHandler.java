/*
 * A stateless one-argument function object, shared through instance, that checks that its
 * BannerResponse argument is non-null, does nothing else and returns Unit.
 */
package adapters;

import com.app.vianet.data.response.BannerResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BannerClickHandler extends Lambda implements Function1 {

  public static final BannerClickHandler instance = new BannerClickHandler();

  public BannerClickHandler() {
    super(1);
  }

  public final void onBanner(BannerResponse it) {
    Intrinsics.checkNotNullParameter(it, "it");
  }

  @Override
  public Object invoke(Object p1) {
    // An argument that is not a BannerResponse fails here with ClassCastException.
    onBanner((BannerResponse) p1);
    return Unit.INSTANCE;
  }
}

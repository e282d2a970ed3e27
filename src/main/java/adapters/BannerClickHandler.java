package adapters;

import com.app.vianet.data.response.BannerResponse;

import jd.Unit;

import ud.l_2;

import vd.Intrinsics;
import vd.Lambda;

/**
 * invoke casts its argument to BannerResponse, so any other type throws ClassCastException; it
 * always returns Unit.a.
 */
public final class BannerClickHandler extends Lambda implements l_2 {

  public static final BannerClickHandler instance = new BannerClickHandler();

  public BannerClickHandler() {
    super(1);
  }

  public final void onBanner(BannerResponse it) {
    Intrinsics.e(it, "it");
  }

  @Override
  public Object invoke(Object p1) {
    onBanner((BannerResponse) p1);
    return Unit.a;
  }
}

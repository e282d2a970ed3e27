package adapters;

import com.app.vianet.data.response.NotificationResponse;

import ud.Function2;

import vd.Intrinsics;
import vd.Lambda;

/**
 * Item comparison that NotificationItemsObserver hands to updateWithDiff; one shared stateless
 * instance serves every diff.
 */
public final class NotificationEqualityCheck extends Lambda<Boolean> implements Function2<NotificationResponse.Earlier, NotificationResponse.Earlier, Boolean> {

  public static final NotificationEqualityCheck instance = new NotificationEqualityCheck();

  public NotificationEqualityCheck() {
    super(2);
  }

  @Override
  public final Boolean e(NotificationResponse.Earlier o, NotificationResponse.Earlier n) {
    Intrinsics.e(o, "o");
    Intrinsics.e(n, "n");
    return Intrinsics.a(o, n);
  }
}

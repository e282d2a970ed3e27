/*
 * Shared two-argument predicate that NotificationItemsObserver passes to updateWithDiff. It treats
 * two notification entries as the same when they are equal by equals. Both arguments must be
 * non-null, or the checks throw.
 */
package adapters;

import com.app.vianet.data.response.NotificationResponse;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationEqualityCheck extends Lambda<Boolean> implements Function2<NotificationResponse.Earlier, NotificationResponse.Earlier, Boolean> {

  public static final NotificationEqualityCheck instance = new NotificationEqualityCheck();

  public NotificationEqualityCheck() {
    super(2);
  }

  @Override
  public final Boolean invoke(NotificationResponse.Earlier o, NotificationResponse.Earlier n) {
    Intrinsics.checkNotNullParameter(o, "o");
    Intrinsics.checkNotNullParameter(n, "n");
    return Intrinsics.areEqual(o, n);
  }
}

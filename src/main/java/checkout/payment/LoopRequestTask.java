/*
 * Task that, when run, subscribes to the view's count stream for each preference index except the
 * last. Every count goes to an EnableToggleCallback, and each subscription is kept in the
 * presenter's bag.
 */
package checkout.payment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import reactive.EventStream;
import reactive.SubscriptionBag;

public final class LoopRequestTask extends Lambda implements Function0 {
  public final List $preferences;

  public final PaymentPresenterImpl presenter;

  public LoopRequestTask(List preferences, PaymentPresenterImpl presenter) {
    super(0);

    this.$preferences = preferences;
    this.presenter = presenter;
  }

  @Override
  public Object invoke() {
    this.loop();
    return Unit.INSTANCE;
  }

  public final void loop() {
    // With four preferences lastIndex is 3, so counts are fetched for indices 0, 1 and 2; with one
    // preference or none, nothing is fetched.
    int lastIndex = this.$preferences.size() - 1;
    if (lastIndex > 0) {
      int index = 0;
      int next;

      do {
        next = index + 1;
        SubscriptionBag subscriptions = PaymentPresenterImpl.access$getDisposables$p(this.presenter);
        EventStream source = PaymentPresenterImpl.access$getView$p(this.presenter).fetchCount(index);
        subscriptions.add(source.subscribe(new EnableToggleCallback(this.presenter)));
        index = next;
      } while(next < lastIndex);
    }

  }
}

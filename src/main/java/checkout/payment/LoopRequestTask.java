package checkout.payment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import reactive.EventStream;
import reactive.SubscriptionBag;

public final class LoopRequestTask extends Lambda implements Function0 {
  public final List $preferences;

  public final PaymentPresenterImpl this$0;

  public LoopRequestTask(List preferences, PaymentPresenterImpl presenter) {
    super(0);

    this.$preferences = preferences;
    this.this$0 = presenter;
  }

  @Override
  public Object invoke() {
    this.loop();
    return Unit.INSTANCE;
  }

  /**
   * Requests counts for indices 0 to size-2, so the last option is never queried. Lists of one or
   * no options request nothing. Example: size 4 queries 0, 1 and 2.
   */
  public final void loop() {
    int lastIndex = this.$preferences.size() - 1;
    if (lastIndex > 0) {
      int index = 0;
      int next;

      do {
        next = index + 1;
        SubscriptionBag subscriptions = PaymentPresenterImpl.access$getDisposables$p(this.this$0);
        EventStream source = PaymentPresenterImpl.access$getView$p(this.this$0).fetchCount(index);
        subscriptions.add(source.subscribe(new EnableToggleCallback(this.this$0)));
        index = next;
      } while(next < lastIndex);
    }

  }
}

/*
 * Stream callback that turns each emitted count into the view's multiple-options flag.
 */
package checkout.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EnableToggleCallback extends Lambda implements Function1 {
  public final PaymentPresenterImpl presenter;

  public EnableToggleCallback(PaymentPresenterImpl presenter) {
    super(1);

    this.presenter = presenter;
  }

  @Override
  public Object invoke(Object count) {
    // A value that is not a Number fails this cast.
    this.setMultiple(((Number)count).intValue());
    return Unit.INSTANCE;
  }

  /**
   * Any positive count, such as 3, turns multiple options on, and zero or a negative count turns
   * them off.
   */
  public final void setMultiple(int count) {
    PaymentView view = PaymentPresenterImpl.access$getView$p(this.presenter);
    boolean multiple;
    if (count > 0) {
      multiple = true;
    } else {
      multiple = false;
    }

    view.setMultipleOptions(multiple);
  }
}

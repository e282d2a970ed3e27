/*
 * Stream callback that passes each emitted preference-details map, along with the list it was
 * created with, to the presenter's onPreferenceSelected.
 */
package checkout.payment;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PreferenceSelectCallback extends Lambda implements Function1 {
  public final List $preferences;

  public final PaymentPresenterImpl presenter;

  public PreferenceSelectCallback(PaymentPresenterImpl presenter, List preferences) {
    super(1);

    this.presenter = presenter;
    this.$preferences = preferences;
  }

  @Override
  public Object invoke(Object it) {
    this.select((Map)it);
    return Unit.INSTANCE;
  }

  /**
   * The list is the one captured at subscription time, so the position in the map indexes into
   * that list.
   */
  public final void select(Map<String, ? extends Object> it) {
    this.presenter.onPreferenceSelected(this.$preferences, it);
  }
}

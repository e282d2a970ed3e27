/*
 * Settings-stream callback that refreshes the checked state of the currently selected preference
 * in the view.
 */
package checkout.payment;

import com.khalti.checkout.helper.PaymentPreference;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectionUpdateCallback extends Lambda implements Function1 {
  public final List $preferences;

  public final PaymentPresenterImpl presenter;

  public SelectionUpdateCallback(PaymentPresenterImpl presenter, List preferences) {
    super(1);

    this.presenter = presenter;
    this.$preferences = preferences;
  }

  @Override
  public Object invoke(Object it) {
    this.update(it);
    return Unit.INSTANCE;
  }

  /**
   * The emitted value is ignored. selectedIndex is read when the event arrives, so it reflects the
   * latest selection, or 0 if none has been made. The preference is shown checked only if its
   * value is in the presenter's enabled list.
   */
  public final void update(Object it) {
    PaymentView view = PaymentPresenterImpl.access$getView$p(this.presenter);
    String value = ((PaymentPreference)this.$preferences.get(PaymentPresenterImpl.access$getSelectedIndex$p(this.presenter))).getValue();
    boolean checked = PaymentPresenterImpl.access$getEnabledPreferences$p(this.presenter).contains(((PaymentPreference)this.$preferences.get(PaymentPresenterImpl.access$getSelectedIndex$p(this.presenter))).getValue());
    view.setPreferenceChecked(value, checked);
  }
}

/*
 * Drives the payment screen. start hides progress, stores the package name and a close listener,
 * shows loading, builds the preference list and schedules a StartTask 500 ms later. That task
 * fills the view, subscribes to the details, settings and per-index count streams through the
 * view, and flags test mode from the public key. Stream callbacks are separate classes that reach
 * this presenter's view, subscription bag, selected index and enabled list through static helpers.
 * A counter shared by start, stop and the delayed tasks makes work scheduled before a later start
 * or stop return early.
 */
package checkout.payment;

import com.khalti.checkout.helper.Config;
import com.khalti.checkout.helper.OnCancelListener;
import com.khalti.checkout.helper.PaymentPreference;
import com.khalti.checkout.helper.CheckoutEventListener;
import com.khalti.utils.EmptyUtil;
import com.khalti.utils.GuavaUtil;
import com.khalti.utils.HandlerUtil;
import com.khalti.utils.Store;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import reactive.EventStream;
import reactive.SubscriptionBag;

public final class PaymentPresenterImpl implements PaymentPresenter {
  /**
   * Collects every stream subscription made during start so that stop can clear them together.
   */
  public final SubscriptionBag disposables = new SubscriptionBag();

  /**
   * A preference whose value appears in this list is shown checked when it is selected.
   */
  public final List<String> enabledPreferences = CollectionsKt.listOf(PaymentPreference.EBANKING.getValue(), PaymentPreference.MOBILE_BANKING.getValue());

  /**
   * Set from the "position" of each preference-details event and read by SelectionUpdateCallback;
   * it stays 0 until the first such event.
   */
  public int selectedIndex;

  /** Bumped by each start and stop so that delayed work from an earlier start is skipped. */
  private int startCount;

  public final PaymentView view;

  public PaymentPresenterImpl(PaymentView view){
    this.view = (PaymentView)GuavaUtil.checkNotNull(view);
    view.setPresenter(this);
  }

  /**
   * These static helpers let the separate callback classes reach this presenter's fields.
   */
  public static final SubscriptionBag access$getDisposables$p(PaymentPresenterImpl presenter) {
    return presenter.disposables;
  }

  public static final int access$getSelectedIndex$p(PaymentPresenterImpl presenter) {
    return presenter.selectedIndex;
  }

  public static final List access$getEnabledPreferences$p(PaymentPresenterImpl presenter) {
    return presenter.enabledPreferences;
  }

  public static final PaymentView access$getView$p(PaymentPresenterImpl presenter) {
    return presenter.view;
  }

  /**
   * A null or empty configured list falls back to five defaults in a fixed order. Otherwise
   * duplicates are dropped in first-seen order, so [A, B, A] becomes [A, B].
   */
  public List<PaymentPreference> buildPreferences(Config config) {
    List<PaymentPreference> paymentPreferences = config.getPaymentPreferences();
    Collection preferences = new ArrayList();
    if (!EmptyUtil.isNull(paymentPreferences) && !EmptyUtil.isEmpty(paymentPreferences)) {
      preferences.addAll(new LinkedHashSet(paymentPreferences));
    } else {
      preferences.add(PaymentPreference.KHALTI);
      preferences.add(PaymentPreference.EBANKING);
      preferences.add(PaymentPreference.MOBILE_BANKING);
      preferences.add(PaymentPreference.CONNECT_IPS);
      preferences.add(PaymentPreference.SCT);
    }

    return (List)preferences;
  }

  @Override
  public void onCancel() {
    OnCancelListener listener = Store.getConfig().getOnCancelListener();
    if (listener != null) {
      listener.onCancel();
    }

  }

  public void onPreferenceSelected(List<? extends PaymentPreference> preferences, Map<String, ? extends Object> it) {
    // A missing "position" key throws, and the value must be an Integer within the bounds of the
    // list.
    this.selectedIndex = (Integer)MapsKt.getValue(it, "position");
    PaymentView currentView = this.view;
    String value = ((PaymentPreference)preferences.get(this.selectedIndex)).getValue();
    boolean checked = this.enabledPreferences.contains(((PaymentPreference)preferences.get(this.selectedIndex)).getValue());
    currentView.setPreferenceChecked(value, checked);
  }

  @Override
  public void start() {
    this.view.hideProgress();
    Store.setAppPackageName(this.view.getPackageName());
    Store.setCheckoutEventListener(new CheckoutEventListener() {
      @Override
      public void closeCheckout() {
        PaymentPresenterImpl.access$getView$p(PaymentPresenterImpl.this).dismiss();
      }
    });
    this.view.setLoading(true);
    Config config = Store.getConfig();
    final List preferences = buildPreferences(config);
    final int generation = ++this.startCount;
    HandlerUtil handler = HandlerUtil.INSTANCE;

    class StartTask extends Lambda<Unit> implements Function0<Unit> {
      public StartTask() {
        super(0);
      }

      @Override
      public Unit invoke() {
        update();
        return Unit.INSTANCE;
      }

      public final void update() {
        // If stop or another start ran during the 500 ms wait, the counter no longer matches and
        // the view is left untouched.
        if (generation != PaymentPresenterImpl.this.startCount) {
          return;
        }
        PaymentPresenterImpl.access$getView$p(PaymentPresenterImpl.this).setLoading(false);
        PaymentPresenterImpl.access$getView$p(PaymentPresenterImpl.this).showPreferences(preferences);
        // The switch is enabled only when there are at least two preferences.
        PaymentPresenterImpl.access$getView$p(PaymentPresenterImpl.this).setSwitchEnabled(preferences.size() > 1);
        // FETCH PREFERENCE DETAILS
        SubscriptionBag subscriptions = PaymentPresenterImpl.access$getDisposables$p(PaymentPresenterImpl.this);
        EventStream source = PaymentPresenterImpl.access$getView$p(PaymentPresenterImpl.this).fetchPreferenceDetails(preferences);
        subscriptions.add(source.subscribe(new PreferenceSelectCallback(PaymentPresenterImpl.this, preferences)));
        final LoopRequestTask loopRequestTask = new LoopRequestTask(preferences, PaymentPresenterImpl.this);
        // The count loop runs one more second after this update and checks the counter again,
        // because stop may arrive within that window.
        HandlerUtil.INSTANCE.delayedTask(1000L, new Function0<Unit>() {
          @Override
          public Unit invoke() {
            if (generation == PaymentPresenterImpl.this.startCount) {
              loopRequestTask.invoke();
            }
            return Unit.INSTANCE;
          }
        });
        subscriptions = PaymentPresenterImpl.access$getDisposables$p(PaymentPresenterImpl.this);
        source = PaymentPresenterImpl.access$getView$p(PaymentPresenterImpl.this).fetchSettings();
        subscriptions.add(source.subscribe(new SelectionUpdateCallback(PaymentPresenterImpl.this, preferences)));
        // IS IN TEST MODE?
        PaymentView currentView = PaymentPresenterImpl.access$getView$p(PaymentPresenterImpl.this);
        String publicKey = Store.getConfig().getPublicKey();
        // The prefix test is case-sensitive, so only a key starting with "test_" puts the view in
        // test mode.
        boolean testMode = StringsKt.startsWith(publicKey, "test_", false);
        currentView.setTestMode(testMode);
      }
    }

    // Everything that fills the view waits 500 ms after loading is shown.
    handler.delayedTask(500L, new StartTask());
  }

  @Override
  public void stop() {
    this.view.dismissLoading();
    this.startCount++;
    this.disposables.clear();
  }
}

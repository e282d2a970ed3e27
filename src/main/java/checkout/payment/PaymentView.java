/*
 * Contract that the payment presenter drives. It offers streams for counts, settings and
 * preference details, plus calls to dismiss the screen, show loading or progress, and update
 * switches, checks, test mode and the preference list.
 */
package checkout.payment;

import com.khalti.checkout.helper.PaymentPreference;

import java.util.List;
import java.util.Map;

import reactive.EventStream;

public interface PaymentView {
    EventStream<Integer> fetchCount(int index);

    EventStream<Object> fetchSettings();

    /**
     * Each emitted map must carry an Integer under "position" that indexes into the given list.
     */
    EventStream<Map<String, Object>> fetchPreferenceDetails(List<? extends PaymentPreference> preferences);

    void dismiss();

    void dismissLoading();

    String getPackageName();

    void hideProgress();

    void setLoading(boolean loading);

    void setMultipleOptions(boolean multiple);

    void setPresenter(PaymentPresenter paymentPresenter);

    void setPreferenceChecked(String value, boolean checked);

    void setSwitchEnabled(boolean enabled);

    void setTestMode(boolean testMode);

    void showPreferences(List<? extends PaymentPreference> preferences);
}

/*
 * Presenter contract that adds a cancel action to the base presenter.
 */
package checkout.payment;

import mvp.BasePresenter;

public interface PaymentPresenter extends BasePresenter {
    void onCancel();
}

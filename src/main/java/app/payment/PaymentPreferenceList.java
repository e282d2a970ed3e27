/*
 * Holds the payment options allowed in the Khalti checkout, starting with KHALTI as its only
 * entry. The Object-typed overrides screen out non-null values that are not a PaymentPreference,
 * returning false or -1 without searching. Everything else, null included, goes to typed overloads
 * that defer to ArrayList.
 */
package app.payment;

import com.khalti.checkout.helper.PaymentPreference;

import java.util.ArrayList;

public final class PaymentPreferenceList extends ArrayList<PaymentPreference> {
    public boolean contains(PaymentPreference paymentPreference) {
        return super.contains((Object) paymentPreference);
    }

    public int getPreferenceCount() {
        // Calls super.size directly, which keeps the overridden size() from calling itself.
        return super.size();
    }

    public int indexOf(PaymentPreference paymentPreference) {
        return super.indexOf((Object) paymentPreference);
    }

    public int lastIndexOf(PaymentPreference paymentPreference) {
        return super.lastIndexOf((Object) paymentPreference);
    }

    public boolean remove(PaymentPreference paymentPreference) {
        return super.remove((Object) paymentPreference);
    }

    public PaymentPreferenceList() {
        add(PaymentPreference.KHALTI);
    }

    @Override
    public final boolean contains(Object obj) {
        // For example, contains("x") returns false at once, while contains(null) passes this check
        // and ArrayList reports whether a null element is stored.
        if (obj == null ? false : !(obj instanceof PaymentPreference)) {
            return false;
        }
        return contains((PaymentPreference) obj);
    }

    @Override
    public final int size() {
        return getPreferenceCount();
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj == null ? false : !(obj instanceof PaymentPreference)) {
            return -1;
        }
        return indexOf((PaymentPreference) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null ? false : !(obj instanceof PaymentPreference)) {
            return -1;
        }
        return lastIndexOf((PaymentPreference) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj == null ? false : !(obj instanceof PaymentPreference)) {
            return false;
        }
        return remove((PaymentPreference) obj);
    }
}

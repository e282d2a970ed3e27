/*
 * Holds the payment options passed to the Khalti checkout, and every new list starts with
 * PaymentPreference.KHALTI as its only entry. The untyped lookup and removal methods filter out
 * objects of other types and then hand off to typed methods. Those typed methods call the plain
 * ArrayList behaviour.
 */
package app.payment;

import com.khalti.checkout.helper.PaymentPreference;

import java.util.ArrayList;

public final class KhaltiPaymentPreferences extends ArrayList<PaymentPreference> {
    @Override
    public final boolean contains(Object obj) {
        // A non-null object of another type returns false at once, so contains("KHALTI") is false
        // because a String is not a PaymentPreference. A null argument still reaches the typed
        // check and matches only a null element.
        if (obj == null ? false : !(obj instanceof PaymentPreference)) {
            return false;
        }
        return containsPreference((PaymentPreference) obj);
    }

    public boolean containsPreference(PaymentPreference paymentPreference) {
        return super.contains(paymentPreference);
    }

    @Override
    public final int indexOf(Object obj) {
        // The same filter as contains applies here, except that a non-PaymentPreference object
        // gives -1 rather than false.
        if (obj == null ? false : !(obj instanceof PaymentPreference)) {
            return -1;
        }
        return indexOfPreference((PaymentPreference) obj);
    }

    public int indexOfPreference(PaymentPreference paymentPreference) {
        return super.indexOf(paymentPreference);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null ? false : !(obj instanceof PaymentPreference)) {
            return -1;
        }
        return lastIndexOfPreference((PaymentPreference) obj);
    }

    public int lastIndexOfPreference(PaymentPreference paymentPreference) {
        return super.lastIndexOf(paymentPreference);
    }

    @Override
    public final boolean remove(Object obj) {
        // Objects of other types are never removed and give false; null goes on to
        // ArrayList.remove.
        if (obj == null ? false : !(obj instanceof PaymentPreference)) {
            return false;
        }
        return removePreference((PaymentPreference) obj);
    }

    public boolean removePreference(PaymentPreference paymentPreference) {
        return super.remove(paymentPreference);
    }

    @Override
    public final int size() {
        // The size is read through count, which gives 1 right after construction.
        return count();
    }

    public KhaltiPaymentPreferences() {
        add(PaymentPreference.KHALTI);
    }

    public int count() {
        return super.size();
    }
}

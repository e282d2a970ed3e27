package app.payment;

import com.khalti.checkout.helper.PaymentPreference;

import java.util.ArrayList;

// Payment options offered in the Khalti checkout: Khalti only.
public final class KhaltiPaymentPreferences extends ArrayList<PaymentPreference> {
    public boolean containsPreference(PaymentPreference paymentPreference) {
        return super.contains(paymentPreference);
    }

    /**
     * Null passes the type check and goes to the typed lookup. Any other non-PaymentPreference
     * returns false without searching.
     */
    @Override
    public final boolean contains(Object obj) {
        if (obj != null ? obj instanceof PaymentPreference : true) {
            return containsPreference((PaymentPreference) obj);
        }
        return false;
    }

    public int indexOfPreference(PaymentPreference paymentPreference) {
        return super.indexOf(paymentPreference);
    }

    @Override
    public final int indexOf(Object obj) {
        // Same type rule as contains; a mismatched type gives -1.
        if (obj != null ? obj instanceof PaymentPreference : true) {
            return indexOfPreference((PaymentPreference) obj);
        }
        return -1;
    }

    public int lastIndexOfPreference(PaymentPreference paymentPreference) {
        return super.lastIndexOf(paymentPreference);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj != null ? obj instanceof PaymentPreference : true) {
            return lastIndexOfPreference((PaymentPreference) obj);
        }
        return -1;
    }

    public boolean removePreference(PaymentPreference paymentPreference) {
        return super.remove(paymentPreference);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj != null ? obj instanceof PaymentPreference : true) {
            return removePreference((PaymentPreference) obj);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final int size() {
        return getSize();
    }

    /**
     * Starts with the single entry KHALTI, so size is 1 unless entries are added or removed.
     */
    public KhaltiPaymentPreferences() {
        add(PaymentPreference.KHALTI);
    }
}

package com.esewa.android.sdk.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the eSewa Android SDK's payment screen (com.esewa.android.sdk.payment, not served). No payment can be
 * made here: it finishes at once with RESULT_CANCELED, as when the user leaves eSewa without paying. Only a test may
 * set {@link #paid}: then it finishes with RESULT_OK and the confirmation the SDK gives for a completed payment
 * (extra "com.esewa.android.sdk.paymentConfirmation": productId, totalAmount, transactionDetails.status/referenceId).
 */
public class ESewaPaymentActivity extends Activity {
    /** Set by tests only. */
    public static boolean paid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ESewaPayment payment = (ESewaPayment) getIntent().getSerializableExtra("com.esewa.android.sdk.payment");
        if (!paid || payment == null) {
            setResult(RESULT_CANCELED);
        } else {
            try {
                JSONObject details = new JSONObject().put("status", "COMPLETE").put("referenceId", "ES" + System.nanoTime());
                JSONObject confirmation = new JSONObject().put("productId", payment.productId)
                        .put("productName", payment.productName).put("totalAmount", payment.amount).put("transactionDetails", details);
                setResult(RESULT_OK, new Intent().putExtra("com.esewa.android.sdk.paymentConfirmation", confirmation.toString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        finish();
    }
}

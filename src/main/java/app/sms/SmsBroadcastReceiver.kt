/*
 * Receives SMS Retriever broadcasts and forwards them to a listener. A successful retrieval passes
 * on the consent intent, and a timeout calls onTimeout. The listener must be assigned before any
 * broadcast arrives, because the lateinit field is read without a check.
 */
package app.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {

    // The class that wants to listen to the SMS events should implement this interface
    lateinit var smsBroadcastReceiverListener: SmsListener

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            // Status codes other than SUCCESS and TIMEOUT are ignored, and the listener is not
            // notified.
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get consent intent
                    val consentIntent: Intent? = extras?.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
                    smsBroadcastReceiverListener.onConsentIntent(consentIntent)
                }
                CommonStatusCodes.TIMEOUT -> {
                    // Waiting for SMS timed out
                    smsBroadcastReceiverListener.onTimeout()
                }
            }
        }
    }

    interface SmsListener {
        fun onConsentIntent(intent: Intent?)
        fun onTimeout()
    }
}

/*
 * Starts LoginOtpVerifyActivity and sends it an SMS Retriever broadcast with a success status and
 * a consent intent. It checks that the screen launches that consent intent for a result. It then
 * answers the launch with RESULT_OK and an SMS text, and checks that the code from the message
 * lands in otpInput. The broadcast carries SmsRetriever.SEND_PERMISSION, so a receiver registered
 * with that permission requirement still receives it.
 */
package com.app.vianet.ui

import android.app.Activity
import android.content.Intent
import com.app.vianet.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

/** Job 6: the OTP screen hears the SMS User Consent broadcast and fills the OTP from the SMS the customer allows. */
class SmsConsentTest : AppTest() {

    @Test
    fun consentedSmsFillsTheOtp() {
        val intent = LoginOtpVerifyActivity.createIntent(
            RuntimeEnvironment.getApplication(), "100001", "9800000001", "", "", ""
        )
        val screen = Robolectric.buildActivity(LoginOtpVerifyActivity::class.java, intent).setup().get()
        // Only the action of this intent is compared later, so a bare intent with the consent
        // action is enough as the extra.
        val consent = Intent("com.google.android.gms.auth.api.phone.USER_CONSENT")
        screen.sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent),
            SmsRetriever.SEND_PERMISSION
        )
        // Peeking leaves the recorded launch in place for the next line to take.
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val prompt = shadowOf(screen).nextStartedActivityForResult
        assertEquals(consent.action, prompt.intent.action)
        shadowOf(screen).receiveResult(
            prompt.intent, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your login OTP is 482913")
        )
        assertEquals("482913", screen.findViewById<TextInputEditText>(R.id.otpInput).text.toString())
    }
}

/*
 * Follows the forgot-customer-id link from the login screen into the screen it starts, submits a
 * mobile number, and checks both the confirmation in the shared message dialog and the single SMS
 * the fake API recorded.
 */
package com.app.vianet.ui

import android.content.ContextWrapper
import android.widget.TextView
import app.ui.DialogHolder
import com.app.vianet.R
import com.app.vianet.login.LoginActivity
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

/** Job 3: from the login screen, the customer id is sent by SMS to the registered mobile number. */
class ForgetCustomerIdTest : AppTest() {

    @Test
    fun customerIdIsSentBySms() {
        val toLogin = LoginActivity.launcher.createIntent(RuntimeEnvironment.getApplication(), false, "")
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        login.findViewById<TextView>(R.id.forgotCustomerIdText).performClick()
        // The link's intent is consumed and used to build the forget screen, so that screen gets
        // the extras the login screen set.
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(ForgetCustomerIdActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(ForgetCustomerIdActivity::class.java, intent).setup().get()
        screen.findViewById<TextInputEditText>(R.id.mobileNumberInput).setText("9800000001")
        screen.findViewById<TextView>(R.id.sendCustomerIdButton).performClick()
        // The shared message dialog counts only while it is showing on this screen; == true turns
        // the null from a missing dialog into false.
        waitFor { DialogHolder.companion.messageDialog?.let { it.isShowing && (it.context as ContextWrapper).baseContext === screen } == true }
        assertEquals(
            "Your customer ID has been sent to your mobile number.",
            DialogHolder.companion.messageDialog!!.findViewById<TextView>(R.id.tv_alert_desc).text.toString()
        )
        // Exactly one SMS goes out, to the entered mobile, carrying customer id 100001, which the
        // fake API keeps for that mobile.
        val sms = api.sms().single()
        assertEquals("9800000001", sms.mobileNumber)
        assertEquals("100001", sms.customerId)
    }
}

/*
 * Drives the login screen, the OTP screen it starts and the stored user against the fake API. Each
 * step is checked by the next started activity, the shared message dialog, the SMS the fake API
 * sent and the users in the Room table. login fills both fields and clicks, otpScreen takes the
 * started OTP intent and builds that screen, and tests then enter the code the fake API last
 * issued for the mobile.
 */
package com.app.vianet.login

import android.content.ContextWrapper
import android.app.Activity
import android.widget.TextView
import app.database.dao.LoginDao
import app.ui.DialogHolder
import com.app.vianet.MainActivity
import com.app.vianet.R
import com.app.vianet.ui.LoginOtpVerifyActivity
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

/** Job 2: log in with customer id and mobile, then the OTP; the login screen's checks; the server's refusals. */
class LoginTest : AppTest() {

    /**
     * Returns the login screen right after the click; anything the click triggers asynchronously
     * is awaited by the caller.
     */
    private fun login(customerId: String, mobile: String): LoginActivity {
        val intent = LoginActivity.launcher.createIntent(RuntimeEnvironment.getApplication(), false, "")
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        login.findViewById<TextInputEditText>(R.id.customerIdInput).setText(customerId)
        login.findViewById<TextInputEditText>(R.id.mobileNumberInput).setText(mobile)
        login.findViewById<TextView>(R.id.loginButton).performClick()
        return login
    }

    /**
     * loadUsers runs on the IO dispatcher and the test blocks until the stored rows come back.
     */
    private fun storedUsers() = runBlocking(Dispatchers.IO) { get<LoginDao>().loadUsers() }

    /**
     * DialogHolder keeps one message dialog for the whole app, so its text counts only while it is
     * showing on the given screen; otherwise the result is null, which callers poll on.
     */
    private fun shownMessage(screen: Activity): String? = DialogHolder.companion.messageDialog
        ?.takeIf { it.isShowing && (it.context as ContextWrapper).baseContext === screen }?.findViewById<TextView>(R.id.tv_alert_desc)?.text?.toString()

    private fun otpScreen(login: Activity): LoginOtpVerifyActivity {
        // Waiting with peek leaves the intent in place; nextStartedActivity then consumes it, so
        // later checks on this screen see only newer starts.
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(LoginOtpVerifyActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LoginOtpVerifyActivity::class.java, intent).setup().get()
    }

    @Test
    fun customerLogsInWithOtp() {
        val otpScreen = otpScreen(login("100001", "9800000001"))
        otpScreen.findViewById<TextInputEditText>(R.id.otpInput).setText(api.lastOtp("9800000001"))
        otpScreen.findViewById<TextView>(R.id.verifyOtpButton).performClick()
        waitFor { shadowOf(otpScreen).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(otpScreen).nextStartedActivity.component!!.className)
        // Exactly one user must be stored, with a token and at least one service.
        val user = storedUsers().single()
        assertEquals("100001", user.customerId)
        assertTrue(user.token.isNotEmpty())
        assertTrue(user.services!!.isNotEmpty())
    }

    @Test
    fun wrongOtpShowsServerMessage() {
        val otpScreen = otpScreen(login("100001", "9800000001"))
        // Picks whichever of two fixed codes differs from the issued OTP, so the entry is wrong
        // whatever was sent.
        val wrongOtp = if (api.lastOtp("9800000001") == "000000") "111111" else "000000"
        otpScreen.findViewById<TextInputEditText>(R.id.otpInput).setText(wrongOtp)
        otpScreen.findViewById<TextView>(R.id.verifyOtpButton).performClick()
        waitFor { shownMessage(otpScreen) != null }
        assertEquals("The OTP you entered is invalid.", shownMessage(otpScreen))
        // A refused OTP neither starts the home screen nor stores a user.
        assertNull(shadowOf(otpScreen).peekNextStartedActivity())
        assertTrue(storedUsers().isEmpty())
    }

    @Test
    fun unknownCustomerShowsServerMessage() {
        // A mobile that does not match customer 100001 is refused by the fake API before any OTP
        // SMS goes out.
        val login = login("100001", "9899999999")
        waitFor { shownMessage(login) != null }
        assertEquals("The customer ID and mobile number do not match our records.", shownMessage(login))
        assertNull(shadowOf(login).peekNextStartedActivity())
        assertTrue(api.sms().isEmpty())
    }

    @Test
    fun loginScreenChecksItsFields() {
        // An empty customer id fails the screen's check during the click itself, so no wait is
        // needed.
        val login = login("", "9800000001")
        val customerId = login.findViewById<TextInputEditText>(R.id.customerIdInput)
        val mobile = login.findViewById<TextInputEditText>(R.id.mobileNumberInput)
        assertEquals("Please enter your customer id", customerId.error)
        customerId.setText("100001")
        mobile.setText("")
        login.findViewById<TextView>(R.id.loginButton).performClick()
        assertEquals("Please enter your mobile number", mobile.error)
        // Nine digits trigger the length check.
        mobile.setText("980000000")
        login.findViewById<TextView>(R.id.loginButton).performClick()
        assertEquals("Mobile number must be of 10 digits", mobile.error)
        // None of the refused attempts reached the SMS sender.
        assertTrue(api.sms().isEmpty())
    }
}

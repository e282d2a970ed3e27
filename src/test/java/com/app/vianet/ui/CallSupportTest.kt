/*
 * Checks that each call button on the login and landing screens starts a dial intent with its tel:
 * number, read from the activity the screen started.
 */
package com.app.vianet.ui

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.app.vianet.R
import com.app.vianet.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

/** Job 5: the call buttons of the login and landing screens open the dialer with their numbers. */
class CallSupportTest : AppTest() {

    /**
     * Clicks the button, consumes the next started intent, checks it is ACTION_DIAL and returns
     * its data URI as text, for example tel:15550100.
     */
    private fun dialed(activity: Activity, button: Int): String {
        activity.findViewById<TextView>(button).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, intent.action)
        return intent.data.toString()
    }

    @Test
    fun callButtonsDialTheirNumbers() {
        val toLogin = LoginActivity.launcher.createIntent(RuntimeEnvironment.getApplication(), false, "")
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        assertEquals("tel:15550100", dialed(login, R.id.callCustomerCareText))
        // Both screens share one support number, 5550100000.
        assertEquals("tel:5550100000", dialed(login, R.id.callSupportText))
        val toLanding = MainScreenActivity.launcher.newIntent(RuntimeEnvironment.getApplication(), false, "")
        val landing = Robolectric.buildActivity(MainScreenActivity::class.java, toLanding).setup().get()
        shadowOf(landing).nextStartedActivity // the login screen it opens on creation
        assertEquals("tel:15550000", dialed(landing, R.id.shortCodeCall))
        assertEquals("tel:5550100000", dialed(landing, R.id.helplineCall))
    }
}

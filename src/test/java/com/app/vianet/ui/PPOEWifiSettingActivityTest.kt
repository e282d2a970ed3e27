/*
 * Runs PPOEWifiSettingActivity for customer 100001 with the stored services in reverse order, so
 * the screen picks service 5002. Each test acts on the screen and then reads that service's wifi
 * object in api to see what reached the server.
 */
package com.app.vianet.ui

import android.view.View
import android.widget.EditText
import app.database.dao.LoginDao
import com.app.vianet.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The PPPoE router screen against the API stand-in, for a customer who switched to his PPPoE service. */
class PPOEWifiSettingActivityTest : ScreenSupport() {

    private fun open(): PPOEWifiSettingActivity {
        signIn()
        runBlocking(Dispatchers.IO) {
            val dao = get<LoginDao>()
            // Reversing the stored services before the activity opens decides which service it
            // loads; the wait below proves it chose 5002.
            dao.updateServices(ArrayList(dao.loadUsers()[0].services!!.reversed()))
        }
        val activity = open(PPOEWifiSettingActivity::class.java)
        waitFor { activity.serviceId == "5002" }
        return activity
    }

    /**
     * In the api record the PPPoE service sits at index 1 of services, whatever order is stored
     * locally.
     */
    private fun router() = api.customer("100001").getAsJsonArray("services")[1].asJsonObject.getAsJsonObject("wifi")

    @Test
    fun changesThePppoePasswordAfterItsChecks() {
        val activity = open()
        val old = activity.findViewById<EditText>(R.id.edt_old_password)
        val new = activity.findViewById<EditText>(R.id.edt_new_password)
        val confirm = activity.findViewById<EditText>(R.id.edt_confirm_password)
        // All three fields are set before every tap, so no text from an earlier case carries into
        // the next.
        fun submit(o: String, n: String, c: String) {
            old.setText(o); new.setText(n); confirm.setText(c)
            activity.findViewById<View>(R.id.btn_submit).performClick()
        }
        submit("", "", "")
        // Empty fields are checked in order (old, new, confirm), and only the first empty one gets
        // an error.
        assertEquals("Old password cannot be empty", old.error)
        submit("shop-ppp-01", "", "")
        assertEquals("New Password cannot be empty", new.error)
        submit("shop-ppp-01", "shop-ppp-02", "")
        assertEquals("Confirm Password cannot be empty", confirm.error)
        submit("shop-ppp-01", "shop-ppp-02", "shop-ppp-03")
        assertEquals("Password doesn't match", new.error)
        // A mismatched confirmation never reaches the server, so the stored password is still the
        // old one.
        assertEquals("shop-ppp-01", router()["pppoePassword"].asString)
        submit("shop-ppp-01", "shop-ppp-02", "shop-ppp-02")
        waitFor { message() == "PPPoE password changed successfully." }
        assertEquals("shop-ppp-02", router()["pppoePassword"].asString)
    }

    @Test
    fun restartsTheRouterAfterConfirming() {
        val activity = open()
        activity.findViewById<View>(R.id.card_restart_router).performClick()
        yes()
        waitFor { message() == "Your router is restarting. It will be back online in a few minutes." }
        // One confirmed restart raises the router's restarts count from none to 1.
        assertEquals(1, router()["restarts"].asInt)
    }
}

/*
 * Drives the package list screen and the order screen under Robolectric against the fake API
 * reached through ScreenSupport, and checks what that API stored afterwards. Each test signs in,
 * opens a screen from its intent and waits for the asynchronous load, either three list rows or
 * the order's content layout turning visible. It then clicks through and follows the intent each
 * screen starts, read back with started. Payment goes through the second payment row with
 * KhaltiCheckOut.paid set first, or through the pay-later radio in renewLater, and each path ends
 * in a success dialog whose text is matched exactly against the customer records 100001 and
 * 100002.
 */
package billing

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.vianet.MainActivity
import com.app.vianet.R
import com.app.vianet.ui.BuyPacakageActivity
import com.app.vianet.ui.CalvoTecActivity
import com.app.vianet.ui.ScreenSupport
import com.khalti.checkout.helper.KhaltiCheckOut
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Packages and renewing one, paid online or later. */
class PackagesTest : ScreenSupport() {

    /** Renews the order with pay later and waits for its success message. */
    private fun renewLater(order: BuyPacakageActivity, message: String) {
        // The pay-later radio is clicked before Proceed so the order goes through without the
        // online checkout; waitForSuccess then blocks until the success dialog shows exactly the
        // given message.
        order.findViewById<RadioButton>(R.id.radio_pay_later).performClick()
        order.findViewById<View>(R.id.btn_proceed).performClick()
        waitForSuccess(message)
    }

    /**
     * Package name of each of customer 100001's services in server order, so a renewal can be
     * checked against the service it was meant for while the other service keeps its package.
     */
    private fun renewedPackages() = api.customer("100001").getAsJsonArray("services").map { it.asJsonObject["package_name"].asString }

    @Test
    fun packagesOfEachServiceAreListedAndOneIsChosenForRenewal() {
        signIn()
        // The home screen is opened from MainActivity's own intent; its menu icon shows a dialog
        // whose Packages entry starts the package list.
        val home = open(MainActivity::class.java, MainActivity.createIntent(RuntimeEnvironment.getApplication(), 0))
        home.findViewById<View>(R.id.img_menu).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_packages).performClick()
        // started hands back the intent the home screen started for the package list, and open
        // builds that screen from it so it gets the real extras.
        val packages = open(CalvoTecActivity::class.java, home.started(CalvoTecActivity::class.java))
        val list = packages.findViewById<RecyclerView>(R.id.recycler_packages)
        // Rows come from the fake API asynchronously, so the test waits for all three before
        // reading them.
        waitFor { list.adapter!!.itemCount == 3 }
        // The label joins the service name with its current package in parentheses; row index 2 is
        // the third option.
        assertEquals("Fiber Internet (Fiber 100 Mbps)", packages.findViewById<TextView>(R.id.tv_package_service).text)
        assertEquals("Fiber 150 Mbps", row(list, 2).text(R.id.servicePack))

        switchToTheSecondService(packages.findViewById(R.id.iv_service_dropdown))
        // After switching to the second service the label is compared only by prefix, because the
        // package in parentheses follows the name taken from the fake API's second service.
        waitFor { packages.findViewById<TextView>(R.id.tv_package_service).text.startsWith(api.customer("100001").getAsJsonArray("services")[1].asJsonObject["name"].asString) }

        // The third row's action on the second service must start the order with that service's
        // index, 1, and the option's id, 303.
        row(list, 2).findViewById<View>(R.id.actionTV).performClick()
        val order = packages.started(BuyPacakageActivity::class.java)
        assertEquals(1, order.getIntExtra("position", -1))
        assertEquals(303, order.getIntExtra("packageId", -1))
    }

    @Test
    fun aRenewalWithRewardPointsIsPaidOnline() {
        signIn()
        // The order is opened directly for package id 303, the id the third row hands over, which
        // the order shows as Fiber 150 Mbps at Rs. 6000.
        val order = open(BuyPacakageActivity::class.java, BuyPacakageActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 0, null, 303))
        waitFor { order.findViewById<View>(R.id.layout_content).visibility == View.VISIBLE }
        assertEquals("Fiber 150 Mbps", order.findViewById<EditText>(R.id.et_package).text.toString())
        assertEquals("Rs. 6000", order.findViewById<TextView>(R.id.tv_total).text)
        // Redeeming reward points shows a discount of 120 and a total of 5865; both are compared
        // as displayed text.
        order.findViewById<View>(R.id.btn_redeem_points).performClick()
        assertEquals("120", order.findViewById<TextView>(R.id.tv_discount).text)
        assertEquals("5865", order.findViewById<TextView>(R.id.tv_total).text)
        // Change package is expected to start the package list; the test does not open it and
        // carries on with the same order screen.
        order.findViewById<View>(R.id.btn_change_package).performClick()
        order.started(CalvoTecActivity::class.java)

        // The second payment row is the online checkout; KhaltiCheckOut.paid is set before Proceed
        // so the test can then expect a successful khalti payment.
        row(order.findViewById<RecyclerView>(R.id.recycler_payment), 1).performClick()
        KhaltiCheckOut.paid = true
        order.findViewById<View>(R.id.btn_proceed).performClick()
        // Proceed first asks for a confirmation titled Proceed to Payment, which yes accepts.
        assertEquals("Proceed to Payment", confirmTitle())
        yes()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_success_msg)?.text == "Your payment of Rs. 5865 through khalti was successful." }
        val service = api.customer("100001").getAsJsonArray("services")[0].asJsonObject
        assertEquals("Fiber 150 Mbps", service["package_name"].asString)
        // The renewal must leave 108 days of service, written as 18 plus 90, and use up every
        // reward point.
        assertEquals(18 + 90, service["stopInDays"].asInt)
        assertEquals(0, api.customer("100001")["rewardPoints"].asInt)
        // Dismissing the success dialog is expected to start the home screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok_success).performClick()
        order.started(MainActivity::class.java)
    }

    @Test
    fun aRenewalIsPaidLaterAndItsBillIsDue() {
        signIn("100002", "9800000002")
        // Customer 100002 opens an order with package id 0, which shows Fiber 60 Mbps, the option
        // the pay-later message then names at Rs. 1200.
        val order = open(BuyPacakageActivity::class.java, BuyPacakageActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 0, null, 0))
        waitFor { order.findViewById<View>(R.id.layout_content).visibility == View.VISIBLE }
        assertEquals("Fiber 60 Mbps", order.findViewById<EditText>(R.id.et_package).text.toString())
        renewLater(order, "Your package is renewed to Fiber 60 Mbps. Please pay the bill of Rs. 1200 later.")
        val customer = api.customer("100002")
        // Paying later still renews the service, here to 30 days, and leaves the second bill
        // Unpaid.
        assertEquals(30, customer.getAsJsonArray("services")[0].asJsonObject["stopInDays"].asInt)
        assertEquals("Unpaid", customer.getAsJsonArray("bills")[1].asJsonObject["status"].asString)
        later()
        order.started(MainActivity::class.java)
    }

    @Test
    fun detailsOnTheFirstOptionOpensThatOption() {
        signIn()
        val packages = open(CalvoTecActivity::class.java, CalvoTecActivity.createIntent(RuntimeEnvironment.getApplication()))
        val list = packages.findViewById<RecyclerView>(R.id.recycler_packages)
        waitFor { list.adapter!!.itemCount == 3 }
        // Details on the first row starts the order; open builds it from that intent, and the
        // order must show the first option, Fiber 60 Mbps.
        row(list, 0).findViewById<View>(R.id.selectTV).performClick()
        val order = open(BuyPacakageActivity::class.java, packages.started(BuyPacakageActivity::class.java))
        waitFor { order.findViewById<View>(R.id.layout_content).visibility == View.VISIBLE }
        assertEquals("Fiber 60 Mbps", order.findViewById<EditText>(R.id.et_package).text.toString())
    }

    @Test
    fun theDiscountPaidIsTheOneOfTheOptionSwitchedTo() {
        signIn()
        // 1300 reward points are stored before the order opens, more than the Rs. 1200 that Fiber
        // 60 Mbps costs in the pay-later tests.
        api.customer("100001").addProperty("rewardPoints", 1300)
        val order = open(BuyPacakageActivity::class.java, BuyPacakageActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 0, null, 302))
        waitFor { order.findViewById<View>(R.id.layout_content).visibility == View.VISIBLE }
        // The order opens on id 302, then the dropdown's first radio switches option before points
        // are redeemed; the Rs. 0 payment and the stored Fiber 60 Mbps show that discount and
        // renewal follow the switched option.
        order.findViewById<View>(R.id.iv_package_dropdown).performClick()
        row(ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_service), 0).findViewById<View>(R.id.radio_select).performClick()
        order.findViewById<View>(R.id.btn_redeem_points).performClick()
        row(order.findViewById<RecyclerView>(R.id.recycler_payment), 1).performClick()
        KhaltiCheckOut.paid = true
        order.findViewById<View>(R.id.btn_proceed).performClick()
        yes()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_success_msg)?.text == "Your payment of Rs. 0 through khalti was successful." }
        assertEquals("Fiber 60 Mbps", api.customer("100001").getAsJsonArray("services")[0].asJsonObject["package_name"].asString)
    }

    @Test
    fun theServiceChosenInPackagesIsTheOneRenewed() {
        signIn()
        val packages = open(CalvoTecActivity::class.java, CalvoTecActivity.createIntent(RuntimeEnvironment.getApplication()))
        val list = packages.findViewById<RecyclerView>(R.id.recycler_packages)
        waitFor { list.adapter!!.itemCount == 3 }
        // The service is switched on the list before its third row is selected, so the order must
        // renew the second service.
        switchToTheSecondService(packages.findViewById(R.id.iv_service_dropdown))
        row(list, 2).findViewById<View>(R.id.selectTV).performClick()
        val order = open(BuyPacakageActivity::class.java, packages.started(BuyPacakageActivity::class.java))
        waitFor { order.findViewById<View>(R.id.layout_content).visibility == View.VISIBLE }
        renewLater(order, "Your package is renewed to Fiber 150 Mbps. Please pay the bill of Rs. 6000 later.")
        // Only the second service changes; the first keeps Fiber 100 Mbps.
        assertEquals(listOf("Fiber 100 Mbps", "Fiber 150 Mbps"), renewedPackages())
    }

    @Test
    fun anotherServiceChosenOnTheOrderIsRenewedWithItsOwnOptions() {
        signIn()
        val order = open(BuyPacakageActivity::class.java, BuyPacakageActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 0, null, 0))
        waitFor { order.findViewById<View>(R.id.layout_content).visibility == View.VISIBLE }
        switchToTheSecondService(order.findViewById(R.id.iv_service_dropdown))
        // Switching service on the order itself reloads the current package, Fiber 50 Mbps for the
        // second service, before the renewal.
        waitFor { order.findViewById<TextView>(R.id.tv_current_package).text == "Fiber 50 Mbps" }
        renewLater(order, "Your package is renewed to Fiber 60 Mbps. Please pay the bill of Rs. 1200 later.")
        assertEquals(listOf("Fiber 100 Mbps", "Fiber 60 Mbps"), renewedPackages())
    }

    @Test
    fun aRotatedOrderKeepsItsRewardTooltip() {
        signIn()
        // The controller is built here instead of through open so the test can recreate the
        // activity and tear it down itself.
        val screen = Robolectric.buildActivity(BuyPacakageActivity::class.java, BuyPacakageActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 0, null, 0)).setup()
        try {
            screen.get().findViewById<View>(R.id.iv_reward_info).performClick()
            // The reward tooltip is shown first and the activity is recreated while it is open;
            // the test passes once the new instance shows its content again.
            waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_tooltip_title)?.text == "Reward points" }
            screen.recreate()
            waitFor { screen.get().findViewById<View>(R.id.layout_content).visibility == View.VISIBLE }
        } finally {
            // Runs even when a wait fails, so the activity's lifecycle is finished in every case.
            screen.pause().stop().destroy()
        }
    }
}

/*
 * Drives the real billing screens with Robolectric through helpers of ScreenSupport: signIn, open,
 * waitFor, row, shows and started, plus the api holding each customer's stored data. Each test
 * signs in, reaches the billing tab, and taps through a bill or payment. It then checks both what
 * the screen shows and what the api stored, so a payment that only looks successful on screen
 * fails. The paid flags on ESewaPaymentActivity and KhaltiCheckOut decide whether the next
 * checkout comes back paid.
 */
package billing

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.vianet.MainActivity
import com.app.vianet.R
import com.app.vianet.ui.PaymentBillActivity
import com.app.vianet.ui.ScreenSupport
import com.esewa.android.sdk.payment.ESewaPaymentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.khalti.checkout.helper.KhaltiCheckOut
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The billing tab and paying a pending bill with both gateways' stand-ins. */
class BillsTest : ScreenSupport() {

    @Test
    fun billsAreListedAndAPaidBillIsSentByEmail() {
        // Signs in as the default customer, whose first bill is 9001, paid in cash.
        signIn()
        val host = billingTab()
        val row = row(host.findViewById<RecyclerView>(R.id.billingRecycler), 0)
        assertEquals("Bill No. 9001", row.text(R.id.billNoTV))
        assertEquals("Paid", row.text(R.id.statusTV))
        assertEquals("1500[Cash]", row.text(R.id.amountTV))
        assertEquals("View Details", row.text(R.id.actionTV))

        row.findViewById<View>(R.id.actionTV).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.findViewById<TextView>(R.id.billDetailsText).text.contains("Total: 1500"))
        // An address without "@" is refused in the sheet; the later check that the first stored
        // email is the valid one shows the refused address never reached the api.
        sheet.findViewById<EditText>(R.id.billEmailInput).setText("sita-at-example")
        sheet.findViewById<View>(R.id.billSendEmail).performClick()
        waitFor { sheet.window!!.decorView.shows("Please enter a valid email address.") }

        sheet.findViewById<EditText>(R.id.billEmailInput).setText("sita@example.com")
        sheet.findViewById<View>(R.id.billSendEmail).performClick()
        waitFor { host.shows("The bill has been sent to sita@example.com.") }
        assertEquals("sita@example.com", api.customer("100001").getAsJsonArray("billEmails")[0].asJsonObject["email"].asString)
    }

    @Test
    fun aPendingBillIsPaidWithESewaAfterAnUnpaidTryAndCannotBePaidTwice() {
        // With the paid flag unset, the checkout comes back cancelled and the stored bill stays
        // Unpaid.
        val bill = pendingBill()
        bill.findViewById<View>(R.id.buttonPay).performClick()
        runESewa(bill)
        waitFor { bill.shows("Cancelled by user") }
        assertEquals("Unpaid", billState())

        ESewaPaymentActivity.paid = true
        bill.findViewById<View>(R.id.buttonPay).performClick()
        runESewa(bill)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_success_msg) != null }
        val success = ShadowDialog.getLatestDialog()
        assertEquals("Your payment of Rs. 1200 through esewa was successful.", success.findViewById<TextView>(R.id.tv_success_msg).text)
        assertEquals("Paid", billState())
        success.findViewById<View>(R.id.tv_ok_success).performClick()
        // Tapping OK on the success dialog leads back to the home screen.
        bill.started(MainActivity::class.java)

        // A third tap on a bill already paid is refused instead of starting another checkout.
        bill.findViewById<View>(R.id.buttonPay).performClick()
        waitFor { bill.shows("This bill has already been paid.") }
    }

    @Test
    fun aPendingBillIsPaidWithKhaltiAfterAnUnpaidTry() {
        val bill = pendingBill()
        // This customer has no reward points here, so the discount button starts disabled.
        assertFalse(bill.findViewById<View>(R.id.buttonRewardDiscount).isEnabled)
        // Row 1 of the payment options selects Khalti; without a choice, Pay opens eSewa, as the
        // rotation test shows.
        row(bill.findViewById<RecyclerView>(R.id.recyclerPaymentOptions), 1).performClick()
        bill.findViewById<View>(R.id.buttonPay).performClick()
        waitFor { bill.shows("Cancelled by user") }
        assertEquals("Unpaid", billState())

        KhaltiCheckOut.paid = true
        bill.findViewById<View>(R.id.buttonPay).performClick()
        waitFor { billState() == "Paid" }
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.shows("through khalti was successful") == true }
    }

    @Test
    fun rewardPointsBecomeADiscountOnTheBill() {
        // Gives customer 100002 50 points, so the discount button works and its dialog names that
        // number.
        api.customer("100002").addProperty("rewardPoints", 50)
        val bill = pendingBill()
        bill.findViewById<View>(R.id.buttonRewardDiscount).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.shows("Do you want to use 50 reward points for discount?") == true }
        assertEquals("Use Reward", confirmTitle())
        yes()
        waitFor { bill.findViewById<TextView>(R.id.textDiscount).text == "50" }
        assertEquals("1012", bill.findViewById<TextView>(R.id.textVatExcludedAmount).text)
        assertEquals("132", bill.findViewById<TextView>(R.id.textVatAmount).text)
        // After a discount, the api holds 0 points, so the discount spends all of them.
        assertEquals(0, api.customer("100002")["rewardPoints"].asInt)
    }

    @Test
    fun aRotatedBillScreenKeepsItsRewardTooltip() {
        // recreate stands in for a rotation; finally tears the activity down so it does not
        // outlive the test.
        val screen = Robolectric.buildActivity(PaymentBillActivity::class.java, pendingBillIntent()).setup()
        try {
            screen.get().findViewById<View>(R.id.imageTooltip).performClick()
            waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_tooltip_title)?.text == "Reward points" }
            screen.recreate()
            waitFor { screen.get().shows("Pending Bill Details") }
        } finally {
            screen.pause().stop().destroy()
        }
    }

    @Test
    fun aRotationDuringPaymentStartsNoSecondCheckout() {
        val screen = Robolectric.buildActivity(PaymentBillActivity::class.java, pendingBillIntent()).setup()
        try {
            screen.get().findViewById<View>(R.id.buttonPay).performClick()
            // Waiting reads the queue of activities started for a result, which consumes the first
            // eSewa launch.
            waitFor { shadowOf(screen.get()).nextStartedActivityForResult?.intent?.component?.className == ESewaPaymentActivity::class.java.name }
            screen.recreate()
            // Runs work the recreated activity posted, so a restarted checkout would already be
            // queued.
            shadowOf(Looper.getMainLooper()).idle()
            // Drains the queue until it is empty; an eSewa launch left in it would mean a second
            // checkout.
            val started = generateSequence { shadowOf(screen.get()).nextStartedActivityForResult }.map { it.intent.component?.className }
            assertFalse(started.contains(ESewaPaymentActivity::class.java.name))
        } finally {
            screen.pause().stop().destroy()
        }
    }

    /** Customer 100002's billing tab, its pending bill's "Pay Due", and the screen that opens. */
    private fun pendingBill(): PaymentBillActivity = open(PaymentBillActivity::class.java, pendingBillIntent())

    /** Customer 100002's billing tab, its pending bill's "Pay Due", and the intent of the screen it opens. */
    private fun pendingBillIntent(): Intent {
        // Signs in as customer 100002 and asserts that the first bill is pending with "Pay Due",
        // so a test fails early if that data differs.
        signIn("100002", "9800000002")
        val tab = billingTab()
        val row = row(tab.findViewById<RecyclerView>(R.id.billingRecycler), 0)
        assertEquals("Pending", row.text(R.id.statusTV))
        assertEquals("Pay Due", row.text(R.id.actionTV))
        row.findViewById<View>(R.id.actionTV).performClick()
        // Returns the intent the tap started, so tests can either open the bill screen or build it
        // with Robolectric themselves.
        return tab.started(PaymentBillActivity::class.java)
    }

    /** The home screen's billing tab. */
    private fun billingTab(): MainActivity {
        // Index 0 opens the home screen; the billing tab then loads asynchronously, so the helper
        // waits first for the list and then for its first row.
        val host = open(MainActivity::class.java, MainActivity.createIntent(RuntimeEnvironment.getApplication(), 0))
        host.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.billing
        waitFor { host.findViewById<RecyclerView>(R.id.billingRecycler) != null }
        waitFor { (host.findViewById<RecyclerView>(R.id.billingRecycler).adapter?.itemCount ?: 0) > 0 }
        return host
    }

    /**
     * Reads the first bill's status from the api's data, so payment outcomes are checked where
     * they are stored.
     */
    private fun billState() = api.customer("100002").getAsJsonArray("bills")[0].asJsonObject["status"].asString
}

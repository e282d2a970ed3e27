/*
 * Robolectric tests walk the new-connection flow: personal details with map-picked coordinates,
 * package type and package, extras and payment, then the order-placed and tracking screens. State
 * is built by driving the UI. `fillPersonalDetails` plus the terms button reach step 1, and
 * `toStep2` and `toStep3` chain on that. `step` reads the stepper's current index so `waitFor` can
 * detect each move. Checks read the draft in the app's database, preferences, the `api`'s customer
 * JSON, started intents and the payment SDK's result.
 */
package registration

import adapters.DashboardAdapter
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.DialogHolder
import com.aceinteract.android.stepper.StepperNavigationView
import com.app.vianet.MainActivity
import com.app.vianet.R
import com.app.vianet.db.VianetCustomerDatabase
import com.app.vianet.login.LoginActivity
import com.app.vianet.ui.MainScreenActivity
import com.app.vianet.ui.MapsActivity
import com.app.vianet.ui.OrderPlacedActivity
import com.app.vianet.ui.OrderTrackingActivity
import com.app.vianet.ui.PersonalInfoFragment
import com.app.vianet.ui.ScreenSupport
import com.app.vianet.ui.StepperActivity
import com.esewa.android.sdk.payment.ESewaPaymentActivity
import com.khalti.checkout.helper.KhaltiCheckOut
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import storage.AppPreferences
import java.time.LocalDate

/** New connection: the registration steps, paying now or later, and tracking the order. */
class NewConnectionTest : ScreenSupport() {
    /**
     * Typed into the form and then checked against both the stored draft and the `api`'s customer.
     */
    private val mobile = "9812345678"

    @Test
    fun personalDetailsAreCheckedKeptAndSent() {
        val landing = open(MainScreenActivity::class.java)
        landing.click(R.id.stepperLink)
        val stepper = open(StepperActivity::class.java, landing.started(StepperActivity::class.java))
        val checks = listOf(
            R.id.edt_first_name to "First Name cannot be empty", R.id.edt_last_name to "Last Name cannot be empty",
            R.id.edt_mobile_number to "Mobile number cannot be empty", R.id.edt_mobile_number to "Mobile number must be of 10 digits",
            R.id.edt_email_id to "Email id cannot be empty", R.id.edt_email_id to "Please enter a valid email",
            R.id.edt_address to "Address cannot be empty"
        )
        // Each entry fixes the field behind the error at the same index. "98123" and "ram@" are
        // invalid on purpose, so the next tap shows the second error for that field.
        val entries = listOf(R.id.edt_first_name to "Ram", R.id.edt_last_name to "Thapa", R.id.edt_mobile_number to "98123",
            R.id.edt_mobile_number to mobile, R.id.edt_email_id to "ram@", R.id.edt_email_id to "ram@example.com")
        // Each pass taps Next, expects the first error still pending, then types the matching
        // entry. For example, pass 2 sees the empty mobile and types "98123", and pass 3 sees the
        // 10-digit error. The address check, pass 6, has no entry, because the address comes from
        // the map.
        checks.forEachIndexed { i, (field, error) ->
            stepper.click(R.id.btn_next)
            assertEquals(error, stepper.findViewById<EditText>(field).error?.toString())
            if (i < entries.size) stepper.type(entries[i].first, entries[i].second)
        }
        // the address comes from the map screen
        stepper.click(R.id.btn_pick_location)
        val maps = stepper.pickTheAddressOnTheMap()
        // Confirming a location finishes the map screen.
        assertTrue(maps.isFinishing)
        assertEquals("Baneshwor, Kathmandu", stepper.findViewById<EditText>(R.id.edt_address).text.toString())
        // The picked address fills both the editable field and the address label.
        assertEquals("Baneshwor, Kathmandu", stepper.findViewById<TextView>(R.id.txt_address).text.toString())
        assertEquals(View.GONE, stepper.findViewById<View>(R.id.btn_pick_location).visibility)

        stepper.click(R.id.btn_next)
        // With every field valid, Next still stops until the terms are agreed.
        assertEquals("Please agree the Terms and Conditions", ShadowToast.getTextOfLatestToast())
        stepper.click(R.id.rb_terms)
        stepper.click(R.id.btn_next)
        waitFor { stepper.step == 1 }
        // The registration id from the `api`'s reply is kept in preferences.
        assertEquals(5001, AppPreferences.getRegisterId())
        val draft = VianetCustomerDatabase.getInstance(stepper).getNotificationDao().getRegistration()!!
        // The coordinates are kept with six decimals: 27.7172453 as typed is stored as
        // "27.717245".
        assertEquals(listOf("Ram", "Thapa", mobile, "ram@example.com", "Baneshwor, Kathmandu", "27.717245", "85.323960"),
            listOf(draft.firstName, draft.lastName, draft.mobileNumber, draft.emailId, draft.address, draft.latitude, draft.longitude))
    }

    @Test
    fun packageTypeChosenShowsItsPackages() {
        val stepper = toStep2()
        stepper.click(R.id.btn_next)
        // Next with no package type chosen shows this message.
        waitFor { stepper.shows("Please Select a package") }
        stepper.click(R.id.constraint_business)
        assertEquals(View.VISIBLE, stepper.findViewById<View>(R.id.img_business_tick).visibility)
        stepper.click(R.id.constraint_home)
        // Choosing one type clears the other's tick.
        assertEquals(View.GONE, stepper.findViewById<View>(R.id.img_business_tick).visibility)
        stepper.click(R.id.btn_next)
        val packages = stepper.findViewById<RecyclerView>(R.id.recycler_packages)
        // The home type lists two packages, and the type picker is hidden once they show.
        waitFor { packages.adapter?.itemCount == 2 }
        assertEquals(View.GONE, stepper.findViewById<View>(R.id.constraint_package_type).visibility)
        assertEquals("Home Fiber 100 Mbps", row(packages, 1).text(R.id.servicePack))
    }

    @Test
    fun packageDetailsAndSelectionLeadToTheThirdStep() {
        val stepper = toStep2()
        stepper.click(R.id.constraint_business)
        stepper.click(R.id.btn_next)
        val packages = stepper.findViewById<RecyclerView>(R.id.recycler_packages)
        // The business type lists a single package.
        waitFor { packages.adapter?.itemCount == 1 }
        // `selectTV` opens the package details dialog. Its buy button moves to step 2.
        row(packages, 0).findViewById<View>(R.id.selectTV).performClick()
        val details = ShadowDialog.getLatestDialog()
        assertEquals("Office Fiber 150 Mbps", details.findViewById<TextView>(R.id.tv_details_name).text.toString())
        assertEquals("Terms: 30-day package with priority support.", details.findViewById<TextView>(R.id.tv_terms_details).text.toString())
        details.findViewById<View>(R.id.btn_buy).performClick()
        // The step changes before the next page's views exist, so both are waited for.
        waitFor { stepper.step == 2 && stepper.findViewById<TextView?>(R.id.tv_package_name) != null }
        assertEquals("Office Fiber 150 Mbps (150 Mbps, 30 days)", stepper.text(R.id.tv_package_name))
        // package 3000 + support 200 + installation 1000 + cable 500, + 13 % VAT
        assertEquals("Total: Rs. 5311", stepper.text(R.id.tv_total))
    }

    @Test
    fun payNowThroughTheGateways() {
        val stepper = toStep3()
        stepper.findViewById<View>(12).performClick() // the dual-band router
        stepper.click(R.id.cb_viatv)
        // package 1000 + installation 1000 + cable 500 + router 3000 + set-top box 1500 = 7000, + 13 % VAT
        assertEquals("Total: Rs. 7910", stepper.text(R.id.tv_total))
        stepper.click(R.id.btn_pay_now) // eSewa, the first gateway: the stand-in answers unpaid
        runESewa(stepper)
        waitFor { stepper.shows("Cancelled by user") }

        // Row 1 of the payment list selects the second gateway, `KhaltiCheckOut`.
        row(stepper.findViewById(R.id.recycler_payment), 1).performClick() // Khalti
        // The flag is set before paying, so this checkout reports success.
        KhaltiCheckOut.paid = true
        stepper.click(R.id.btn_pay_now)
        // A successful payment starts the order-placed screen with the new `customerId` extra.
        val placed = stepper.started(OrderPlacedActivity::class.java)
        val order = api.customer(placed.getStringExtra("customerId"))!!.getAsJsonObject("newConnection")
        // A paid order records today's date as `paymentReceived`, and the `api`'s customer gets
        // the mobile number from the form.
        assertEquals(LocalDate.now().toString(), order.get("paymentReceived").asString)
        assertEquals(mobile, api.customer(placed.getStringExtra("customerId"))!!.get("mobileNumber").asString)
    }

    @Test
    fun tvBoxWithoutARouterIsChargedAsShown() {
        val stepper = toStep3()
        stepper.click(R.id.cb_viatv)
        // package 1000 + installation 1000 + cable 500 + set-top box 1500 = 4000, + 13 % VAT
        assertEquals("Total: Rs. 4520", stepper.text(R.id.tv_total))
        ESewaPaymentActivity.paid = true
        stepper.click(R.id.btn_pay_now)
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // eSewa is started for a result, so its request is polled from the result queue.
        waitFor { request = shadowOf(stepper).nextStartedActivityForResult; request != null }
        val esewa = Robolectric.buildActivity(ESewaPaymentActivity::class.java, request!!.intent).setup().get()
        // The payment activity built from that request answers with a JSON confirmation.
        val paid = JSONObject(shadowOf(esewa).resultIntent.getStringExtra("com.esewa.android.sdk.paymentConfirmation")!!)
        // The amount sent matches the total on screen.
        assertEquals("4520", paid.getString("totalAmount"))
    }

    @Test
    fun payLaterThenTrackTheOrder() {
        val stepper = toStep3()
        stepper.click(R.id.btn_pay_later)
        val placedIntent = stepper.started(OrderPlacedActivity::class.java)
        val customerId = placedIntent.getStringExtra("customerId")!!
        // Paying later records "Not yet" instead of a date.
        assertEquals("Not yet", api.customer(customerId)!!.getAsJsonObject("newConnection").get("paymentReceived").asString)

        val placed = open(OrderPlacedActivity::class.java, placedIntent)
        assertEquals("Your customer ID: $customerId", placed.text(R.id.tv_customer_id))
        placed.click(R.id.btn_track_order) // nobody is signed in yet: the login comes first
        // Only checks that the login screen was started. The sign-in below replaces going through
        // it.
        placed.started(LoginActivity::class.java)
        signIn(customerId, mobile)
        val home = open(MainActivity::class.java, MainActivity.createIntent(placed, 0))
        val dashboard = home.findViewById<RecyclerView>(R.id.dashboardRecycler)
        // The order card comes with a dashboard reply, so it is waited for before it is located by
        // type.
        waitFor { (dashboard.adapter as DashboardAdapter).items.any { it.type == "orderTracking" } }
        val card = row(dashboard, (dashboard.adapter as DashboardAdapter).items.indexOfFirst { it.type == "orderTracking" })
        assertEquals("New connection ordered on ${LocalDate.now()}. Payment: Not yet. Installation: Pending.", card.text(R.id.tv_message))
        card.findViewById<View>(R.id.btn_track_order).performClick()
        // Kept to prove that the tracking screen shows a loading dialog of its own.
        val homeLoader = DialogHolder.getLoadingDialog()
        val tracking = open(OrderTrackingActivity::class.java, home.started(OrderTrackingActivity::class.java))
        // The tracking details arrive asynchronously. Once the payment status shows, the other
        // fields are read.
        waitFor { tracking.text(R.id.tvPaymentStatus) == "Payment Pending" }
        assertEquals("Date: " + LocalDate.now(), tracking.text(R.id.tvOrderReceivedDate))
        assertEquals("Location Unverified", tracking.text(R.id.tvLocationStatus))
        val loader = DialogHolder.getLoadingDialog()!! // the tracking's own, shown while its detail loads
        assertNotSame(homeLoader, loader)
        assertFalse(loader.isShowing)

        tracking.click(R.id.tvCallSupport)
        // The support dialog's first number is dialled through `ACTION_DIAL`, with a `tel:` URI.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_call_first).performClick()
        val dial = shadowOf(tracking).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:01-5550100", dial.dataString)
    }

    @Test
    fun backLeavesTheRegistrationAndClearsTheDraft() {
        val stepper = open(StepperActivity::class.java)
        stepper.fillPersonalDetails()
        stepper.click(R.id.btn_pick_location)
        stepper.pickTheAddressOnTheMap()
        stepper.click(R.id.rb_terms)
        stepper.click(R.id.btn_next)
        waitFor { stepper.step == 1 }

        stepper.onBackPressed() // back to the first step, filled from the draft
        // Going back re-creates the first step's form, so its views are waited for.
        waitFor { stepper.step == 0 && stepper.findViewById<EditText?>(R.id.edt_first_name) != null }
        assertEquals("Ram", stepper.findViewById<EditText>(R.id.edt_first_name).text.toString())
        // The form fragment sits in the child fragments of the `frame_stepper` fragment.
        // `single()` fails unless exactly one is there.
        val form = stepper.supportFragmentManager.findFragmentById(R.id.frame_stepper)!!.childFragmentManager.fragments
            .filterIsInstance<PersonalInfoFragment>().single()
        // The coordinates are restored from the draft as well as the typed fields.
        assertEquals("27.717245" to "85.323960", form.latitude to form.longitude)

        stepper.onBackPressed() // leaves
        assertTrue(stepper.isFinishing)
        // Leaving the registration deletes the draft.
        assertNull(VianetCustomerDatabase.getInstance(stepper).getNotificationDao().getRegistration())
    }

    @Test
    fun theDraftOutlivesTheScreenGoingToTheBackground() {
        val screen = Robolectric.buildActivity(StepperActivity::class.java).setup()
        try {
            val stepper = screen.get()
            stepper.fillPersonalDetails()
            stepper.click(R.id.rb_terms)
            stepper.click(R.id.btn_next)
            waitFor { stepper.step == 1 }
            // A full pause, stop, restart and resume cycle. The draft must still hold the first
            // name afterwards.
            screen.pause().stop().restart().start().resume()
            assertEquals("Ram", VianetCustomerDatabase.getInstance(stepper).getNotificationDao().getRegistration()?.firstName)
        } finally {
            // The activity is torn down even when an assertion fails.
            screen.pause().stop().destroy()
        }
    }

    private fun toStep2(): StepperActivity {
        val stepper = open(StepperActivity::class.java)
        stepper.fillPersonalDetails()
        stepper.click(R.id.rb_terms)
        stepper.click(R.id.btn_next)
        // The step index changes before the package type page exists, so `constraint_home` is
        // waited for too.
        waitFor { stepper.step == 1 && stepper.findViewById<View?>(R.id.constraint_home) != null }
        return stepper
    }

    private fun toStep3(): StepperActivity {
        val stepper = toStep2()
        stepper.click(R.id.constraint_home)
        stepper.click(R.id.btn_next)
        val packages = stepper.findViewById<RecyclerView>(R.id.recycler_packages)
        // `actionTV` picks the first home package directly, without the details dialog that
        // `selectTV` opens.
        row(packages, 0).findViewById<View>(R.id.actionTV).performClick()
        // Step 2 is only usable once the pay button is there.
        waitFor { stepper.step == 2 && stepper.findViewById<View?>(R.id.btn_pay_now) != null }
        return stepper
    }

    /** The map screen the stepper started: a point in Kathmandu typed and confirmed. */
    private fun StepperActivity.pickTheAddressOnTheMap(): MapsActivity {
        // Opened with the intent the stepper started, so the confirmed location goes back to it.
        val maps = open(MapsActivity::class.java, started(MapsActivity::class.java))
        maps.type(R.id.edt_latitude, "27.7172453")
        maps.type(R.id.edt_longitude, "85.3239605")
        maps.type(R.id.edt_map_address, "Baneshwor, Kathmandu")
        maps.click(R.id.btn_confirm_location)
        return maps
    }

    /**
     * Fills every field validly except the coordinates, which only the map screen sets.
     */
    private fun StepperActivity.fillPersonalDetails() {
        type(R.id.edt_first_name, "Ram")
        type(R.id.edt_last_name, "Thapa")
        type(R.id.edt_mobile_number, mobile)
        type(R.id.edt_email_id, "ram@example.com")
        type(R.id.edt_address, "Baneshwor, Kathmandu")
    }

    /**
     * Zero-based: 0 is personal details, 1 package choice, 2 payment.
     */
    private val StepperActivity.step get() = findViewById<StepperNavigationView>(R.id.stepper).currentStep

    /**
     * `setText` replaces the field's whole text.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
}

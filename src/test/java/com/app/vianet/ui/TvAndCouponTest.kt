/*
 * Drives the TV package list, the TV subscription screen and the event coupon screen under
 * Robolectric by clicking their views, then checks both the shown texts and the customer JSON
 * records that the api object holds. Most tests sign in, edit a customer's record where a case
 * needs other data, open a screen, and pass a condition to waitFor before asserting. Dialogs are
 * reached through ShadowDialog.getLatestDialog, so each lookup sees the dialog opened most
 * recently, and the order of clicks decides which dialog that is. The payment tests pick a gateway
 * row and set KhaltiCheckOut.paid before pressing buy.
 */
package com.app.vianet.ui

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.payment.WorldCupPaymentDialog
import com.app.vianet.R
import com.esewa.android.sdk.payment.ESewaPaymentActivity
import com.google.gson.JsonParser
import com.khalti.checkout.helper.KhaltiCheckOut
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** TV packages, TV subscriptions and event coupons against the API stand-in and the gateways' stand-ins. */
class TvAndCouponTest : ScreenSupport() {

    /** Signs in and opens the TV packages, once both are listed. */
    private fun openTvPackages(): Pair<IPTVPackageActivity, RecyclerView> {
        signIn()
        val screen = open(IPTVPackageActivity::class.java, Intent())
        val list = screen.findViewById<RecyclerView>(R.id.retInternet)
        // Both packages must be bound before any row is read, because the tests address rows 0 and
        // 1 of this list.
        waitFor { list.adapter!!.itemCount == 2 }
        return screen to list
    }

    @Test
    fun tvPackagesAreListedAndARefreshWithAnExpiredSessionLogsOut() {
        val (screen, list) = openTvPackages()
        // Row 0 is the Basic package, and its name, promotion text and cost are read in that order
        // from the three ids.
        assertEquals(listOf("ViaTV Basic", "120+ channels", "1850"), texts(row(list, 0), R.id.serviceProvider, R.id.iptvPromotionTV, R.id.costTV))
        list.scrollToPosition(1) // a horizontal list
        assertEquals("ViaTV Premium", texts(row(list, 1), R.id.serviceProvider)[0])

        // With every session expired, a pull to refresh ends with MainScreenActivity started from
        // the package screen, which the check on the started intent's class name detects.
        api.expireSessions()
        refresh(screen.findViewById(R.id.swipeRefresh))
        waitFor { started(screen)?.component?.className == MainScreenActivity::class.java.name }
    }

    @Test
    fun aTvPackageIsOrderedThenTheSubscriptionsOpenAndASecondOrderIsRefused() {
        val (screen, list) = openTvPackages()
        // The Basic order dialog shows the price split: the 1850 sub total plus 240 VAT gives the
        // 2090 grand total, the 350 charge appears on its own line, and the service spinner shows
        // Fiber Internet.
        row(list, 0).findViewById<View>(R.id.activateBT).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf("ViaTV Basic", "350", "1850", "240", "2090", "Fiber Internet"), texts(dialog.window!!.decorView,
            R.id.tv_viatv_title, R.id.tv_iptv_charge, R.id.tv_sub_total, R.id.tv_vat, R.id.tv_grand_total, R.id.spinner_service))
        dialog.findViewById<View>(R.id.order_now_iptv).performClick()
        waitForSuccess("Your ViaTV order has been placed. Our team will install your TV box soon.")
        // The placed order is stored as a box with an empty MAC address, tied to service 5001 and
        // the Basic package.
        val box = api.customer("100001").getAsJsonArray("iptv")[0].asJsonObject
        assertEquals(listOf("", "5001", "ViaTV Basic"), listOf(box["macAddress"].asString, box["serviceId"].asString, box["package"].asString))
        // Advances the main looper by 3100 ms so that work posted with a delay of up to that long
        // runs; the intent it starts carries afterOrder set to true.
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS)
        val subscriptions = started(screen)!!
        assertEquals(MyTVSubscriptionActivity::class.java.name, subscriptions.component!!.className)
        assertTrue(subscriptions.getBooleanExtra("afterOrder", false))

        // A second order, this time for Premium, is refused while the first order is still
        // pending.
        list.scrollToPosition(1)
        row(list, 1).findViewById<View>(R.id.activateBT).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.order_now_iptv).performClick()
        waitForMessage("You can't order any ViaTV now! You have a pending ViaTV Order.")
        // After the same 3100 ms the package screen finishes, and the record still holds only the
        // first box.
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS)
        assertTrue(screen.isFinishing)
        assertEquals(1, api.customer("100001").getAsJsonArray("iptv").size())
    }

    @Test
    fun aTvOrderGoesToTheServiceItsDialogShows() {
        val (screen, list) = openTvPackages()
        row(list, 0).findViewById<View>(R.id.activateBT).performClick()
        val order = ShadowDialog.getLatestDialog()
        // Opens the service sheet from the order dialog and clicks the radio of row 1, which is
        // the second service.
        order.findViewById<View>(R.id.spinner_service_data).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        row(sheet.findViewById(R.id.recycler_service), 1).findViewById<View>(R.id.radio_service).performClick()
        sheet.dismiss() // closed without Switch
        // After going back and ordering again, the stored order carries service 5002, the second
        // service, even though Switch was never pressed.
        order.findViewById<View>(R.id.img_back_iptv).performClick()
        row(list, 0).findViewById<View>(R.id.activateBT).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.order_now_iptv).performClick()
        waitForSuccess("Your ViaTV order has been placed. Our team will install your TV box soon.")
        assertEquals("5002", api.customer("100001").getAsJsonArray("iptv")[0].asJsonObject["serviceId"].asString)
    }

    @Test
    fun theTvBoxesOfTheChosenServiceAreListed() {
        signIn()
        // Adds one active box that belongs only to service 5002, so the screen starts with the
        // empty-state text visible and the box appears only after the second service is chosen.
        api.customer("100001").add("iptv", JsonParser.parseString("""[{"billingInfoId": 7100, "taskId": 0, "expiryDate": "2031-01-31",
            "macAddress": "A4:00:00:00:00:01", "package": "ViaTV Premium", "packageId": 402, "parentName": "", "pendingBills": "0",
            "serviceName": "Fiber Internet", "serviceType": "Primary", "type": "viatv", "alias_name": "Office", "status": "Active", "serviceId": 5002}]"""))
        val screen = open(MyTVSubscriptionActivity::class.java, MyTVSubscriptionActivity.createIntent(RuntimeEnvironment.getApplication(), false))
        waitFor { screen.findViewById<View>(R.id.tv_no_viatv).visibility == View.VISIBLE }
        switchToTheSecondService(screen.findViewById(R.id.tv_tv_service))
        val list = screen.findViewById<RecyclerView>(R.id.recycler_tv_boxes)
        waitFor { list.adapter!!.itemCount == 1 }
        // The expiry date is shown behind an "Expires in: " prefix.
        assertEquals(listOf("Office", "Primary", "A4:00:00:00:00:01", "Expires in: 2031-01-31"),
            texts(row(list, 0), R.id.txt_alias_name, R.id.txt_service_type, R.id.txt_mac_address, R.id.txt_expiry_date))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_no_viatv).visibility)
    }

    @Test
    fun aTvBoxIsRenamedWithAnOfferedAliasName() {
        // Customer 100002's record already holds one box, so no JSON is added here.
        signIn("100002", "9800000002")
        val list = subscriptions().findViewById<RecyclerView>(R.id.recycler_tv_boxes)
        waitFor { list.adapter!!.itemCount == 1 }
        row(list, 0).findViewById<View>(R.id.img_edit_alias).performClick()
        // Waits until the latest dialog holds recycler_alias rather than taking whichever dialog
        // is latest right after the click.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recycler_alias) != null }
        val sheet = ShadowDialog.getLatestDialog()
        val aliases = sheet.findViewById<RecyclerView>(R.id.recycler_alias)
        // The offered names are read from the first two rows; row 1, Bedroom, is picked and saved.
        assertEquals(listOf("Living Room", "Bedroom"), (0..1).map { texts(row(aliases, it), R.id.aliasText)[0] })
        row(aliases, 1).findViewById<View>(R.id.aliasRow).performClick()
        sheet.findViewById<View>(R.id.btn_save_alias).performClick()
        waitForMessage("Your TV box is now called Bedroom.")
        // Both the row text and the stored alias_name change to the picked name.
        waitFor { texts(row(list, 0), R.id.txt_alias_name)[0] == "Bedroom" }
        assertEquals("Bedroom", api.customer("100002").getAsJsonArray("iptv")[0].asJsonObject["alias_name"].asString)
    }

    @Test
    fun aPendingTvOrderIsCancelledFromItsTaskEntry() {
        signIn()
        // Describes a pending box: a non-zero taskId, an empty expiry date and MAC, and status
        // Pending.
        api.customer("100001").add("iptv", JsonParser.parseString("""[{"billingInfoId": 7101, "taskId": 17101, "expiryDate": "", "macAddress": "",
            "package": "ViaTV Basic", "packageId": 401, "parentName": "", "pendingBills": "0", "serviceName": "Fiber Internet",
            "serviceType": "Primary", "type": "viatv", "alias_name": "ViaTV 1", "status": "Pending", "serviceId": 5001}]"""))
        val screen = subscriptions()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_tv_boxes)
        waitFor { list.adapter!!.itemCount == 1 }
        val pending = row(list, 0)
        // A pending box shows "Order Pending..." in place of an expiry date and hides the alias
        // edit icon.
        assertEquals("Order Pending...", texts(pending, R.id.txt_expiry_date)[0])
        assertEquals(View.GONE, pending.findViewById<View>(R.id.img_edit_alias).visibility)
        // The task entry asks for a confirmation titled Cancel Order, and yes() answers it.
        pending.findViewById<View>(R.id.txt_view_task).performClick()
        assertEquals("Cancel Order", confirmTitle())
        yes()
        waitForMessage("Your ViaTV order has been cancelled.")
        // Cancelling removes the box from the record, which leaves the empty state visible.
        waitFor { screen.findViewById<View>(R.id.tv_no_viatv).visibility == View.VISIBLE }
        assertEquals(0, api.customer("100001").getAsJsonArray("iptv").size())
    }

    @Test
    fun aServerErrorIsShownOnTheSubscriptions() {
        signIn()
        // Without a services array in the record, the subscriptions screen shows a message that
        // starts with Server error.
        api.customer("100001").remove("services")
        subscriptions()
        waitFor { message()?.startsWith("Server error") == true }
    }

    @Test
    fun couponsShowTheOfferAndMyCouponsOrTheEmptyState() {
        signIn()
        // Customer 100001 starts with no coupons, so the empty state shows and the coupon creation
        // card stays gone.
        val none = coupons()
        waitFor { none.findViewById<View>(R.id.channelNotFound).visibility == View.VISIBLE }
        assertEquals(View.GONE, none.findViewById<View>(R.id.cl_coupon_create).visibility)
        none.findViewById<View>(R.id.btn_subscribe_package_worldcup).performClick()
        assertEquals(IPTVPackageActivity::class.java.name, started(none)!!.component!!.className)

        // Adds an unused coupon to the record, then a pull to refresh lists it without reopening
        // the screen.
        api.customer("100001").add("coupons", JsonParser.parseString("""[{"coupon": "SB-7", "used": "No", "service_type": "StreamBox", "used_id": ""}]"""))
        refresh(none.findViewById(R.id.rl_swipe_refresh_layout))
        val list = none.findViewById<RecyclerView>(R.id.rv_added_coupon)
        waitFor { list.adapter?.itemCount == 1 }
        // An unused coupon's status names the coupon, and the FAQ link is visible once a coupon
        // exists.
        assertEquals("Your Coupon SB-7 is not activated.", texts(row(list, 0), R.id.txt_coupon_status)[0])
        assertEquals(View.VISIBLE, none.findViewById<View>(R.id.tv_faq_world_cup).visibility)
        none.findViewById<View>(R.id.img_banner_worldcup).performClick()
        // The banner starts a screen whose loadUrl extra carries the StreamBox page.
        assertEquals("https://www.isp.example/streambox", started(none)!!.getStringExtra("loadUrl"))
    }

    @Test
    fun couponProfilesArePaidThroughTheGatewaysAndUnpaidShowsTheFailure() {
        // Customer 100002 can create coupons. After the profile sheet is submitted unchanged, one
        // profile costs Rs.299 plus Rs. 38 VAT, which is Rs. 337 in all (299 + 38).
        signIn("100002", "9800000002")
        val screen = coupons()
        waitFor { screen.findViewById<View>(R.id.cl_coupon_create).visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.card_select_profile_worldcup).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.submit_button).performClick()
        assertEquals(listOf("Profile 1", "Rs.299", "Rs. 38", "Rs. 337"),
            texts(screen.window.decorView, R.id.tv_profile_count, R.id.tv_sub_amount, R.id.tv_vat_amount, R.id.tv_total_amount))
        // Pressing buy with the first gateway row goes to eSewa. After runESewa the screen shows
        // Cancelled by user and no coupon is stored.
        screen.findViewById<View>(R.id.buy_button).performClick()
        runESewa(screen)
        waitFor { screen.window.decorView.texts().contains("Cancelled by user") }
        assertEquals(0, api.customer("100002").getAsJsonArray("coupons").size())

        // Gateway row 1 is Khalti, and KhaltiCheckOut.paid is set to true before buy is pressed;
        // the payment then succeeds.
        row(screen.findViewById(R.id.payment_recyclerview), 1).performClick()
        KhaltiCheckOut.paid = true
        screen.findViewById<View>(R.id.buy_button).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_success_msg) != null }
        assertEquals("Your payment of Rs. 337 through khalti was successful. 1 coupon(s) have been added.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_success_msg).text)
        // The bought coupon is stored as unused.
        assertEquals("No", api.customer("100002").getAsJsonArray("coupons")[0].asJsonObject["used"].asString)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok_success).performClick()
        // Pressing OK on the success dialog starts WorldCupCouponActivity again.
        assertEquals(WorldCupCouponActivity::class.java.name, started(screen)!!.component!!.className)
    }

    @Test
    fun couponsOpenForACustomerWithoutServices() {
        // Customer 100003 has no services, yet the coupon screen still opens and shows its empty
        // state.
        signIn("100003", "9800000003")
        val screen = coupons()
        waitFor { screen.findViewById<View>(R.id.channelNotFound).visibility == View.VISIBLE }
    }

    @Test
    fun aProfileCountNotSubmittedIsNotPaidAndOkClosesThePayment() {
        signIn("100002", "9800000002")
        val boxes = api.customer("100002").getAsJsonArray("iptv")
        // Adds a second box as a deep copy of the first, with its own billingInfoId and MAC, so
        // the profile sheet has a row 1 to pick while the first box stays unchanged.
        boxes.add(boxes[0].deepCopy().asJsonObject.apply { addProperty("billingInfoId", 7009); addProperty("macAddress", "A4:5E:60:11:22:34") })
        val screen = coupons()
        waitFor { screen.findViewById<View>(R.id.cl_coupon_create).visibility == View.VISIBLE }
        // The count is submitted once as Profile 1; then row 1 is checked in a reopened sheet that
        // is dismissed without Submit.
        screen.findViewById<View>(R.id.card_select_profile_worldcup).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.submit_button).performClick()
        screen.findViewById<View>(R.id.card_select_profile_worldcup).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        row(sheet.findViewById(R.id.recycler_profile), 1).findViewById<View>(R.id.layout_item).performClick()
        assertTrue(row(sheet.findViewById(R.id.recycler_profile), 1).findViewById<RadioButton>(R.id.radio_select).isChecked)
        sheet.dismiss() // closed without Submit
        // The Khalti payment still charges Rs. 337 for one coupon, so the unsubmitted pick leaves
        // the amount as it was.
        row(screen.findViewById(R.id.payment_recyclerview), 1).performClick()
        KhaltiCheckOut.paid = true
        screen.findViewById<View>(R.id.buy_button).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_success_msg) != null }
        val success = ShadowDialog.getLatestDialog()
        assertEquals("Your payment of Rs. 337 through khalti was successful. 1 coupon(s) have been added.",
            success.findViewById<TextView>(R.id.tv_success_msg).text)
        // Pressing OK removes the WorldCupPaymentDialog fragment and closes the success dialog.
        success.findViewById<View>(R.id.tv_ok_success).performClick()
        waitFor { screen.supportFragmentManager.fragments.none { it is WorldCupPaymentDialog } }
        assertFalse(success.isShowing)
    }

    @Test
    fun aRotationDuringTheESewaCheckoutDoesNotStartItAgain() {
        signIn("100002", "9800000002")
        // Builds the activity through a controller rather than open, so the test can recreate it
        // in the middle of checkout.
        val controller = Robolectric.buildActivity(WorldCupCouponActivity::class.java, Intent()).setup()
        val screen = controller.get()
        waitFor { screen.findViewById<View>(R.id.cl_coupon_create).visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.card_select_profile_worldcup).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.submit_button).performClick()
        screen.findViewById<View>(R.id.buy_button).performClick()
        // The eSewa checkout must have been started for a result before the recreation.
        waitFor { shadowOf(screen).nextStartedActivityForResult?.intent?.component?.className == ESewaPaymentActivity::class.java.name }
        controller.recreate()
        val again = controller.get()
        // After recreate, the payment dialog fragment is back, and the new instance starts no
        // second eSewa activity for a result.
        waitFor { again.findViewById<View>(R.id.cl_coupon_create).visibility == View.VISIBLE && again.supportFragmentManager.fragments.any { it is WorldCupPaymentDialog } }
        assertNull(shadowOf(again).nextStartedActivityForResult)
        controller.pause().stop().destroy()
    }

    @Test
    fun couponActivationHelpOpensFromTheFaqAndFromAnUnusedCoupon() {
        signIn()
        // One unused coupon is added so the list has a row with an activate button.
        api.customer("100001").add("coupons", JsonParser.parseString("""[{"coupon": "SB-8", "used": "No", "service_type": "StreamBox", "used_id": ""}]"""))
        val screen = coupons()
        val list = screen.findViewById<RecyclerView>(R.id.rv_added_coupon)
        waitFor { list.adapter?.itemCount == 1 }
        // The FAQ dialog lists an Android STB entry.
        screen.findViewById<View>(R.id.tv_faq_world_cup).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_version_one) != null }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView, R.id.tv_version_one)[0].contains("Android STB"))
        ShadowDialog.getLatestDialog().dismiss()
        // Activate on the coupon row opens an options dialog. The test waits for it to show and to
        // hold tv_version_two, then checks the Linux STB option.
        row(list, 0).findViewById<View>(R.id.btn_activate_coupon).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_version_two) != null }
        val options = ShadowDialog.getLatestDialog()
        assertTrue(texts(options.window!!.decorView, R.id.tv_version_two)[0].contains("Linux STB"))
        // Choosing the Linux STB option opens help whose description contains the coupon menu
        // path.
        options.findViewById<View>(R.id.tv_version_two).performClick()
        val help = ShadowDialog.getLatestDialog()
        assertTrue(texts(help.window!!.decorView, R.id.tv_tool_tip_des_event)[0].contains("Menu > StreamBox > Coupon"))
    }

    /**
     * Opens MyTVSubscriptionActivity from createIntent, with false as its second argument.
     */
    private fun subscriptions() = open(MyTVSubscriptionActivity::class.java, MyTVSubscriptionActivity.createIntent(RuntimeEnvironment.getApplication(), false))

    private fun coupons() = open(WorldCupCouponActivity::class.java, Intent())

    /** The texts of the views with these ids. */
    private fun texts(view: View, vararg ids: Int) = ids.map { view.text(it) }
}

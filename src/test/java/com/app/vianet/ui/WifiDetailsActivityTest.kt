/*
 * Opens WifiDetailsActivity for a signed-in customer and drives its three ViewPager2 pages: router
 * settings (0), connected devices (1) and blacklist (2). Pages are found by the f-plus-position
 * tags that FragmentStateAdapter gives its fragments, so a page exists only after the pager has
 * shown it. Each change goes through the page's views and sheets, and its result is checked both
 * on screen and in the customer record that the api object holds. In that record, the first
 * service carries the wifi and devices data. Tests that edit the record after the page has loaded
 * pull to refresh before checking.
 */
package com.app.vianet.ui

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.payment.BlacklistFragment
import app.payment.ConnectedDevicesFragment
import app.payment.WifiManagementFragment
import app.ui.DialogHolder
import com.app.vianet.MainActivity
import com.app.vianet.R
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The three Wi-Fi tabs against the API stand-in: router settings, connected devices, blacklist. */
class WifiDetailsActivityTest : ScreenSupport() {
    private lateinit var activity: WifiDetailsActivity

    /** Signs in, opens the screen on the page and, for the router page, waits for the details. */
    private fun open(customerId: String = "100001", mobile: String = "9800000001", page: Int = 0): Fragment {
        signIn(customerId, mobile)
        activity = open(WifiDetailsActivity::class.java)
        waitFor { activity.findViewById<ViewPager2>(R.id.viewPager).adapter != null }
        // Jumps to the page without smooth scrolling, then waits for that page's fragment to have
        // a view.
        activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(page, false)
        waitFor { page(page)?.view != null }
        // Page 0 counts as ready only once its scroll view is visible, which means the router
        // details have been filled in.
        if (page == 0) waitFor { page(0)!!.requireView().findViewById<View>(R.id.scroll_wifi_management).visibility == View.VISIBLE }
        return page(page)!!
    }

    /**
     * FragmentStateAdapter tags fragments with "f" plus the item id, which equals the position
     * under the default ids.
     */
    private fun page(position: Int) = activity.supportFragmentManager.findFragmentByTag("f$position")
    /**
     * Reads the first service of the customer's record; wifi() always reads customer 100001.
     */
    private fun service(customerId: String = "100001") = api.customer(customerId).getAsJsonArray("services")[0].asJsonObject
    private fun wifi(): JsonObject = service().getAsJsonObject("wifi")
    private fun text(fragment: Fragment, id: Int) = fragment.requireView().findViewById<TextView>(id).text.toString()
    private fun click(fragment: Fragment, id: Int) = fragment.requireView().findViewById<View>(id).performClick()
    /**
     * Always returns the most recently opened dialog.
     */
    private fun sheet() = ShadowDialog.getLatestDialog()

    @Test
    fun showsRouterStatusAndSettingsAndRefreshes() {
        val f = open()
        // Customer 100001 has a 5 GHz band, so its card shows, and -19.5 is reported as Fine with
        // a dBm unit.
        assertEquals("Online", text(f, R.id.tv_device_status))
        assertEquals("Sita-Home", text(f, R.id.tv_wifi_2g_name))
        assertEquals("sita12345", text(f, R.id.edtWifiPassword2g))
        assertEquals("6", text(f, R.id.tv_channel_2g))
        assertEquals("No", text(f, R.id.tv_2g_hide_ssid_status))
        assertEquals(View.VISIBLE, f.requireView().findViewById<View>(R.id.card_wifi_5g).visibility)
        assertEquals("Sita-Home-5G", text(f, R.id.tv_wifi_name_5g))
        assertEquals("36", text(f, R.id.tv_channel_5g))
        assertEquals("Fine (-19.5 dBm)", text(f, R.id.tv_optical_power))

        // After the record is edited and a refresh is pulled, the screen shows Offline and -28.4
        // as Loss, printed without the dBm unit.
        service().addProperty("deviceStatus", "Offline")
        service().addProperty("opticalPower", "-28.4")
        refresh(f.requireView().findViewById(R.id.swipe_refresh_wifi))
        waitFor { text(f, R.id.tv_optical_power) == "Loss (-28.4 )" }
        assertEquals("Offline", text(f, R.id.tv_device_status))
    }

    @Test
    fun renamesBothBands() {
        val f = open()
        click(f, R.id.btn_edit_wifi_2g_name)
        val name = sheet().findViewById<EditText>(R.id.edt_edit_wifi_number)
        assertEquals("Sita-Home", name.text.toString())
        // An empty name sets the field error and keeps the sheet open.
        name.setText("")
        sheet().findViewById<Button>(R.id.btn_save_changes_edit).performClick()
        assertEquals("Field cannot be empty", name.error)
        assertTrue(sheet().isShowing)
        name.setText("Sita-Home-2")
        sheet().findViewById<Button>(R.id.btn_save_changes_edit).performClick()
        waitFor { text(f, R.id.tv_wifi_2g_name) == "Sita-Home-2" }
        assertEquals("WiFi name changed successfully.", success())

        click(f, R.id.btn_edit_wifi_5g_name)
        sheet().findViewById<EditText>(R.id.edt_edit_wifi_number).setText("Sita-5G-2")
        sheet().findViewById<Button>(R.id.btn_save_changes_edit).performClick()
        waitFor { text(f, R.id.tv_wifi_name_5g) == "Sita-5G-2" }
        // The 5 GHz name is saved to ssid5G.
        assertEquals("Sita-5G-2", wifi()["ssid5G"].asString)
    }

    @Test
    fun changesPasswordsAfterTheirChecks() {
        val f = open()
        val v = f.requireView()
        // Fills both 2.4 GHz fields and presses save, so each call below runs one pass of the
        // checks.
        fun save2g(new: String, confirm: String) {
            v.findViewById<EditText>(R.id.edt_new_password_2g).setText(new)
            v.findViewById<EditText>(R.id.edt_confirm_password_2g).setText(confirm)
            click(f, R.id.btn_save_password_2g)
        }
        click(f, R.id.btn_change_password_2g)
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.layout_change_password_2g).visibility)
        // While the form is open, the toggle button reads Cancel.
        assertEquals("Cancel", text(f, R.id.btn_change_password_2g))
        // The checks run in this order: an empty new password (error on the new field), an empty
        // confirmation (error on the confirm field), fewer than 10 characters (error on the
        // confirm field, since abc has 3), then a mismatch (error on the new field).
        save2g("", "")
        assertEquals("Password cannot be empty", v.findViewById<EditText>(R.id.edt_new_password_2g).error)
        save2g("abcdefghij", "")
        assertEquals("Confirm Password cannot be empty", v.findViewById<EditText>(R.id.edt_confirm_password_2g).error)
        save2g("abc", "abc")
        assertEquals("Your password must contain 10 or more than 10 letters", v.findViewById<EditText>(R.id.edt_confirm_password_2g).error)
        save2g("abcdefghij", "abcdefghik")
        assertEquals("Password doesn't match", v.findViewById<EditText>(R.id.edt_new_password_2g).error)
        // A valid pair updates the shown password, closes the form, relabels the toggle Change and
        // clears the new field.
        save2g("home-pass-2024", "home-pass-2024")
        waitFor { text(f, R.id.edtWifiPassword2g) == "home-pass-2024" }
        assertEquals("WiFi password changed successfully.", success())
        assertEquals("Change", text(f, R.id.btn_change_password_2g))
        assertEquals(View.GONE, v.findViewById<View>(R.id.layout_change_password_2g).visibility)
        assertEquals("", text(f, R.id.edt_new_password_2g))

        // The 5 GHz form reports a mismatch before a short length.
        click(f, R.id.btn_change_password_5g)
        v.findViewById<EditText>(R.id.edt_new_password).setText("abc")
        v.findViewById<EditText>(R.id.edt_confirm_password).setText("abd")
        click(f, R.id.btn_save_password_5g)
        assertEquals("Password doesn't match", v.findViewById<EditText>(R.id.edt_new_password).error)
        v.findViewById<EditText>(R.id.edt_new_password).setText("five-g-pass-1")
        v.findViewById<EditText>(R.id.edt_confirm_password).setText("five-g-pass-1")
        click(f, R.id.btn_save_password_5g)
        waitFor { text(f, R.id.edtWifiPassword5g) == "five-g-pass-1" }
        // The 5 GHz password is saved to password5G.
        assertEquals("five-g-pass-1", wifi()["password5G"].asString)
    }

    @Test
    fun hidesAndShowsTheNetworkName() {
        val f = open()
        // Each switch click flips the stored flag: the 2.4 GHz band uses ssidHide and the 5 GHz
        // band uses ssidHide5G.
        click(f, R.id.switch_2g_hide_ssid)
        waitFor { success() == "Hide SSID set to Yes." }
        assertEquals("Yes", wifi()["ssidHide"].asString)
        assertEquals("Yes", text(f, R.id.tv_2g_hide_ssid_status))
        val first = DialogHolder.getSuccessDialog()
        click(f, R.id.switch_5g_hide_ssid)
        // The 5 GHz reply has the same message as the first: its own dialog shows the app has it before the next change.
        waitFor { DialogHolder.getSuccessDialog() !== first && success() == "Hide SSID set to Yes." }
        assertEquals("Yes", wifi()["ssidHide5G"].asString)
        // The third click turns the 2.4 GHz flag back to No and unchecks its switch.
        click(f, R.id.switch_2g_hide_ssid)
        waitFor { success() == "Hide SSID set to No." }
        assertEquals(false, f.requireView().findViewById<Switch>(R.id.switch_2g_hide_ssid).isChecked)
    }

    @Test
    fun changesTheChannelFromTheSheet() {
        val f = open()
        fun pick(position: Int) {
            val list = sheet().findViewById<RecyclerView>(R.id.recycler_channel)
            // Waits until the sheet has bound a view holder at that position before clicking its
            // row.
            waitFor { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.layout_item).performClick()
            sheet().findViewById<Button>(R.id.btn_save_changes).performClick()
        }
        click(f, R.id.img_edit_channel_2g)
        // On 2.4 GHz, row 2 is channel 3; on 5 GHz, row 1 is channel 40.
        pick(2)
        waitFor { text(f, R.id.tv_channel_2g) == "3" }
        assertEquals("WiFi channel changed to 3.", success())
        click(f, R.id.img_edit_channel_5g)
        pick(1)
        waitFor { text(f, R.id.tv_channel_5g) == "40" }
        assertEquals(40, wifi()["channel5G"].asInt)
    }

    @Test
    fun savingTheChannelSheetWithoutAPickKeepsTheBandsChannel() {
        val f = open()
        click(f, R.id.img_edit_channel_5g)
        // Saving without a pick sends the band's current channel, 36, and reports it as a change.
        sheet().findViewById<Button>(R.id.btn_save_changes).performClick()
        waitForSuccess("WiFi channel changed to 36.")
        assertEquals(36, wifi()["channel5G"].asInt)
    }

    @Test
    fun restartsTheRouterAfterConfirming() {
        val f = open()
        click(f, R.id.layout_restart_router)
        // After confirmation, the restarts counter in the wifi object reads 1.
        yes()
        waitFor { success() == "Your router is restarting. It will be back online in a few minutes." }
        assertEquals(1, wifi()["restarts"].asInt)
    }

    @Test
    fun reportsOpticalPowerLossThenOpensSupport() {
        // Customer 100002 has no 5 GHz card, an offline device and a -27.8 loss reading.
        val f = open("100002", "9800000002")
        assertEquals(View.GONE, f.requireView().findViewById<View>(R.id.card_wifi_5g).visibility)
        assertEquals("Offline", text(f, R.id.tv_device_status))
        assertEquals("Loss (-27.8 )", text(f, R.id.tv_optical_power))
        click(f, R.id.layout_optical_power)
        assertTrue(sheet().findViewById<TextView>(R.id.tv_optical_desc).text.contains("-27.8dBm(Loss)"))
        // Pressing Yes files an Open ticket for service 5003.
        sheet().findViewById<Button>(R.id.btnYes).performClick()
        waitFor { success() == "Your ticket has been filed. Our team will contact you soon." }
        val ticket = api.customer("100002").getAsJsonArray("tickets")[0].asJsonObject
        assertEquals("Open", ticket["ticketStatus"].asString)
        assertEquals(5003, ticket["serviceId"].asInt)
        // One second later MainActivity is started with positionSelected 2; -1 is only the
        // fallback for a missing extra.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("positionSelected", -1))
    }

    @Test
    fun aFineReadingAfterALossNoLongerOffersTheLossReport() {
        val f = open("100002", "9800000002")
        // Once a fine reading replaces the loss, clicking the power row opens no new dialog, so
        // the latest dialog is still the same object.
        service("100002").addProperty("opticalPower", "-20.5")
        refresh(f.requireView().findViewById(R.id.swipe_refresh_wifi))
        waitFor { text(f, R.id.tv_optical_power) == "Fine (-20.5 dBm)" }
        val shown = sheet()
        click(f, R.id.layout_optical_power)
        assertTrue(sheet() === shown)
    }

    @Test
    fun theRouterTipSurvivesARotation() {
        signIn()
        // Built through a controller so the activity can be recreated while its tooltip value is
        // set.
        val screen = Robolectric.buildActivity(WifiDetailsActivity::class.java).setup()
        screen.get().findViewById<View>(R.id.infoText).performClick()
        waitFor { screen.get().getTooltipViewModel().toolTipLiveData.value != null }
        screen.recreate()
        // The recreated activity sets its pager adapter again, and then the controller is torn
        // down.
        waitFor { screen.get().findViewById<ViewPager2>(R.id.viewPager).adapter != null }
        screen.pause().stop().destroy()
    }

    @Test
    fun aCustomerWithoutServicesGetsTheServersAnswerOnEveryTab() {
        // Customer 100003 has no services. Each page is shown once so that its fragment gets
        // created.
        signIn("100003", "9800000003")
        activity = open(WifiDetailsActivity::class.java)
        waitFor { activity.findViewById<ViewPager2>(R.id.viewPager).adapter != null }
        for (position in 0..2) {
            activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(position, false)
            waitFor { page(position)?.view != null }
        }
        // All three pages' view models must hold an error before the message is read.
        waitFor {
            (page(0) as WifiManagementFragment).getWifiViewModel().errorData.value != null &&
                (page(1) as ConnectedDevicesFragment).getDeviceViewModel().errorData.value != null &&
                (page(2) as BlacklistFragment).getBlacklistViewModel().errorData.value != null
        }
        assertEquals("No such service on this account.", message())
    }

    @Test
    fun blocksAConnectedDeviceAndUnblocksItFromTheBlacklist() {
        val connected = open(page = 1)
        val list = connected.requireView().findViewById<RecyclerView>(R.id.devicesRecyclerView)
        // Page 1 lists two devices, and its first row is sita-phone.
        waitFor { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("sita-phone", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.txt_hostname).text.toString())
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_device_action).performClick()
        // After yes(), card_menu_third blocks the device; it leaves the connected list and is
        // stored as Blocked.
        sheet().findViewById<View>(R.id.card_menu_third).performClick()
        yes()
        waitFor { success() == "Device blocked successfully." && list.adapter!!.itemCount == 1 }
        assertEquals("Blocked", service()["devices"].asJsonArray[0].asJsonObject["USER_STATUS"].asString)

        activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(2, false)
        // Waits for the blacklist's first row to be bound.
        waitFor { page(2)?.view?.findViewById<RecyclerView>(R.id.connectedDevice)?.findViewHolderForAdapterPosition(0) != null }
        val blacklist = page(2)!!.requireView()
        val row = blacklist.findViewById<RecyclerView>(R.id.connectedDevice).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("sita-phone", row.findViewById<TextView>(R.id.HostNameTV).text.toString())
        row.findViewById<View>(R.id.crossIV).performClick()
        // Opened from the blacklist, the same menu offers Unblock this device.
        assertEquals("Unblock this device", sheet().findViewById<TextView>(R.id.tv_block).text.toString())
        sheet().findViewById<View>(R.id.card_menu_third).performClick()
        yes()
        // Unblocking empties the blacklist, returns the connected list to two rows and stores
        // Allowed.
        waitFor { blacklist.findViewById<View>(R.id.emptyLayout).visibility == View.VISIBLE && list.adapter!!.itemCount == 2 }
        assertEquals("Allowed", service()["devices"].asJsonArray[0].asJsonObject["USER_STATUS"].asString)
    }

    @Test
    fun blockingTheLastConnectedDeviceLeavesNoRow() {
        // Removes the second device before the screen opens, so only one row remains.
        service()["devices"].asJsonArray.remove(1)
        val connected = open(page = 1)
        val list = connected.requireView().findViewById<RecyclerView>(R.id.devicesRecyclerView)
        waitFor { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_device_action).performClick()
        sheet().findViewById<View>(R.id.card_menu_third).performClick()
        yes()
        // Blocking that device shows noDevicesLayout and leaves the adapter empty.
        waitFor { connected.requireView().findViewById<View>(R.id.noDevicesLayout).visibility == View.VISIBLE }
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun showsTheEmptyStateWithoutConnectedDevices() {
        // Customer 100002 has no connected devices, so page 1 shows its empty layout.
        val f = open("100002", "9800000002", page = 1)
        waitFor { f.requireView().findViewById<View>(R.id.noDevicesLayout).visibility == View.VISIBLE }
    }
}

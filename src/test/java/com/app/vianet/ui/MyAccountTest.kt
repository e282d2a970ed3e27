/*
 * Drives MyAccountActivity through the ScreenSupport helpers and checks what it shows against the
 * customer records held by api. Each test except one signs in, opens the screen and waits until
 * the adapter holds customer 100001's two accounts before acting. Sheets are reached through
 * screen.bottomSheetDialog, so a sheet must be showing before sheetView is called. What reached
 * the server is read back from the profiles array of api.customer("100001").
 */
package com.app.vianet.ui

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.database.dao.LoginDao
import com.app.vianet.MainActivity
import com.app.vianet.R
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Linked accounts: list, link another with its OTP, change an avatar, remove one, switch to one. */
class MyAccountTest : ScreenSupport() {
    /**
     * Set by openAccounts or directly by a test, so reading it before either has run throws.
     */
    private lateinit var screen: MyAccountActivity

    private fun openAccounts() {
        signIn()
        screen = open(MyAccountActivity::class.java, MyAccountActivity.launcher.newIntent(RuntimeEnvironment.getApplication()))
        // The list loads asynchronously, so waiting for both accounts keeps the later row lookups
        // from finding an empty adapter.
        waitFor { screen.accountsAdapter.items.size == 2 }
    }

    /**
     * Flattens each item into a string such as "100001 Sita Sharma Active", so a whole list
     * compares in one assertEquals.
     */
    private fun accounts() = screen.accountsAdapter.items.map { "${it.customer_id} ${it.company_name} ${it.status}" }
    /**
     * Reads what the server side stored rather than what the screen shows; the signed-in
     * customer's own row is not in this array.
     */
    private fun linked() = api.customer("100001").getAsJsonArray("profiles").map { it.asJsonObject }
    /**
     * Both !! fail the test at once if no sheet is open or the view isn't in it.
     */
    private fun sheetView(id: Int) = screen.bottomSheetDialog!!.findViewById<View>(id)!!

    /** Waits for the avatar sheet and taps the avatar at this position. */
    private fun chooseAvatar(list: Int, position: Int) {
        // Waiting for all five avatars keeps row() from running before the sheet's adapter is
        // filled.
        waitFor { screen.bottomSheetDialog?.isShowing == true && (sheetView(list) as RecyclerView).adapter?.itemCount == 5 }
        row(sheetView(list) as RecyclerView, position).findViewById<View>(R.id.img_avatar).performClick()
    }

    /** Opens the edit sheet of the account at this row. */
    private fun details(position: Int) = row(screen.findViewById(R.id.accountsRecycler), position).findViewById<View>(R.id.img_account_details).performClick()

    @Test
    fun linkedAccountsAreListed() {
        openAccounts()
        assertEquals(listOf("100001 Sita Sharma Active", "100002 Ram Thapa Inactive"), accounts())
        val second = row(screen.findViewById(R.id.accountsRecycler), 1)
        // Only the inactive second account offers the action text, while the first, active row
        // hides it.
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.txt_account_action).visibility)
        assertEquals(View.GONE, row(screen.findViewById(R.id.accountsRecycler), 0).findViewById<View>(R.id.txt_account_action).visibility)
    }

    @Test
    fun aCustomerWithoutServicesSeesTheirAccounts() {
        signIn("100003", "9800000003")
        screen = open(MyAccountActivity::class.java, MyAccountActivity.launcher.newIntent(RuntimeEnvironment.getApplication()))
        // This passes as soon as any account shows, so it only checks that loading finishes for
        // customer 100003.
        waitFor { screen.accountsAdapter.items.isNotEmpty() }
    }

    @Test
    fun anotherAccountIsLinkedAfterItsOtp() {
        openAccounts()
        screen.findViewById<View>(R.id.addAccountButton).performClick()
        waitFor { screen.bottomSheetDialog?.isShowing == true }
        val add = sheetView(R.id.btn_add_user) as Button
        val customerId = sheetView(R.id.edt_cu_id) as EditText
        val mobile = sheetView(R.id.edt_mobile_number) as EditText
        // Each tap meets one missing input in turn: first the avatar, then the customer id, then
        // the mobile number.
        add.performClick()
        assertEquals("Please select a profile avatar", message())
        chooseAvatar(R.id.recycler_avatar, 2)
        add.performClick()
        assertEquals("Customer Id cannot be empty", customerId.error.toString())
        customerId.setText("100003")
        add.performClick()
        assertEquals("Mobile number cannot be empty", mobile.error.toString())
        mobile.setText("9800000003")
        add.performClick()
        // A stored OTP shows the request reached api; the screen has then started
        // LoginOtpVerifyActivity, which is opened from that intent.
        waitFor { api.lastOtp("9800000003") != null }
        val otpScreen = open(LoginOtpVerifyActivity::class.java, screen.started(LoginOtpVerifyActivity::class.java))
        otpScreen.findViewById<TextInputEditText>(R.id.otpInput).setText(api.lastOtp("9800000003"))
        otpScreen.findViewById<View>(R.id.verifyOtpButton).performClick()
        waitFor { otpScreen.isFinishing }
        // Avatar position 2 is stored as avatars/3.png, and the new link follows the existing
        // profile at index 1.
        assertEquals("100003" to "avatars/3.png", linked()[1].let { it["customerId"].asString to it["image"].asString })
        // onResume is called by hand to reload the list, which grows from 2 to 3 accounts.
        screen.onResume()
        waitFor { screen.accountsAdapter.items.size == 3 }
        assertEquals("100003 Gita Rai Inactive", accounts()[2])
    }

    @Test
    fun anAccountsAvatarIsChanged() {
        openAccounts()
        details(1)
        waitFor { screen.bottomSheetDialog?.isShowing == true }
        assertEquals("CUID: 100002", (sheetView(R.id.tv_customer_id) as TextView).text.toString())
        sheetView(R.id.btn_edit_user).performClick()
        assertEquals("Please select a profile avatar", message())
        chooseAvatar(R.id.recycler_avatar_edit, 4)
        sheetView(R.id.btn_edit_user).performClick()
        waitForSuccess("Your profile avatar has been updated.")
        // Row 1 on screen is 100002, which is index 0 of the profiles array; avatar position 4 is
        // stored as avatars/5.png.
        assertEquals("avatars/5.png", linked()[0]["image"].asString)
        waitFor { screen.accountsAdapter.items[1].image.endsWith("avatars/5.png") }
    }

    @Test
    fun aLinkedAccountIsRemovedAfterItsConfirm() {
        openAccounts()
        details(0)
        waitFor { screen.bottomSheetDialog?.isShowing == true }
        // The signed-in customer's own account at row 0 offers no delete button.
        assertEquals(View.GONE, sheetView(R.id.btn_delete_user).visibility)
        screen.bottomSheetDialog!!.dismiss()
        details(1)
        waitFor { screen.bottomSheetDialog?.isShowing == true && sheetView(R.id.btn_delete_user).visibility == View.VISIBLE }
        sheetView(R.id.btn_delete_user).performClick()
        assertEquals("Remove Account", confirmTitle())
        yes()
        waitForSuccess("The account has been removed from your list.")
        assertEquals(0, linked().size)
        // Removing the only profile leaves the screen with just the customer's own account.
        waitFor { screen.accountsAdapter.items.size == 1 }
    }

    @Test
    fun switchingAccountStoresTheOtherUserAndOpensHome() {
        openAccounts()
        row(screen.findViewById(R.id.accountsRecycler), 1).findViewById<View>(R.id.txt_account_action).performClick()
        assertEquals("Switch Account?", confirmTitle())
        yes()
        waitForSuccess("Account switched successfully")
        // The DAO is read on Dispatchers.IO, and the first stored login row now belongs to 100002.
        assertEquals("100002", runBlocking(Dispatchers.IO) { get<LoginDao>().getAll()[0].customerId })
        // later() runs before the started intent is read, because the assertion expects the home
        // screen to be open by then.
        later()
        assertEquals(MainActivity::class.java.name, started(screen)!!.component!!.className)
    }

    @Test
    fun aRefusedLinkShowsTheServersReason() {
        openAccounts()
        screen.findViewById<View>(R.id.addAccountButton).performClick()
        chooseAvatar(R.id.recycler_avatar, 2)
        (sheetView(R.id.edt_cu_id) as EditText).setText("100003")
        (sheetView(R.id.edt_mobile_number) as EditText).setText("9800000009")
        sheetView(R.id.btn_add_user).performClick()
        // 9800000009 is not 100003's number 9800000003, so the server refuses the link and its
        // reason is shown as a message.
        waitForMessage("The customer ID and mobile number do not match our records.")
    }
}

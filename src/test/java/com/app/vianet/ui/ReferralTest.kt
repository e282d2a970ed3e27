/*
 * Tests ReferralActivity and AddReferralActivity for customer 100001, whose referrals array in api
 * starts with one entry, Hari Karki, ready to claim. Each test starts from open(), which signs in,
 * builds the activity and waits for that row, and closeScreen destroys the activity afterwards.
 * shown() turns the list into "name: status" strings, or null when the no-data view replaces it.
 * Tests switch status tabs, filter by duration, add entries to api and pull to refresh, claim a
 * reward, restart or recreate the screen, and fill the referral form through form() and fill().
 */
package com.app.vianet.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.DialogHolder
import com.app.vianet.R
import com.app.vianet.db.VianetCustomerDatabase
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate

/** My referrals with their tabs, filter and refresh, claiming a referral reward, and referring someone (ReferralActivity). */
class ReferralTest : ScreenSupport() {
    /**
     * The controller is kept so tests can pause, restart or recreate the activity.
     */
    private lateinit var screen: ActivityController<ReferralActivity>
    /**
     * Getters, so after screen.recreate() they follow the new activity rather than the old one.
     */
    private val activity get() = screen.get()
    private val list get() = activity.findViewById<RecyclerView>(R.id.recycler_referral_list)

    @Before
    fun open() {
        signIn()
        screen = Robolectric.buildActivity(ReferralActivity::class.java).setup()
        waitFor { list.adapter!!.itemCount == 1 }
    }

    @After
    fun closeScreen() {
        screen.pause().stop().destroy()
    }

    /** Name and status of each row the list shows, or null when "no data" shows instead. */
    private fun shown(): List<String>? {
        // A hidden list must mean no_data is showing, and the assertion fails the test if neither
        // is visible.
        if (list.visibility != View.VISIBLE) return null.also { assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_data).visibility) }
        // Each row gives a string such as "Hari Karki: Claim".
        return (0 until list.adapter!!.itemCount).map { row(list, it).run { text(R.id.tv_referral_name) + ": " + text(R.id.tv_referral) } }
    }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    private fun referrals() = api.customer("100001").getAsJsonArray("referrals")

    @Test
    fun listsReferralsByStatusAndDurationAndRefreshes() {
        assertEquals(listOf("Hari Karki: Claim"), shown())
        click(R.id.tv_pending)
        // The Pending tab is empty because the only referral is waiting to be claimed.
        assertNull(shown())
        click(R.id.tv_claim)
        assertEquals(listOf("Hari Karki: Claim"), shown())

        click(R.id.txt_selecect)
        val sheet = ShadowDialog.getLatestDialog()
        row(sheet.findViewById(R.id.recycler_filter_referral), 1).performClick()
        // Picking row 1 changes the label to "3 Months Older" before the filter is saved.
        assertEquals("3 Months Older", activity.findViewById<TextView>(R.id.txt_selecect).text.toString())
        sheet.findViewById<View>(R.id.btn_save_filter).performClick()
        // No referral passes the saved filter, so no_data shows.
        waitFor { activity.findViewById<View>(R.id.no_data).visibility == View.VISIBLE }

        referrals().add(JsonObject().apply {
            addProperty("inquiry_id", 802); addProperty("customer_name", "Maya Gurung"); addProperty("current_status", "Failed")
            addProperty("inquiry_date", "2024-06-01"); addProperty("is_claimed", false)
        })
        // The refresh clears the filter, so both entries return with the new one first.
        refresh(activity.findViewById(R.id.refresh_referral))
        waitFor { list.visibility == View.VISIBLE && list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Maya Gurung: Failed", "Hari Karki: Claim"), shown())
    }

    @Test
    fun claimsTheRewardOfAnInstalledReferral() {
        row(list, 0).findViewById<View>(R.id.claimView).performClick()
        waitFor { shown() == listOf("Hari Karki: Claimed") }
        // The claim adds 100 points, which brings the customer's stored points to 220.
        assertEquals("100 reward points have been added for referring Hari Karki.", success())
        assertEquals(220, api.customer("100001")["rewardPoints"].asInt)
    }

    @Test
    fun statusTabsListEachReferralOnceAfterTheReloadOnReturn() {
        // Going through pause, stop, restart and resume reloads the list, and waiting for the
        // loading dialog to close lets that reload finish before the tab is checked.
        screen.pause().stop().restart().resume()
        waitFor { DialogHolder.getLoadingDialog()?.isShowing == false }
        click(R.id.tv_claim)
        assertEquals(listOf("Hari Karki: Claim"), shown())
    }

    @Test
    fun opensForACustomerWithoutServices() {
        // Stored users are cleared before signing in as 100003, a customer with no services.
        VianetCustomerDatabase.getInstance(activity).getUserDao().clear()
        signIn("100003", "9800000003")
        val other = Robolectric.buildActivity(ReferralActivity::class.java).setup()
        try {
            waitFor { other.get().findViewById<View>(R.id.no_data).visibility == View.VISIBLE }
        } finally {
            // finally destroys the second activity even if the wait fails.
            other.pause().stop().destroy()
        }
    }

    @Test
    fun keepsTheListWhenRecreatedAfterTheHelpWasShown() {
        click(R.id.iv_share_rec)
        waitFor { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_tooltip_title)?.text == "Refer and earn" }
        screen.recreate()
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Hari Karki: Claim"), shown())
    }

    @Test
    fun nextPagesKeepTheSavedDurationAndARefreshStartsAgainAtPageOne() {
        // Twelve pending entries dated 1 to 12 days ago; with Hari Karki that makes 13 in all.
        for (i in 1..12) referrals().add(JsonObject().apply {
            addProperty("inquiry_id", 900 + i); addProperty("customer_name", "Friend $i"); addProperty("current_status", "Pending")
            addProperty("inquiry_date", LocalDate.now().minusDays(i.toLong()).toString()); addProperty("is_claimed", false)
        })
        val friends = (1..12).map { "Friend $it: Pending" }
        click(R.id.txt_selecect)
        val sheet = ShadowDialog.getLatestDialog()
        row(sheet.findViewById(R.id.recycler_filter_referral), 1).performClick()
        sheet.findViewById<View>(R.id.btn_save_filter).performClick()
        // Laying the list out shows its end, which asks for the next page.
        waitFor { list.visibility == View.VISIBLE && row(list, 0) != null && list.adapter!!.itemCount == 12 }
        // Under the saved filter the list holds just the twelve new entries, newest first.
        assertEquals(friends, shown())

        refresh(activity.findViewById(R.id.refresh_referral))
        // A refresh starts again at page one and clears the filter, so all 13 entries show with
        // Hari Karki last.
        waitFor { row(list, 0) != null && list.adapter!!.itemCount == 13 }
        assertEquals(friends + "Hari Karki: Claim", shown())
        assertEquals("All", activity.findViewById<TextView>(R.id.txt_selecect).text.toString())
    }

    private fun form(): Activity {
        click(R.id.btn_add_referral)
        // Takes the intent the tap started and stops the list screen, as leaving it would.
        val started = shadowOf(activity).nextStartedActivity
        screen.pause().stop()
        return Robolectric.buildActivity(AddReferralActivity::class.java, started).setup().get()
    }

    private fun Activity.fill(vararg values: String) {
        // Values go into these ids in order, and zip stops at the shorter list, so fewer values
        // leave the last fields untouched.
        val ids = listOf(R.id.firstNameInput, R.id.lastNameInput, R.id.referralMobileInput, R.id.alternateNumberInput, R.id.addressInput, R.id.emailInput)
        ids.zip(values).forEach { (id, value) -> findViewById<TextInputEditText>(id).setText(value) }
        findViewById<View>(R.id.submitButton).performClick()
    }

    @Test
    fun refersANewCustomerWhoThenShowsInTheList() {
        val form = form()
        form.fill("Bina", "Shrestha", "9811111111", "014455667", "Lalitpur-5", "bina@example.com")
        waitForSuccess("Thank you! Bina has been referred; our team will contact them soon.")
        // Moves the main looper two seconds ahead, after which the form must be finishing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(form.isFinishing)

        // Restarting the list screen reloads it, and the new Pending referral is listed ahead of
        // Hari Karki.
        screen.restart().resume()
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Bina Shrestha: Pending", "Hari Karki: Claim"), shown())
    }

    @Test
    fun referralFormChecksItsFields() {
        val form = form()
        val cases = listOf(
            listOf("", "Shrestha", "9811111111", "", "Lalitpur", "") to (R.id.firstNameInput to "First Name cannot be empty"),
            listOf("Bina", "", "9811111111", "", "Lalitpur", "") to (R.id.lastNameInput to "Last Name cannot be empty"),
            listOf("Bina", "Shrestha", "", "", "Lalitpur", "") to (R.id.referralMobileInput to "Mobile number cannot be empty"),
            listOf("Bina", "Shrestha", "981111111", "", "Lalitpur", "") to (R.id.referralMobileInput to "Mobile number cannot less than 10 digits"),
            listOf("Bina", "Shrestha", "9811111111", "", "", "") to (R.id.addressInput to "Address cannot be empty"),
            listOf("Bina", "Shrestha", "9811111111", "9811111111", "Lalitpur", "") to (R.id.alternateNumberInput to "Mobile number and alternative number should not be same."),
            listOf("Bina", "Shrestha", "9811111111", "445566", "Lalitpur", "") to (R.id.alternateNumberInput to "Mobile number cannot less than 7 digits"),
            listOf("Bina", "Shrestha", "9811111111", "", "Lalitpur", "bina@") to (R.id.emailInput to "Please enter a valid email"))
        // Each case breaks one field; its error is checked and then cleared so it can't satisfy
        // the next case.
        for ((values, expected) in cases) {
            form.fill(*values.toTypedArray())
            assertEquals(expected.second, form.findViewById<TextInputEditText>(expected.first).error?.toString())
            form.findViewById<TextInputEditText>(expected.first).error = null
        }
        // waitFor { true } lets pending work run before the referrals are counted.
        waitFor { true }
        // No rejected submission added a referral, so only Hari Karki remains.
        assertEquals(1, referrals().size())

        // 9800000002 already belongs to a customer, so the server refuses the referral and its
        // message shows.
        form.fill("Hari", "Karki", "9800000002", "", "Pokhara", "")
        waitForMessage("This mobile number already belongs to a customer.")
    }
}

/*
 * Drives RewardGoalActivity through Robolectric for signed-in customers and checks the points
 * header, the reward days list on the first pager page, the reward points list on the second, the
 * empty states, claiming reward days through the confirm dialog, and reloading after a recreate.
 * The private open signs in before starting the screen and returns only once viewPrincipleReward
 * is visible, and the first four tests rely on that before reading any text. Rows are read through
 * ScreenSupport.row, which lays the list out first, and dialogs are taken from DialogHolder. The
 * claim test also reads the api's stored record for customer 100001, so it depends on that
 * customer's seeded services.
 */
package com.app.vianet.ui

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.DialogHolder
import com.app.vianet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** Reward points, the reward days and points tabs, and claiming the reward days (RewardGoalActivity). */
class RewardGoalTest : ScreenSupport() {

    /**
     * The sign-in has to come before the screen is started. Waiting for viewPrincipleReward to
     * turn visible keeps callers from reading the header before the screen shows it.
     */
    private fun open(customerId: String, mobile: String): Activity {
        signIn(customerId, mobile)
        val activity = open(RewardGoalActivity::class.java)
        waitFor { activity.findViewById<View>(R.id.viewPrincipleReward).visibility == View.VISIBLE }
        return activity
    }

    /**
     * Only applies to activities, next to ScreenSupport's View.text. It throws if the id is
     * missing from the current layout, because the null view is dereferenced.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The text a row of the list shows, once the list has laid that row out. */
    private fun RecyclerView.rowText(position: Int, id: Int) = row(this, position).text(id)

    /**
     * The receiver is nullable so DialogHolder getters can be chained directly. A null dialog
     * fails here through !! rather than at the call site.
     */
    private fun Dialog?.text(id: Int) = this!!.findViewById<TextView>(id).text.toString()

    @Test
    fun showsPointsRewardServiceAndBothHistories() {
        // Customer 100001 is seeded with 120 points, one claimable reward service and two
        // reward-day entries, the second of them expired.
        val activity = open("100001", "9800000001")
        assertEquals("Reward points: 120", activity.text(R.id.tv_points))
        assertEquals("Reward Service : 1", activity.text(R.id.tv_reward_service))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.viewClaimReward).visibility)

        val days = activity.findViewById<RecyclerView>(R.id.rewardDaysRecyclerView)
        assertEquals(2, days.adapter!!.itemCount)
        assertEquals("Referral reward", days.rowText(0, R.id.txt_title))
        assertEquals("Earned (1)", days.rowText(0, R.id.txt_status))
        assertEquals("Expired", days.rowText(1, R.id.txt_status))

        // Right after the page switch, rewardRecyclerView may not yet be in the view tree. The
        // safe calls let the wait keep polling until it exists and holds its single row.
        activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        waitFor { activity.findViewById<RecyclerView>(R.id.rewardRecyclerView)?.adapter?.itemCount == 1 }
        val points = activity.findViewById<RecyclerView>(R.id.rewardRecyclerView)
        assertEquals("On-time renewal", points.rowText(0, R.id.txt_description))
        assertEquals("20", points.rowText(0, R.id.txt_status))
    }

    @Test
    fun showsEmptyStatesWithoutRewards() {
        // With zero points the claim view is gone. Each pager page shows its own empty layout, and
        // the second page's layout is read with a safe call because it may not exist until that
        // page is shown.
        val activity = open("100002", "9800000002")
        assertEquals("Reward points: 0", activity.text(R.id.tv_points))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.viewClaimReward).visibility)
        waitFor { activity.findViewById<View>(R.id.emptyLayout).visibility == View.VISIBLE }
        activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        waitFor { activity.findViewById<View>(R.id.rewardEmptyLayout)?.visibility == View.VISIBLE }
    }

    @Test
    fun showsThePointsOfACustomerWithoutServices() {
        // This customer has points but no services, and the header still shows the points.
        val activity = open("100003", "9800000003")
        assertEquals("Reward points: 45", activity.text(R.id.tv_points))
    }

    @Test
    fun claimsRewardDaysAfterConfirmThenOnlyShowsTheServerMessage() {
        val activity = open("100001", "9800000001")
        // The click opens a confirm dialog whose text carries the claimable day count, 1 here. The
        // claim is only sent after yes is pressed.
        activity.findViewById<View>(R.id.viewClaimReward).performClick()
        val confirm = DialogHolder.getAlertDialog()
        assertEquals("Do you want to add 1 free day(s) to your service?", confirm.text(R.id.tv_alert_desc))
        confirm!!.findViewById<View>(R.id.tv_yes_alert).performClick()

        // After the claim, the reward service count drops from 1 to 0 and the success dialog names
        // the service that received the day. The stored first service's stopInDays reads 19
        // afterwards.
        waitFor { activity.text(R.id.tv_reward_service) == "Reward Service : 0" }
        assertEquals("1 free day(s) have been added to Fiber 100 Mbps.", DialogHolder.getSuccessDialog().text(R.id.tv_success_msg))
        assertEquals(19, api.customer("100001").getAsJsonArray("services")[0].asJsonObject["stopInDays"].asInt)

        // With nothing left to claim, a second click shows the message dialog. The earlier confirm
        // dialog is checked as not showing, so no new confirmation was raised.
        activity.findViewById<View>(R.id.viewClaimReward).performClick()
        assertEquals("You have no reward days to claim right now.", DialogHolder.getMessageDialog().text(R.id.tv_alert_desc))
        assertFalse(DialogHolder.getAlertDialog()!!.isShowing)
    }

    @Test
    fun keepsShowingRewardsWhenRecreatedAfterTheHelpWasShown() {
        // Builds its own controller instead of calling open so it can call recreate. The finally
        // block tears it down, because ScreenSupport's cleanup only covers controllers made by
        // open.
        signIn()
        val screen = Robolectric.buildActivity(RewardGoalActivity::class.java).setup()
        try {
            // Tapping rewardAndGoal shows the tooltip dialog titled Reward points. The screen is
            // then recreated with that dialog shown, and the test checks that the rewards still
            // load.
            screen.get().findViewById<View>(R.id.rewardAndGoal).performClick()
            waitFor { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_tooltip_title)?.text == "Reward points" }
            screen.recreate()
            waitFor { screen.get().findViewById<View>(R.id.viewPrincipleReward).visibility == View.VISIBLE }
            assertEquals("Reward points: 120", screen.get().text(R.id.tv_points))
        } finally {
            screen.pause().stop().destroy()
        }
    }
}

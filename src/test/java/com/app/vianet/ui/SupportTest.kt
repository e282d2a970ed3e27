/*
 * Reaches SupportFragment through MainActivity's support button. Checks its active and closed
 * ticket pages, the ticket sheet with its conversation, replies and nudges, and filing tickets in
 * AddTicketActivity. openSupport stores the found fragment in support, which page, closedTab and
 * the other helpers read, so it must run first in every test. Lists are read through row, which
 * lays them out, and ticket sheets through Robolectric's latest dialog. Effects on the server are
 * checked on the api's stored tickets for customer 100001, and refusals through the message dialog
 * or field errors.
 */
package com.app.vianet.ui

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.payment.AddTicketFragment
import app.payment.CloseTicketFragment
import app.payment.SupportTicketFragment
import com.app.vianet.MainActivity
import com.app.vianet.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The support tab, its ticket conversations and filing a ticket, against the API stand-in. */
class SupportTest : ScreenSupport() {
    /**
     * Set only by openSupport. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var support: SupportFragment

    /** Signs in, opens the home screen and its support tab through the support button. */
    private fun openSupport(customerId: String = "100001", mobile: String = "9800000001") {
        signIn(customerId, mobile)
        val home = open(MainActivity::class.java, MainActivity.createIntent(RuntimeEnvironment.getApplication(), 0))
        home.findViewById<View>(R.id.fab_support).performClick()
        // The support fragment is the nav host's first child. The cast yields null while another
        // destination is still shown, so the wait both finds the fragment and assigns support.
        waitFor {
            val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            (host.childFragmentManager.fragments.firstOrNull() as? SupportFragment)?.also { support = it } != null
        }
        // The tests read the active page next, so this waits until that page has a view.
        waitFor { page<SupportTicketFragment>() != null }
    }

    /**
     * Pager pages can exist without a view, so only a fragment whose view has been created is
     * returned. Returns null when there is none.
     */
    private inline fun <reified T : Fragment> page(): T? =
        support.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }

    private fun closedTab(): CloseTicketFragment {
        // Switches the pager without animation, and the wait then covers the closed page's
        // creation.
        support.requireView().findViewById<ViewPager2>(R.id.supportViewPager).setCurrentItem(1, false)
        waitFor { page<CloseTicketFragment>() != null }
        return page()!!
    }

    /** Taps the row of a ticket list and returns the sheet it opens. */
    private fun openRow(list: RecyclerView, position: Int): Dialog {
        row(list, position).performClick()
        // The sheet opens asynchronously, so the wait polls the latest dialog rather than reading
        // it right after the click.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    private fun openActiveTicket(): Dialog = openRow(page<SupportTicketFragment>()!!.requireView().findViewById(R.id.ticketRecycler), 0)

    private fun chat(sheet: Dialog) = sheet.findViewById<RecyclerView>(R.id.recycler_ticket_bottom).adapter as adapters.SupportChatAdapter

    private fun text(dialog: Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    /**
     * Returns the live JSON object of a ticket in the api's record for 100001, so edits made
     * through it are seen by the api. Throws NoSuchElementException when no ticket has that id.
     */
    private fun ticket(id: String) = api.customer("100001").getAsJsonArray("tickets").map { it.asJsonObject }.first { it["ticketId"].asString == id }

    /**
     * Returns null while the active page has no view, which lets waits poll this value safely.
     */
    private fun activeIds() = page<SupportTicketFragment>()?.closedTicketAdapter?.items?.map { it.ticketId }

    @Test
    fun supportTabShowsActiveAndClosedTicketsInTwoTabs() {
        openSupport()
        val tabs = support.requireView().findViewById<TabLayout>(R.id.supportTabLayout)
        // Customer 100001 is seeded with one active ticket, 3001, and one closed ticket, 2990.
        assertEquals(listOf("Active", "Closed"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(View.GONE, page<SupportTicketFragment>()!!.requireView().findViewById<View>(R.id.emptyText).visibility)
        assertEquals(listOf("3001"), activeIds())
        assertEquals(listOf("2990"), closedTab().closedTicketAdapter.items.map { it.ticketId })
    }

    @Test
    fun withoutTicketsBothTabsShowTheirEmptyState() {
        openSupport("100002", "9800000002")
        assertEquals(View.VISIBLE, page<SupportTicketFragment>()!!.requireView().findViewById<View>(R.id.emptyText).visibility)
        assertEquals(View.VISIBLE, closedTab().requireView().findViewById<View>(R.id.closedTicketEmptyLayout).visibility)
    }

    @Test
    fun openingAnActiveTicketShowsItsConversation() {
        openSupport()
        val sheet = openActiveTicket()
        assertEquals("Ticket No. 3001", text(sheet, R.id.tv_ticket_id))
        assertEquals("Slow speed in the evening", text(sheet, R.id.tv_ticket_des))
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.cons_chat).visibility)
        // The opening message of ticket 3001 is the only chat item, and it is labelled You.
        assertEquals(listOf("You"), chat(sheet).items.map { it.supportStaff })
    }

    @Test
    fun aReplyAppearsAsYouInTheConversation() {
        openSupport()
        val sheet = openActiveTicket()
        sheet.findViewById<EditText>(R.id.edt_chat).setText("Still slow tonight")
        sheet.findViewById<Button>(R.id.btn_send_chat).performClick()
        // A sent reply grows the chat from 1 item to 2 and clears the input. It also adds a second
        // detail entry to the stored ticket.
        waitFor { chat(sheet).itemCount == 2 }
        assertEquals("You" to "Still slow tonight", chat(sheet).items[1].let { it.supportStaff to it.updates })
        assertEquals("", sheet.findViewById<EditText>(R.id.edt_chat).text.toString())
        assertEquals(2, ticket("3001").getAsJsonArray("detail").size())
    }

    @Test
    fun anEmptyReplyIsRejected() {
        openSupport()
        // Sending with no text is refused before anything reaches the server: the message dialog
        // shows and the stored ticket keeps its single detail entry.
        openActiveTicket().findViewById<Button>(R.id.btn_send_chat).performClick()
        assertEquals("Please describe in brief about issue.", message())
        assertEquals(1, ticket("3001").getAsJsonArray("detail").size())
    }

    @Test
    fun aReplyTheServerRefusesShowsItsMessage() {
        openSupport()
        val sheet = openActiveTicket()
        // The stored ticket is marked closed after its sheet opened, so the reply is refused by
        // the server. The server's message is shown and the chat keeps one item.
        ticket("3001").addProperty("ticketStatus", "Closed")
        sheet.findViewById<EditText>(R.id.edt_chat).setText("Hello?")
        sheet.findViewById<Button>(R.id.btn_send_chat).performClick()
        waitForMessage("This ticket is closed.")
        assertEquals(1, chat(sheet).itemCount)
    }

    @Test
    fun aNudgeShowsTheServerMessageAndMarksTheTicketNudged() {
        openSupport()
        val nudge = openActiveTicket().findViewById<Button>(R.id.btn_nudge)
        assertEquals("Nudge", nudge.text.toString())
        // A nudge shows a success text naming the ticket, relabels the button Nudged and disables
        // it, and sets isNudged on the stored ticket.
        nudge.performClick()
        waitForSuccess("We have been nudged about ticket 3001. Our team will get back to you soon.")
        assertEquals("Nudged", nudge.text.toString())
        assertFalse(nudge.isEnabled)
        assertEquals(true, ticket("3001")["isNudged"].asBoolean)
    }

    @Test
    fun anotherTicketOpenedAfterANudgeCanStillBeNudged() {
        val tickets = api.customer("100001").getAsJsonArray("tickets")
        // A deep copy of ticket 3001 is added as 3002 before the tab opens, so changing the copy's
        // id leaves 3001 intact and two active tickets are listed. The second sheet's nudge button
        // must start out enabled even after the first ticket was nudged.
        tickets.add(tickets[0].asJsonObject.deepCopy().apply { addProperty("ticketId", "3002") })
        openSupport()
        openActiveTicket().findViewById<Button>(R.id.btn_nudge).performClick()
        waitForSuccess("We have been nudged about ticket 3001. Our team will get back to you soon.")
        val nudge = openRow(page<SupportTicketFragment>()!!.requireView().findViewById(R.id.ticketRecycler), 1).findViewById<Button>(R.id.btn_nudge)
        assertEquals("Nudge", nudge.text.toString())
        assertTrue(nudge.isEnabled)
        nudge.performClick()
        waitForSuccess("We have been nudged about ticket 3002. Our team will get back to you soon.")
        assertEquals("Nudged", nudge.text.toString())
    }

    @Test
    fun aClosedTicketShowsItsConversation() {
        openSupport()
        val sheet = openRow(closedTab().requireView().findViewById(R.id.closedTicketRecyclerView), 0)
        assertEquals("Ticket No. 2990", text(sheet, R.id.tv_ticket_id))
        // A closed ticket hides the reply area. Its conversation lists the customer's message
        // followed by the support reply.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.cons_chat).visibility)
        assertEquals(listOf("You", "Sita (Support)"), chat(sheet).items.map { it.supportStaff })
    }

    /** Opens AddTicketActivity from the support tab's button and shows its tab at position. */
    private fun openAddTicket(position: Int, customerId: String = "100001", mobile: String = "9800000001"): AddTicketFragment {
        openSupport(customerId, mobile)
        support.requireView().findViewById<View>(R.id.addTicketButton).performClick()
        // The add button's recorded intent is used to build AddTicketActivity through open, so
        // teardown destroys that screen as well.
        val screen = open(AddTicketActivity::class.java, started(support.requireActivity())!!)
        screen.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(position, false)
        lateinit var form: AddTicketFragment
        // Each tab's AddTicketFragment carries its position in the tabPos argument. The wait picks
        // the fragment for the requested tab once its view exists.
        waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<AddTicketFragment>()
                .firstOrNull { it.requireArguments().getInt("tabPos") == position && it.view != null }?.also { form = it } != null
        }
        return form
    }

    /** Describes the problem and submits the form; the support tab then lists the new ticket. */
    private fun submit(form: AddTicketFragment, description: String) {
        form.requireView().findViewById<EditText>(R.id.descriptionEditText).setText(description)
        form.requireView().findViewById<Button>(R.id.submitButton).performClick()
        // Returns once the success dialog shows, so callers can then poll the refreshed list.
        waitForSuccess("Ticket Added Successfully")
    }

    @Test
    fun aFiledTicketShowsInTheList() {
        val form = openAddTicket(0)
        val service = form.requireView().findViewById<EditText>(R.id.fixed_number)
        // The service field is filled asynchronously with the first service. The sheet then picks
        // the second one, so the filed ticket carries service 5002.
        waitFor { service.text.toString() == "Fiber Internet" }
        switchToTheSecondService(service)
        submit(form, "Router keeps rebooting")
        // The active list grows from 1 ticket to 2, and the new ticket sits at index 1.
        waitFor { activeIds()?.size == 2 }
        val filed = page<SupportTicketFragment>()!!.closedTicketAdapter.items[1]
        assertEquals(listOf("Router keeps rebooting", "5002"), listOf(filed.taskDescr, filed.serviceId.toString()))
    }

    @Test
    fun aTvTicketIsFiledAgainstThePickedBox() {
        val form = openAddTicket(1, "100002", "9800000002")
        val field = form.requireView().findViewById<EditText>(R.id.fixed_number)
        // Customer 100002's box field shows the alias and the MAC address on two lines. Switch is
        // pressed without picking another row, and the filed ticket goes to service 7001.
        waitFor { field.text.toString() == "Living Room\nA4:5E:60:11:22:33" }
        field.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("Select Alias Name", text(sheet, R.id.tv_switch_user))
        sheet.findViewById<Button>(R.id.switch_button).performClick()
        submit(form, "No picture")
        // Customer 100002 starts with no tickets, so the filed one is the only row.
        waitFor { activeIds()?.size == 1 }
        val filed = page<SupportTicketFragment>()!!.closedTicketAdapter.items[0]
        assertEquals(listOf("ViaTV", "7001", "No picture"), listOf(filed.supportType, filed.serviceId.toString(), filed.taskDescr))
    }

    @Test
    fun anEmptyDescriptionIsRejected() {
        val form = openAddTicket(0)
        // Waiting for the service field to fill makes sure the refusal comes from the empty
        // description. The stored ticket count stays at the seeded 2.
        waitFor { form.requireView().findViewById<EditText>(R.id.fixed_number).text.isNotEmpty() }
        form.requireView().findViewById<Button>(R.id.submitButton).performClick()
        assertEquals("Please describe your problem", form.requireView().findViewById<EditText>(R.id.descriptionEditText).error.toString())
        assertEquals(2, api.customer("100001").getAsJsonArray("tickets").size())
    }

    @Test
    fun aCustomerWithoutServicesGetsTheTicketForm() {
        val form = openAddTicket(0, "100003", "9800000003")
        // For a customer with no services, the form counts as usable once the submit button has a
        // click listener.
        waitFor { form.requireView().findViewById<Button>(R.id.submitButton).hasOnClickListeners() }
    }

    @Test
    fun theTvTabWithoutABoxSaysNoViaTvIsConnected() {
        val form = openAddTicket(1)
        // Customer 100001 has no box, so the second tab shows this message and the no-connection
        // layout.
        waitForMessage("You don't have any ViaTV connected")
        assertEquals(View.VISIBLE, form.requireView().findViewById<View>(R.id.noConnectionParentLayout).visibility)
    }
}

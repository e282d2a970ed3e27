/*
 * Opens NotificationActivity for a signed-in customer and checks how its two adapters split the
 * customer's notifications into a latest list and an earlier list. It also checks what the section
 * titles and the empty layout show, and where a notification's link leads. The data comes from the
 * notifications array in api.customer(...), which a test can extend before a swipe refresh reloads
 * it.
 */
package com.app.vianet.ui

import android.view.View
import android.widget.TextView
import com.app.vianet.R
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

/** Notifications: latest and earlier lists, pull to refresh, the empty state, a notification's link. */
class NotificationTest : ScreenSupport() {
    private lateinit var screen: NotificationActivity

    private fun openNotifications(customerId: String = "100001", mobile: String = "9800000001") {
        signIn(customerId, mobile)
        // Only the customer id varies between tests; the empty string and KTM are passed unchanged
        // every time.
        screen = open(NotificationActivity::class.java, NotificationActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), customerId, "", "KTM"))
    }

    private fun titles(adapter: adapters.NotificationAdapter) = adapter.items.map { it.title }
    private fun visibility(id: Int) = screen.findViewById<View>(id).visibility

    @Test
    fun latestAndEarlierNotificationsAreListedAndRefreshed() {
        openNotifications()
        waitFor { screen.latestAdapter.items.isNotEmpty() }
        assertEquals(listOf("Faster plans this month"), titles(screen.latestAdapter))
        assertEquals(listOf("Scheduled maintenance"), titles(screen.earlierAdapter))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(R.id.tvLatestTitle, R.id.tvEarlierTitle, R.id.layoutEmptyNotifications).map { visibility(it) })
        // Dating the new item today places it in the latest list, so the refresh grows that list
        // from 1 to 2 and adds it after the existing item.
        api.customer("100001").getAsJsonArray("notifications").add(JsonParser.parseString(
            """{"id": 9, "notification_id": 9, "title": "Bill ready", "description": "Your bill is ready.", "category": "Billing", "type": "info",
               "image": "", "link": "", "created_at": "${LocalDate.now()}", "updated_at": "${LocalDate.now()}"}"""))
        refresh(screen.findViewById(R.id.swipeRefreshNotifications))
        waitFor { screen.latestAdapter.items.size == 2 }
        assertEquals(listOf("Faster plans this month", "Bill ready"), titles(screen.latestAdapter))
    }

    @Test
    fun aNotificationsLinkOpensItsWebPage() {
        openNotifications()
        waitFor { screen.latestAdapter.items.isNotEmpty() }
        val link = row(screen.findViewById(R.id.rvLatestNotifications), 0).findViewById<TextView>(R.id.notificationLink)
        assertEquals("Click here for more details", link.text.toString())
        val earlierRow = row(screen.findViewById(R.id.rvEarlierNotifications), 0)
        // The earlier item has no link, so its link view is hidden.
        assertEquals(View.GONE, earlierRow.findViewById<View>(R.id.notificationLink).visibility)
        link.performClick()
        val page = started(screen)!!
        // The class name and the loadUrl extra are compared as one pair, so both must match.
        assertEquals(WebViewActivity::class.java.name to "https://www.isp.example/offers/", page.component!!.className to page.getStringExtra("loadUrl"))
    }

    @Test
    fun withoutNotificationsTheEmptyStateShows() {
        // Customer 100002 has no notifications, so both titles hide and only the empty layout
        // shows.
        openNotifications("100002", "9800000002")
        waitFor { visibility(R.id.layoutEmptyNotifications) == View.VISIBLE }
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.tvLatestTitle, R.id.tvEarlierTitle).map { visibility(it) })
    }
}

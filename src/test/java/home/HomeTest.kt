/*
 * Robolectric tests drive the home activity after a customer held by the test `api` has been
 * signed in. They check the screen through its views, dialogs, toasts and started intents, and
 * through what reached the app's database and the `api`'s customer JSON. Every test starts with
 * `open` or `launch`, which set the shared `home` field the other helpers read. Many tests edit
 * the `api`'s JSON before opening, so the first reply already carries a state, or after opening,
 * so only the next reply changes. `waitFor` then polls until the screen catches up.
 */
package home

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.Navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.DialogHolder
import com.app.vianet.db.VianetCustomerDatabase
import c3.PreferenceProvider
import com.app.vianet.MainActivity
import com.app.vianet.R
import com.app.vianet.ui.ScreenSupport
import com.app.vianet.ui.WebViewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.greenrobot.eventbus.EventBus
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The home screen against the API stand-in: header, dashboard cards and their actions, service switch, side menu. */
class HomeTest : ScreenSupport() {
    /**
     * Assigned only by `launch`. Every helper that reads views goes through it, so calling one
     * before `open` or `launch` throws for an uninitialized lateinit property.
     */
    private lateinit var home: MainActivity

    /**
     * Defaults to customer 100001. Tests that need a customer whose service list starts empty pass
     * 100003 and its mobile number.
     */
    private fun open(customerId: String = "100001", mobile: String = "9800000001"): MainActivity {
        signIn(customerId, mobile)
        return launch()
    }

    /**
     * Split from `open` so a test can relaunch the screen for the user already signed in, as the
     * dashboard test does after stopping the `api`. Waiting for a non-empty `tv_name` ensures the
     * header's user data is bound before any assertion.
     */
    private fun launch(): MainActivity {
        home = open(MainActivity::class.java, MainActivity.createIntent(RuntimeEnvironment.getApplication(), 0))
        waitFor { home.findViewById<TextView>(R.id.tv_name).text.isNotEmpty() }
        return home
    }

    /**
     * Returns the live object the `api` serves, not a copy. Changing it with `addProperty` changes
     * what the app gets on its next request, and the tests also read it to see what the app sent.
     */
    private fun service(customerId: String = "100001", index: Int = 0): JsonObject =
        api.customer(customerId).getAsJsonArray("services")[index].asJsonObject

    /**
     * Texts of whichever dialog was shown last. This throws if no dialog has been shown yet,
     * because of the `!!` on its window.
     */
    private fun dialogTexts() = ShadowDialog.getLatestDialog().window!!.decorView.texts()

    /** The dashboard's card of that type, laid out, once a reply holding it is shown. */
    private fun card(type: String, holds: String = ""): View {
        // The recycler is measured and laid out on every poll, because a RecyclerView binds no
        // view holders without a layout pass. The 20000-pixel height lets every card be bound at
        // once, so a card low in the list is found too.
        val recycler = home.findViewById<RecyclerView>(R.id.dashboardRecycler)
        var found: View? = null
        waitFor {
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            recycler.layout(0, 0, 1080, 20000)
            val adapter = recycler.adapter as adapters.DashboardAdapter
            // `indexOfFirst` gives -1 while no item of the type has arrived, and the lookup below
            // is retried on the next poll.
            val position = adapter.items.indexOfFirst { it.type == type }
            found = recycler.findViewHolderForAdapterPosition(position)?.itemView
            // With the default empty `holds`, the card only has to exist. Otherwise one of its
            // texts must contain `holds`, so a test can wait for a changed value, e.g. "300 GB of
            // 500 GB used" after a refresh.
            found?.texts()?.any { it.contains(holds) } == true || (found != null && holds.isEmpty())
        }
        return found!!
    }

    /**
     * Hands the swipe-refresh layout to the inherited `refresh(view)` overload.
     */
    private fun refresh() = refresh(home.findViewById(R.id.swipeRefresh))

    /**
     * The menu is taken as the latest dialog right after the tap, so it must be read before
     * anything else opens a dialog.
     */
    private fun menu(): Dialog {
        home.findViewById<View>(R.id.img_menu).performClick()
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Taps a help icon and waits for the sheet it opened to show the title. The sheet is taken at the tap: a loading
     * dialog the dashboard opens meanwhile would be the latest dialog by the time the tooltips arrive.
     */
    private fun tooltip(icon: View, title: String) {
        icon.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // The safe call lets the wait keep polling while the sheet has no title view yet.
        waitFor { sheet.findViewById<TextView>(R.id.tv_tooltip_title)?.text == title }
    }

    /** The Firebase token can't be had here, so the login MainActivity starts with it is made as it would be. */
    private fun loginAgain() = androidx.lifecycle.ViewModelProvider(home).get(app.viewmodel.MainViewModel::class.java)
        .login(com.app.vianet.data.request.LoginOtpDataRequest("Android", "100003", null, "1", "token", "35", "id", "model"))

    /**
     * Used to check what the app persisted: the dashboard, the user and its services, and the
     * cleared user after logout.
     */
    private fun database() = VianetCustomerDatabase.getInstance(RuntimeEnvironment.getApplication())

    /**
     * `nextStartedActivity` removes the intent it returns, so each call yields the next started
     * screen, and null once none is left.
     */
    private fun started(): Intent = shadowOf(home).nextStartedActivity

    @Test
    fun homeShowsTheUserTheServiceAndTheTabs() {
        open()
        assertEquals("Sita Sharma (100001)", home.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("Service Name: Fiber Internet", home.findViewById<TextView>(R.id.tv_service_name).text.toString())
        val nav = home.findViewById<BottomNavigationView>(R.id.bottom_nav)
        // The tab titles must appear in this order, read item by item from the bottom navigation
        // menu.
        assertEquals(listOf("Home", "Support", "Billing", "Router", "Chat"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        // The floating support button and the Billing tab are both checked through the nav
        // controller's current destination.
        home.findViewById<View>(R.id.fab_support).performClick()
        assertEquals(R.id.navigation_support, findNavController(home, R.id.nav_host_fragment).currentDestination!!.id)
        nav.selectedItemId = R.id.billing
        assertEquals(R.id.navigation_bill, findNavController(home, R.id.nav_host_fragment).currentDestination!!.id)
    }

    @Test
    fun aStoredUserWithoutServicesLogsInAgain() {
        open("100003", "9800000003")
        // The service is added after the screen opened, so only the second login's reply carries
        // it. `deepCopy` keeps customer 100001's service object separate from the new one.
        api.customer("100003").getAsJsonArray("services").add(service().deepCopy())
        loginAgain()
        // Passes only if that login reply is used to refill the header.
        waitFor { home.findViewById<TextView>(R.id.tv_service_name).text.toString() == "Service Name: Fiber Internet" }
        card("serviceDetails", "Fiber 100 Mbps")
    }

    @Test
    fun dashboardShowsTheStoredThenTheLoadedCardsAndRefreshes() {
        open()
        // The service card must hold both the router status and the package name.
        assertTrue(card("serviceDetails", "Router: Online").texts().contains("Fiber 100 Mbps"))
        card("customerGraph", "120 GB")
        card("TicketInfo", "Ticket No. 3001")
        // This raises `usedGb` on the `api` only, so the card changes only after `refresh` fetches
        // a new reply.
        service().addProperty("usedGb", 300)
        refresh()
        card("serviceDetails", "300 GB of 500 GB used")
        // The new text must also reach the stored dashboard, which is what the relaunch below
        // depends on.
        waitFor { database().getDashboardDao().loadDashboard()?.response?.get(0)?.serviceDetails?.progressbarsection?.text == "300 GB of 500 GB used" }
        // With the `api` stopped, the relaunched screen can only show the dashboard it stored.
        api.stop()
        launch()
        card("serviceDetails", "300 GB of 500 GB used")
    }

    @Test
    fun switchingTheServiceStoresItAndReloadsTheDashboard() {
        open()
        home.findViewById<View>(R.id.linear_menu).performClick()
        // Tapping switch on the service already in use only shows a toast.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.switch_button).performClick()
        assertEquals("You are already in this service", ShadowToast.getTextOfLatestToast())
        // Inherited helper, given the header view that opens the service picker.
        switchToTheSecondService(home.findViewById(R.id.linear_menu))
        card("serviceDetails", "Fiber 50 Mbps")
        // After switching, the stored user's first service is the one with id 5002.
        assertEquals(5002, database().getUserDao().loadUsers()[0].services!![0].id)
    }

    @Test
    fun switchOnTheCurrentServiceAfterASwitchSaysSo() {
        open()
        switchToTheSecondService(home.findViewById(R.id.linear_menu))
        home.findViewById<View>(R.id.linear_menu).performClick()
        // After a switch, the "already in this service" check must compare against the newly
        // chosen service, not the first one.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.switch_button).performClick()
        assertEquals("You are already in this service", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sideMenuShowsUserInfoAndKycAndOpensItsEntries() {
        open()
        val menu = menu()
        // Reward points arrive with a reply, so they are waited for. The other menu fields are
        // read once they are there.
        waitFor { menu.findViewById<TextView>(R.id.tv_reward_points).text == "Reward Points: 120" }
        assertEquals("Reward Service: 1", menu.findViewById<TextView>(R.id.tv_reward_service).text.toString())
        assertEquals("Your KYC is Verified", menu.findViewById<TextView>(R.id.tv_kyc).text.toString())
        assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.btn_view_kyc).visibility)
        // The KYC help icon in the menu opens a sheet titled "KYC".
        tooltip(menu.findViewById(R.id.img_help_feather), "KYC")
        menu.findViewById<View>(R.id.tv_feedback).performClick()
        assertEquals("com.app.vianet.ui.SendUsFeedBackActivity", started().component!!.className)
        menu.findViewById<View>(R.id.tv_personal_details).performClick()
        assertEquals("com.app.vianet.ui.PersonalDetailsActivity", started().component!!.className)
    }

    @Test
    fun anotherCustomerSeesTheirTvBoxAndKycState() {
        open("100002", "9800000002")
        // Customer 100002's dashboard has a TV list card. Tapping its first row opens the TV
        // subscription screen.
        val tv = card("iptvList", "ViaTV Basic").findViewById<RecyclerView>(R.id.recycler_list)
        tv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("com.app.vianet.ui.MyTVSubscriptionActivity", started().component!!.className)
        // The expired-message card has no required text. Tapping it switches to the billing tab.
        card("expiredMessage").performClick()
        assertEquals(R.id.navigation_bill, findNavController(home, R.id.nav_host_fragment).currentDestination!!.id)
        val menu = menu()
        // For this customer the KYC text says it was not submitted, and the update button is
        // shown.
        waitFor { menu.findViewById<TextView>(R.id.tv_kyc).text == "KYC not submitted yet" }
        assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.btn_update_kyc).visibility)
    }

    @Test
    fun gatedEntriesShowTheMessageWithoutAService() {
        open("100003", "9800000003")
        val menu = menu()
        waitFor { menu.findViewById<TextView>(R.id.tv_kyc).text == "Your KYC is being verified..." }
        menu.findViewById<View>(R.id.tv_packages).performClick()
        // Without a service, the packages entry shows the unavailable message in a dialog instead
        // of opening a screen.
        assertTrue(dialogTexts().contains("This Service is Currently Unavailable. You can use this service after your internet connection is active"))
        // Nothing was started, since the queue of started intents is empty.
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }

    @Test
    fun aCustomerWithoutServicesSeesTheDashboardLoaderClose() {
        open("100003", "9800000003")
        // Comparing with `== false` keeps waiting while no loading dialog exists (null). The wait
        // passes only once one was created and then closed.
        waitFor { DialogHolder.getLoadingDialog()?.isShowing == false }
    }

    @Test
    fun aLoginResultWithoutServicesHidesTheTabs() {
        open("100003", "9800000003")
        loginAgain()
        // A login reply without services hides the bottom tabs.
        waitFor { home.findViewById<View>(R.id.bottom_nav).visibility == View.GONE }
    }

    @Test
    fun logoutClearsTheUserAndReturnsToTheLandingScreen() {
        open()
        menu().findViewById<View>(R.id.btnLogout).performClick()
        assertEquals("com.app.vianet.ui.MainScreenActivity", started().component!!.className)
        // Logout resets the stored router type to "nodata".
        assertEquals("nodata", PreferenceProvider.getRouterType())
        // The stored user is removed off the main thread, so its absence is waited for.
        waitFor { database().getUserDao().loadUsers().isEmpty() }
    }

    @Test
    fun speedBoostChangesTheSpeed() {
        open()
        card("serviceDetails", "Speed: 100 Mbps").findViewById<View>(R.id.btn_speed_boost).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // Row 1 of the speed list is the one that leads to 200 Mbps in the message below.
        row(sheet.findViewById(R.id.recycler_service), 1).performClick()
        sheet.findViewById<View>(R.id.switch_button).performClick()
        // The result message comes in a new dialog, read through `dialogTexts`.
        waitFor { dialogTexts().contains("Your internet speed has been changed to 200 Mbps.") }
        // The card must then show the new speed.
        card("serviceDetails", "Speed: 200 Mbps")
    }

    @Test
    fun theSpeedSheetChangesNothingUntilASpeedIsPicked() {
        open()
        card("serviceDetails", "Speed: 100 Mbps").findViewById<View>(R.id.btn_speed_boost).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // With no speed picked, tapping change keeps the sheet open.
        sheet.findViewById<View>(R.id.switch_button).performClick()
        assertTrue(sheet.isShowing)
        row(sheet.findViewById(R.id.recycler_service), 1).performClick()
        sheet.findViewById<View>(R.id.switch_button).performClick()
        waitFor { dialogTexts().contains("Your internet speed has been changed to 200 Mbps.") }
        // The change must have reached the `api`'s service, not only the screen.
        assertEquals("200 Mbps", service().get("speed").asString)
    }

    @Test
    fun hsqChangeAsksFirstThenChangesIt() {
        open()
        card("serviceDetails", "High speed quota: on").findViewById<View>(R.id.btn_hsq).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        // A confirmation dialog comes before any change is made.
        assertEquals("Your router will restart automatically", confirm.findViewById<TextView>(R.id.tv_alert_desc).text.toString())
        confirm.findViewById<View>(R.id.tv_yes_alert).performClick()
        card("serviceDetails", "High speed quota: off")
        // Turning the quota off is sent as "no" in the service's `datacontrol`.
        assertEquals("no", service().get("datacontrol").asString)
    }

    @Test
    fun aDisabledServiceIsEnabledAfterConfirming() {
        // The status is set before opening, so the first dashboard reply already shows the service
        // as disabled.
        service().addProperty("status", "Disabled")
        open()
        card("serviceDetails", "Disabled").findViewById<View>(R.id.btn_enable).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes_alert).performClick()
        card("serviceDetails", "Active")
        assertEquals("Active", service().get("status").asString)
    }

    @Test
    fun aDismissedMessageStaysAway() {
        open()
        card("rewardMessage", "120 reward points").findViewById<View>(R.id.img_close_message).performClick()
        // The dismissal must be recorded on the `api`'s service before the refresh. Otherwise the
        // refreshed reply could bring the message back.
        waitFor { service().has("dismissedMessages") }
        refresh()
        card("serviceDetails")
        // The refreshed list must hold no reward-message item at all.
        assertFalse((home.findViewById<RecyclerView>(R.id.dashboardRecycler).adapter as adapters.DashboardAdapter).items.any { it.type == "rewardMessage" })
    }

    @Test
    fun ticketCardRepliesAndNudges() {
        val ticket = api.customer("100001").getAsJsonArray("tickets")[0].asJsonObject
        // Set before opening, so the ticket sheet is built from a reply that carries this flag.
        ticket.addProperty("nudgeStatus", true)
        open()
        card("TicketInfo", "Ticket No. 3001").findViewById<ViewGroup>(R.id.ll_tickets).getChildAt(0).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.btn_send_chat).performClick()
        // Sending with an empty field shows a prompt dialog instead of sending.
        assertTrue(dialogTexts().contains("Please describe in brief about issue."))
        sheet.findViewById<TextView>(R.id.edt_chat).text = "Still slow at night"
        sheet.findViewById<View>(R.id.btn_send_chat).performClick()
        // The field is cleared once the reply was sent, which is the signal waited for.
        waitFor { sheet.findViewById<TextView>(R.id.edt_chat).text.isEmpty() }
        // Both the sheet's list and the ticket's `detail` on the `api` now hold two entries.
        assertEquals(2, sheet.findViewById<RecyclerView>(R.id.recycler_ticket_bottom).adapter!!.itemCount)
        assertEquals(2, ticket.getAsJsonArray("detail").size())
        val nudge = sheet.findViewById<TextView>(R.id.btn_nudge)
        nudge.performClick()
        // The button text turns to "Nudged" after the request, and the `api`'s ticket records
        // `isNudged`.
        waitFor { nudge.text == "Nudged" }
        assertTrue(ticket.get("isNudged").asBoolean)
    }

    @Test
    fun aSecondTicketIsNudgedFromItsOwnSheet() {
        val tickets = api.customer("100001").getAsJsonArray("tickets")
        // A copy of the first ticket with its own id gives the card a second row, opened from row
        // index 1.
        tickets.add(tickets[0].asJsonObject.deepCopy().apply { addProperty("ticketId", "3002") })
        open()
        for ((row, id) in listOf(0 to "3001", 1 to "3002")) {
            card("TicketInfo", "Ticket No. $id").findViewById<ViewGroup>(R.id.ll_tickets).getChildAt(row).performClick()
            val sheet = ShadowDialog.getLatestDialog()
            val nudge = sheet.findViewById<TextView>(R.id.btn_nudge)
            nudge.performClick()
            // Waiting for the loader to close as well ensures the next row is tapped with no
            // loading dialog left open.
            waitFor { nudge.text == "Nudged" && DialogHolder.getLoadingDialog()?.isShowing == false }
            // The sheet is closed so the next row's sheet becomes the latest dialog.
            sheet.findViewById<View>(R.id.img_close_ticket).performClick()
        }
        assertTrue(tickets[2].asJsonObject.get("isNudged").asBoolean)
    }

    @Test
    fun aKycSubmittedWithoutAServiceShowsItBeingVerified() {
        // An empty verified status makes the menu show "KYC not submitted yet".
        api.customer("100003").getAsJsonObject("kyc").addProperty("verified_status", "")
        open("100003", "9800000003")
        val menu = menu()
        waitFor { menu.findViewById<TextView>(R.id.tv_kyc).text == "KYC not submitted yet" }
        // Posting the sticky event updates the open menu's KYC text at once, as the next assertion
        // reads it without waiting.
        EventBus.getDefault().postSticky(d3.KycSubmittedEvent())
        assertEquals("Your KYC is being verified...", menu.findViewById<TextView>(R.id.tv_kyc).text.toString())
        // The handler removes the sticky event, so it is not delivered again.
        assertNull(EventBus.getDefault().getStickyEvent(d3.KycSubmittedEvent::class.java))
    }

    @Test
    fun helpIconsShowTheirTooltips() {
        open()
        // Each help icon opens a tooltip sheet with its own title. The graph card and the service
        // card are checked in turn.
        tooltip(card("customerGraph").findViewById(R.id.img_fup_help), "Fair usage policy")
        tooltip(card("serviceDetails").findViewById(R.id.img_hsq_help), "High speed quota")
    }

    @Test
    fun webPagesOpenInTheWebViewAndChatInMessenger() {
        open()
        menu().findViewById<View>(R.id.tv_contact_us).performClick()
        val contact = started()
        // The web page address travels in the `loadUrl` extra.
        assertEquals("https://www.isp.example/contact/", contact.getStringExtra("loadUrl"))
        val page = open(WebViewActivity::class.java, contact)
        // Opening `WebViewActivity` with that same intent loads the address into its web view.
        assertEquals("https://www.isp.example/contact/", shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        val banner = card("slider").findViewById<ViewPager>(R.id.view_pager_banner)
        // A tap on a banner image opens its page the same way.
        banner.findViewById<View>(R.id.autoImage).performClick()
        assertEquals("https://www.isp.example/refer/", started().getStringExtra("loadUrl"))
        home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.chat
        // The chat tab starts a screen through a data URI rather than `loadUrl`.
        assertEquals("http://m.me/123456789012345", started().data.toString())
    }

    @Test
    fun routerBeforeTheSideMenuOpensTheWifiDetails() {
        open()
        // Before the menu has loaded a router type, the router tab opens the Wi-Fi details screen.
        home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.store
        assertEquals("com.app.vianet.ui.WifiDetailsActivity", started().component!!.className)
    }

    @Test
    fun routerSettingsFollowTheStoredRouterType() {
        open()
        val nav = home.findViewById<BottomNavigationView>(R.id.bottom_nav)
        // The stored type is read when the tab is tapped, so setting it first selects the PPPoE
        // settings screen.
        PreferenceProvider.setRouterType("PPPOE")
        nav.selectedItemId = R.id.store
        assertEquals("com.app.vianet.ui.PPOEWifiSettingActivity", started().component!!.className)
        val menu = menu()
        // Opening the menu loads the router type and stores "ONT", which replaces the value set
        // above.
        waitFor { PreferenceProvider.getRouterType() == "ONT" }
        menu.findViewById<View>(R.id.tv_router_settings).performClick()
        // The menu's router settings entry then follows the new type.
        assertEquals("com.app.vianet.ui.WifiDetailsActivity", started().component!!.className)
    }
}

/*
 * Fetches the user's support tickets and hands the whole answer, with the user's ids, to a
 * two-page ViewPager2 whose pages split it into active and closed lists. Loading starts when
 * CommonDatabaseViewModel delivers the stored user, and again whenever a RefreshEvent arrives.
 * Both paths go through loadTickets, which needs the user to be set. Each ticket answer calls
 * TicketTabsAdapter.show, which replaces both pages with new fragments that carry the new
 * arguments.
 */
package com.app.vianet.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.payment.CloseTicketFragment
import app.payment.SupportTicketFragment
import app.ui.DialogUtils
import app.ui2.BaseFragment
import app.viewmodel.CommonDatabaseViewModel
import app.viewmodel.SupportViewModel
import com.app.vianet.R
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.response.LoginDataResponse
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import events.RefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The support tab (navigation_support): loads the user's tickets (tickets/view) and shows the active
 * and the closed ones in two tabs, SupportTicketFragment and CloseTicketFragment, each given the
 * tickets and the user's ids as arguments. The add button opens AddTicketActivity; a filed ticket
 * (RefreshEvent) loads the list again.
 */
class SupportFragment : BaseFragment() {

    private val supportViewModel: SupportViewModel by viewModel()
    private val databaseViewModel: CommonDatabaseViewModel by viewModel()
    private var user: LoginDataResponse.User? = null
    /**
     * Created in onViewCreated before any observer can call show on it.
     */
    private lateinit var tabs: TicketTabsAdapter

    override fun getLayoutId(): Int = R.layout.fragment_support

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = ViewCompat.requireViewById<ViewPager2>(view, R.id.supportViewPager)
        tabs = TicketTabsAdapter(this)
        pager.adapter = tabs
        TabLayoutMediator(ViewCompat.requireViewById<TabLayout>(view, R.id.supportTabLayout), pager) { tab, position ->
            tab.text = if (position == 0) "Active" else "Closed"
        }.attach()
        ViewCompat.requireViewById<View>(view, R.id.addTicketButton).setOnClickListener {
            startActivity(AddTicketActivity.launcher.createIntent(requireContext()))
        }
        databaseViewModel.userLiveData.observe(viewLifecycleOwner) { user ->
            if (user != null) {
                this.user = user
                loadTickets()
            }
        }
        supportViewModel.supportTicketLiveData.observe(viewLifecycleOwner) { response ->
            DialogUtils.dismissLoadingDialog()
            // An answer that arrives before the user is known is dropped.
            val user = this.user ?: return@observe
            tabs.show(Bundle().apply {
                putParcelable("tickets", response.response.tickets)
                putString("userId", user.userId)
                putString("customerId", user.customerId)
                // This is the first service, the same one loadTickets asked for.
                putString("servicesId", user.services?.firstOrNull()?.id.toString())
            })
        }
        supportViewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            if (error == null) return@observe
            DialogUtils.dismissLoadingDialog()
            // A 401 clears stored data and returns to the main screen with the server's message.
            if (error.statusCode == 401) {
                databaseViewModel.clearData()
                startActivity(MainScreenActivity.launcher.newIntent(requireActivity(), true, error.message[0]))
            } else {
                DialogUtils.showMessageDialogFromFragment(this, error.message[0])
            }
        }
        databaseViewModel.fetchUser()
    }

    private fun loadTickets() {
        // Without a user, nothing is requested; otherwise the loading dialog is dismissed by the
        // ticket observer or the error observer.
        val user = user ?: return
        DialogUtils.showLoadingFromFragment(this)
        supportViewModel.supportTicketList(CustomerIdRequest(user.customerId, user.userId, user.services?.firstOrNull()?.id.toString()))
    }

    override fun onStart() {
        super.onStart()
        // The fragment is registered only while started, but the sticky subscription below still
        // delivers an event posted while it was stopped as soon as onStart registers again.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /** Posted sticky by AddTicketFragment while this tab is stopped under AddTicketActivity. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: RefreshEvent) {
        // Removing the event stops the next onStart from reloading for the same event.
        EventBus.getDefault().removeStickyEvent(event)
        loadTickets()
    }

    /** Tab 0 the active tickets, tab 1 the closed ones; each new answer replaces both pages. */
    private class TicketTabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        private var args: Bundle? = null
        private var generation = 0L

        fun show(args: Bundle) {
            this.args = args
            // A new generation gives both pages new ids, so the adapter discards the old fragments
            // and builds new ones with these arguments.
            generation++
            notifyDataSetChanged()
        }

        /**
         * There are no pages until the first answer arrives.
         */
        override fun getItemCount(): Int = if (args == null) 0 else 2

        /**
         * For generation 3 the ids are 6 and 7; containsItem accepts them (7 / 2 = 3) and rejects
         * generation 2's ids, 4 and 5.
         */
        override fun getItemId(position: Int): Long = generation * 2 + position

        override fun containsItem(itemId: Long): Boolean = args != null && itemId / 2 == generation

        /**
         * Each page gets its own copy of the arguments. createFragment is only reached once args
         * is set, since the page count is 0 before that.
         */
        override fun createFragment(position: Int): Fragment =
            (if (position == 0) SupportTicketFragment() else CloseTicketFragment()).apply { arguments = Bundle(args) }
    }
}

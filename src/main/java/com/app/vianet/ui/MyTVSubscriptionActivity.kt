/*
 * Shows the TV boxes of one of the user's services and lets the user rename a box or cancel a
 * pending order, all through IptvServiceViewModel. The stored user comes from
 * CommonDatabaseViewModel, and its arrival loads the first service. Later loads come from the
 * service sheet, pull-to-refresh and a saved alias; each goes through load, which remembers the
 * current service. Renaming takes two requests: onAliasSelected asks for the offered names, and
 * the answer opens a sheet whose Save button sends the choice. Cancelling keeps the request in
 * cancelOrder until the confirmation dialog answers with an EventBus DialogYesClicked event, so
 * the activity stays registered on the bus from onCreate to onDestroy.
 */
package com.app.vianet.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapters.IptvDetailsAdapter
import adapters.SingleSelectAdapter
import app.ui.DialogUtils
import app.ui2.BaseActivity
import app.ui2.RecyclerViewKt
import app.viewmodel.CommonDatabaseViewModel
import app.viewmodel.IptvServiceViewModel
import com.app.vianet.MainActivity
import com.app.vianet.R
import com.app.vianet.data.request.CancelIptvOrderRequest
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.request.DialogYesClicked
import com.app.vianet.data.request.SaveAliasRequest
import com.app.vianet.data.response.LoginDataResponse
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * My TV subscriptions (side menu's Subscription, the dashboard's TV row, and IPTVPackageActivity after an order): the
 * TV boxes of the chosen service (services/viatv/getIptvList) in IptvDetailsAdapter. A box's edit icon renames it with
 * one of the alias names the server offers (services/viatv/aliasList, then services/viatv/saveAlias); a pending
 * order's task entry cancels that order (packages/iptvPackageCancel) once confirmed.
 */
class MyTVSubscriptionActivity : BaseActivity(), IptvDetailsAdapter.IptvItemClickListener,
    SingleSelectAdapter.OnItemClickListener {

    private val iptvViewModel: IptvServiceViewModel by viewModel()
    private val databaseViewModel: CommonDatabaseViewModel by viewModel()
    /**
     * Passing this makes the activity the adapter's listener, so taps on a box arrive in
     * onAliasSelected and onTaskSelected.
     */
    private val boxAdapter = IptvDetailsAdapter(this)
    /**
     * Null until the database answers; each action that needs the customer or user id returns
     * early while it is null.
     */
    private var user: LoginDataResponse.User? = null
    private var service: LoginDataResponse.User.Service? = null
    private var aliasAdapter: SingleSelectAdapter? = null
    /**
     * boxId and alias hold the tapped box between onAliasSelected and the aliasResponse that opens
     * the sheet.
     */
    private var boxId = ""
    private var alias = ""
    /**
     * Holds the cancel request between showing the confirmation dialog and receiving its
     * DialogYesClicked event; it is cleared once the request is sent.
     */
    private var cancelOrder: CancelIptvOrderRequest? = null

    override fun getLayoutResId(): Int = R.layout.activity_my_tv_subscription

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        findViewById<View>(R.id.iv_back_tv).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.tv_tv_service).setOnClickListener {
            // A null button text keeps the layout's label; the chosen service goes to load.
            user?.services?.let { showServiceSheet(this, it, service, null, ::load) }
        }
        findViewById<View>(R.id.btn_add_viatv).setOnClickListener { startActivity((IPTVPackageActivity.Companion as IPTVPackageActivity.Companion).createIntent(this)) }
        val recycler = findViewById<RecyclerView>(R.id.recycler_tv_boxes)
        RecyclerViewKt.`setupRecyclerView$default`(recycler, this, false, 0, 0, 0, 1, 8, null)
        recycler.adapter = boxAdapter
        val refresh = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_tv)
        refresh.setOnRefreshListener {
            // The swipe spinner stops at once because load shows its own loading dialog.
            refresh.isRefreshing = false
            service?.let { load(it) }
        }
        databaseViewModel.userLiveData.observe(this) { user ->
            if (user != null) {
                this.user = user
                // Only the first service loads on start; a user with no services gets no request
                // and an empty list.
                user.services?.firstOrNull()?.let { load(it) }
            }
        }
        iptvViewModel.iptvServicesResponse.observe(this) { response ->
            DialogUtils.dismissLoadingDialog()
            boxAdapter.setItems(response.response)
            // An empty answer shows the no-boxes message in place of the list.
            findViewById<View>(R.id.tv_no_viatv).visibility = if (response.response.isEmpty()) View.VISIBLE else View.GONE
        }
        iptvViewModel.aliasResponse.observe(this) { response ->
            DialogUtils.dismissLoadingDialog()
            showAliases(response.response)
        }
        iptvViewModel.saveAliasResult.observe(this) { response ->
            DialogUtils.dismissLoadingDialog()
            DialogUtils.showMessageDialog(this, response.message[0])
            // Reloads the current service so the new name appears in the list.
            service?.let { load(it) }
        }
        iptvViewModel.errorEvent.observe(this) { error ->
            if (error == null) return@observe
            DialogUtils.dismissLoadingDialog()
            // A 401 ends the session: stored data is cleared and the main screen opens with the
            // server's message.
            if (error.statusCode == 401) {
                databaseViewModel.clearData()
                startActivity(MainScreenActivity.launcher.newIntent(this, true, error.message[0]))
            } else {
                DialogUtils.showMessageDialog(this, error.message[0])
            }
        }
        databaseViewModel.fetchUser()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** Opened after an order, back goes home rather than to the package list. */
    override fun onBackPressed() {
        // This flag is set by createIntent's afterOrder argument.
        if (intent.getBooleanExtra(EXTRA_AFTER_ORDER, false)) {
            startActivity(MainActivity.Companion.createIntent(this, 0))
            finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun load(service: LoginDataResponse.User.Service) {
        // Sets service before sending the request, so a refresh or a saved alias reloads the same
        // service.
        val user = user ?: return
        this.service = service
        findViewById<TextView>(R.id.tv_tv_service).text = service.name + " (" + service.package_name + ")"
        DialogUtils.showLoading(this)
        iptvViewModel.loadIptvServices(CustomerIdRequest(user.customerId, user.userId, service.id.toString()))
    }

    override fun onAliasSelected(billingInfoId: String, aliasName: String) {
        val user = user ?: return
        boxId = billingInfoId
        // Kept for showAliases, which runs only when aliasResponse arrives.
        alias = aliasName
        DialogUtils.showLoading(this)
        iptvViewModel.getAliasDetails(user.customerId)
    }

    /** The alias names offered, the box's own first and chosen; Save sends the chosen one for the box. */
    private fun showAliases(offered: List<String>) {
        val user = user ?: return
        // For example, alias "Hall" with offered ["Room", "Hall", "Study"] gives ["Hall", "Room",
        // "Study"]; the filter removes the duplicate.
        val names = listOf(alias) + offered.filter { it != alias }
        val sheet = BottomSheetDialog(this)
        sheet.setContentView(R.layout.bottom_sheet_alias)
        val aliasAdapter = SingleSelectAdapter(this, 0)
        // Stored so onItemSelected can move the selection inside this sheet; each sheet gets a new
        // adapter.
        this.aliasAdapter = aliasAdapter
        aliasAdapter.setItems(names)
        val recycler = sheet.findViewById<RecyclerView>(R.id.recycler_alias)!!
        RecyclerViewKt.`setupRecyclerView$default`(recycler, this, false, 0, 0, 0, 1, 8, null)
        recycler.adapter = aliasAdapter
        sheet.findViewById<Button>(R.id.btn_save_alias)!!.setOnClickListener {
            sheet.dismiss()
            DialogUtils.showLoading(this)
            // The name is read from names when Save is pressed, so the last row tapped wins.
            iptvViewModel.saveAliasName(SaveAliasRequest(user.customerId, user.userId, boxId, names[aliasAdapter.selectedPosition]))
        }
        sheet.show()
    }

    override fun onItemSelected(position: Int, value: String) {
        // This only moves the tick; nothing is sent until Save.
        aliasAdapter?.setSelectedPosition(position)
    }

    override fun onTaskSelected(billingInfoId: String, taskId: String) {
        val user = user ?: return
        cancelOrder = CancelIptvOrderRequest(user.customerId, billingInfoId, taskId)
        // The CANCEL_ORDER tag comes back as cameFrom, which lets onEvent tell this dialog from
        // other dialogs.
        DialogUtils.showAlertDialog(this, "Cancel Order", "Do you want to cancel this ViaTV order?", CANCEL_ORDER)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DialogYesClicked) {
        val request = cancelOrder
        // Events from other dialogs, a No answer, or a second event after the request was sent all
        // fall through. Clearing cancelOrder first keeps one confirmation to one cancel request.
        if (event.yesClicked && event.cameFrom == CANCEL_ORDER && request != null) {
            cancelOrder = null
            DialogUtils.showLoading(this)
            iptvViewModel.cancelIPTVOrdered(request)
        }
    }

    companion object {
        private const val EXTRA_AFTER_ORDER = "afterOrder"
        private const val CANCEL_ORDER = "cancelIptvOrder"

        fun createIntent(context: Context, afterOrder: Boolean): Intent =
            Intent(context, MyTVSubscriptionActivity::class.java).putExtra(EXTRA_AFTER_ORDER, afterOrder)
    }
}

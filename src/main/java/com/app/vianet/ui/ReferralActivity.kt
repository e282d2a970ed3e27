/*
 * Shows the signed-in user's referrals in a paged list, with status tabs, a duration filter sheet,
 * a banner, claiming and a share tooltip. Every load starts from loginViewModel: refreshLogin
 * fetches the user, onUserLoaded stores the ids and requests page 1, and onReferralsLoaded either
 * replaces the adapter items (page 1) or appends them (later pages). The endless scroll listener
 * asks for the next page while currentPage is below lastPage, and the isLoadingMore flag with its
 * progress row stops requests from overlapping. Status tabs filter allReferrals on the device, and
 * currentStatusFilter keeps that filter in force as later pages arrive.
 */
package com.app.vianet.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.vianet.R
import com.app.vianet.data.request.ClaimReferralRequest
import com.app.vianet.data.request.ReferralRequest
import com.app.vianet.data.response.ErrorDataResponse
import com.app.vianet.data.response.LoginDataResponse
import com.app.vianet.data.response.ReferralResponse
import com.app.vianet.data.response.ToolTipResponse
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui2.ApiResponse
import app.ui2.BaseActivity
import base.setupRecyclerView
import app.util.LogTags
import images.load
import app.ui.AppLog
import app.ui.DialogUtils
import app.ui.HtmlUtils
import app.viewmodel.CommonDatabaseViewModel
import app.viewmodel.ReferralViewModel
import app.viewmodel.ToolTipViewModel
import adapters.ReferralRecyclerViewAdapter
import adapters.SelectableChannelAdapter
import ui.pagination.EndlessScrollListener

class ReferralActivity : BaseActivity(), ReferralRecyclerViewAdapter.OnItemClickListener,
    SelectableChannelAdapter.OnItemSelectListener,
    AppBarLayout.OnOffsetChangedListener {

    private val viewPool = RecyclerView.RecycledViewPool()
    private val loginViewModel by viewModel<CommonDatabaseViewModel>()
    private val referralViewModel by viewModel<ReferralViewModel>()
    private val toolTipViewModel by viewModel<ToolTipViewModel>()
    private lateinit var recyclerViewReferral: RecyclerView
    private lateinit var referralRecyclerViewAdapter: ReferralRecyclerViewAdapter
    /**
     * True from the moment a next-page request is sent until its response or an error arrives;
     * while true, the scroll listener sends no further requests.
     */
    private var isLoadingMore: Boolean = false
    /**
     * Set once the listener finds no page after currentPage, and cleared only by a non-empty
     * page-1 response.
     */
    private var isEndReached: Boolean = false
    
    private var isRefreshing: Boolean = false

    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var selectReferralRecyclerViewAdapter: SelectableChannelAdapter
    /**
     * Duration filter sent to the server with each request; it changes only through the filter
     * sheet (onItemSelected) or a user reload, which sets it back to "All".
     */
    private var selectedFilter: String = "All"
    /**
     * Passed to the filter sheet's adapter each time the sheet is built, and set back to 0 on
     * every user reload.
     */
    private var selectedFilterIndex: Int = 0
    /**
     * Holds only the data of the most recently received page, not the whole list.
     */
    private var referralList: ArrayList<ReferralResponse.Data> = arrayListOf()
    /**
     * Every page loaded since the last page-1 response; the status tabs filter this list.
     */
    private var allReferrals: ArrayList<ReferralResponse.Data> = arrayListOf()

    /**
     * Empty until onUserLoaded runs, and onResume uses that to skip reloading before the user is
     * known.
     */
    private var customerId: String = ""
    private var userId: String = ""
    private var serviceId: String = ""

    // Pagination variables
    private val firstPage = 1
    /**
     * Both come from the server's last_page and current_page on each non-empty response. Example:
     * last_page 3 lets scrolling request pages 2 and 3, and the request after that sets
     * isEndReached instead.
     */
    private var lastPage = 1
    private var currentPage = 1

    // Status of the selected tab; empty when none is selected
    private var currentStatusFilter: String = ""

    override fun getLayoutResId(): Int = R.layout.activity_referral

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbarText: TextView = findViewById(R.id.txt_toolbar_rec)
        toolbarText.text = "Refer & Earn"

        recyclerViewReferral = findViewById(R.id.recycler_referral_list)
        // The adapter is built over the current, empty referralList; responses later replace or
        // extend its items.
        referralRecyclerViewAdapter = ReferralRecyclerViewAdapter(this, this).apply {
            setItems(referralList)
        }
        recyclerViewReferral.isNestedScrollingEnabled = true
        recyclerViewReferral.setupRecyclerView(
            recyclerViewReferral.context,
            applyFixedSize = false,
            topSpacing = 0,
            bottomSpacing = 15,
            orientation = 1
        )
        recyclerViewReferral.adapter = referralRecyclerViewAdapter
        recyclerViewReferral.setRecycledViewPool(RecyclerView.RecycledViewPool())

        recyclerViewReferral.addOnScrollListener(object :
            EndlessScrollListener(recyclerViewReferral.layoutManager as LinearLayoutManager) {
            override fun isLoading(): Boolean = isLoadingMore
            override fun isLastPage(): Boolean = isEndReached

            override fun loadMoreItems() {
                AppLog.logDebug("${LogTags.tag(this)}@@series loadMoreItems ${currentPage + 1} <= $lastPage -> ${(currentPage + 1 <= lastPage)}")
                // Example: currentPage 2 and lastPage 3 give 3 <= 3, so page 3 is requested.
                // Because currentPage is raised before the request, loadNextPage sends the new
                // number.
                if (currentPage + 1 <= lastPage) {
                    isLoadingMore = true
                    currentPage += 1
                    // A progress row is shown at the end of the list; the page response or
                    // stopLoadingMore removes it.
                    referralRecyclerViewAdapter.addProgress()
                    loadNextPage()
                } else {
                    isEndReached = true
                }
            }
        })

        // Initial load after resolving user info
        refreshLogin()

        setupListeners()
        observeViewModels()
        observeUser()
    }

    override fun onResume() {
        super.onResume()
        findViewById<AppBarLayout>(R.id.appbar_referral)
            .addOnOffsetChangedListener(this)
        
        // Runs on every resume once the user is known, so coming back from AddReferralActivity
        // reloads page 1 with the chosen duration filter.
        if (customerId != "") {
            // Load referrals with fresh state
            DialogUtils.showLoading(this)
            resetTabColors()
            // Hide no_data view initially
            findViewById<LinearLayout>(R.id.no_data).visibility = View.GONE
            isRefreshing = false
            
            val referralRequest =
                ReferralRequest(customerId, userId, serviceId, selectedFilter, 1)

            // Reset filter
            currentStatusFilter = ""

            referralViewModel.showReferral(referralRequest)
        }
    }

    override fun onStop() {
        super.onStop()
        findViewById<AppBarLayout>(R.id.appbar_referral)
            .removeOnOffsetChangedListener(this)
    }

    /**
     * Only records the choice and marks it in the sheet; no request is sent until Save is pressed.
     */
    override fun onItemSelected(position: Int, selectedItem: String) {
        selectedFilter = selectedItem
        selectedFilterIndex = position

        val tvFilter: TextView = findViewById(R.id.txt_selecect)
        tvFilter.text = selectedItem

        selectReferralRecyclerViewAdapter.setSelectedPosition(position)
    }

    /**
     * Pull-to-refresh works only while the app bar is fully expanded, that is at offset 0; any
     * collapse disables it.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        findViewById<SwipeRefreshLayout>(R.id.refresh_referral)
            .isEnabled = verticalOffset == 0
    }

    /**
     * Only items whose status is "Claim" send a claim request. The result comes back through
     * statusData, and onRequestError then reloads everything.
     */
    override fun onItemClick(id: Int, currentStatus: String) {
        if (currentStatus == "Claim") {
            DialogUtils.showLoading(this)
            referralViewModel.claimReferral(ClaimReferralRequest(customerId, id, serviceId))
        }
    }

    // Tab clicks show only the referrals with the tab's status
    private fun onPendingClick(v: View) {
        val tvPending: TextView = findViewById(R.id.tv_pending)
        filterByStatus(tvPending, "Pending")
        // Stored so that pages loaded later are filtered by the same status in onReferralsLoaded.
        // The same holds for the tab handlers below.
        currentStatusFilter = "Pending"
    }

    private fun onClaimedClick(v: View) {
        val tvClaimed: TextView = findViewById(R.id.tv_claimed)
        filterByStatus(tvClaimed, "Claimed")
        currentStatusFilter = "Claimed"
    }

    private fun onClaimClick(v: View) {
        val tvClaim: TextView = findViewById(R.id.tv_claim)
        filterByStatus(tvClaim, "Claim")
        currentStatusFilter = "Claim"
    }

    private fun onFailedClick(v: View) {
        val tvFailed: TextView = findViewById(R.id.tv_failed)
        filterByStatus(tvFailed, "Failed")
        currentStatusFilter = "Failed"
    }

    private fun onSuccessClick(v: View) {
        val tvSuccess: TextView = findViewById(R.id.tv_success)
        filterByStatus(tvSuccess, "Success")
        currentStatusFilter = "Success"
    }

    private fun onAllClick(v: View) {
        resetTabColors()
        highlightPendingTabs()
        currentStatusFilter = ""

        // Tests referralList, the latest page only. If that page was empty, the no-data view is
        // shown and the adapter keeps its items.
        if (referralList.isEmpty()) {
            findViewById<LinearLayout>(R.id.no_data).visibility = View.VISIBLE
            return
        }

        recyclerViewReferral.visibility = View.VISIBLE
        referralRecyclerViewAdapter.setItems(allReferrals)
    }

    private fun onRefresh() {
        // Stops the swipe spinner at once and uses the loading dialog instead. The reload goes
        // through onUserLoaded, which sets the duration filter back to "All".
        findViewById<SwipeRefreshLayout>(R.id.refresh_referral).isRefreshing = false
        DialogUtils.showLoading(this)
        resetTabColors()
        isRefreshing = true
        refreshLogin()
    }

    // Filter bottom sheet with RecyclerView + Save button
    private fun showFilterSheet(v: View) {
        // Local value that hides the field of the same name; the field is kept for the share
        // tooltip.
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(R.layout.bottomsheet_refferal)
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val filterDurations = listOf(
            "All",
            "3 Months Older",
            "6 Months Older",
            "1 Year Older",
            "1 Year and more"
        )

        // Opening the sheet drops the status tab even when the sheet is closed without saving; the
        // next response then shows the full list.
        currentStatusFilter = ""
        val recyclerFilters: RecyclerView = bottomSheetDialog.findViewById(R.id.recycler_filter_referral)!!
        val btnSave: Button = bottomSheetDialog.findViewById(R.id.btn_save_filter)!!

        btnSave.setOnClickListener { savedView ->
            DialogUtils.showLoading(this)
            isRefreshing = true
            // Always asks for page 1, so the response replaces the list and resets the paging
            // limits.
            val referralRequest = ReferralRequest(customerId, userId, serviceId, selectedFilter, 1)
            referralViewModel.showReferral(referralRequest)
            bottomSheetDialog.dismiss()
        }

        // A new adapter is built each time the sheet opens, starting from the stored index so that
        // the earlier choice appears selected.
        selectReferralRecyclerViewAdapter = SelectableChannelAdapter(this, "", selectedFilterIndex)
        selectReferralRecyclerViewAdapter.setItems(filterDurations)

        recyclerFilters.isNestedScrollingEnabled = true
        recyclerFilters.setupRecyclerView(
            recyclerFilters.context,
            applyFixedSize = false,
            topSpacing = 0,
            bottomSpacing = 0,
            orientation = 1
        )
        recyclerFilters.adapter = selectReferralRecyclerViewAdapter

        bottomSheetDialog.show()
    }

    private fun onAddReferralClick(v: View) {
        startActivity(AddReferralActivity.launcher.createIntent(this, customerId, userId))
    }

    private fun onShareClick(v: View) {
        // Keeps the returned dialog so that onToolTipLoaded can fill it once the tooltip data
        // arrives.
        bottomSheetDialog = HtmlUtils.showToolTipDialog(toolTipViewModel, this)
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    private fun setupListeners() {
        findViewById<TextView>(R.id.tv_pending).setOnClickListener { v: View -> onPendingClick(v) }
        findViewById<TextView>(R.id.tv_claimed).setOnClickListener { v: View -> onClaimedClick(v) }
        findViewById<TextView>(R.id.tv_claim).setOnClickListener { v: View -> onClaimClick(v) }
        findViewById<TextView>(R.id.tv_failed).setOnClickListener { v: View -> onFailedClick(v) }
        findViewById<TextView>(R.id.tv_success).setOnClickListener { v: View -> onSuccessClick(v) }
        // The "All" tab starts highlighted before any data is loaded.
        highlightPendingTabs()
        findViewById<TextView>(R.id.txt_all_rec).setOnClickListener { v: View -> onAllClick(v) }
        findViewById<ImageView>(R.id.iv_back_rec).setOnClickListener { v: View -> onBackClick(v) }
        findViewById<MaterialButton>(R.id.btn_add_referral).setOnClickListener { v: View -> onAddReferralClick(v) }
        findViewById<ImageView>(R.id.iv_share_rec).setOnClickListener { v: View -> onShareClick(v) }
        findViewById<SwipeRefreshLayout>(R.id.refresh_referral).setOnRefreshListener { onRefresh() }
        findViewById<TextView>(R.id.txt_selecect).setOnClickListener { v: View -> showFilterSheet(v) }
    }

    /**
     * Every observer is tied to this activity's lifecycle, so the callbacks run only while the
     * activity is active.
     */
    private fun observeViewModels() {
        toolTipViewModel.toolTipLiveData.observe(this) { response: ToolTipResponse? -> onToolTipLoaded(response) }
        referralViewModel.referralData.observe(this) { response: ReferralResponse? -> onReferralsLoaded(response) }
        referralViewModel.statusData.observe(this) { response: ApiResponse? -> onRequestError(response) }
        referralViewModel.errorEvent.observe(this) { response: ErrorDataResponse? -> onUnauthorized(response) }
    }

    private fun observeUser() {
        // Each user value, from onCreate, a refresh or an error reload, leads to a fresh page-1
        // request.
        loginViewModel.userLiveData.observe(this) { user: LoginDataResponse.User? -> onUserLoaded(user) }
    }

    private fun onUserLoaded(user: LoginDataResponse.User?) {
        // A null user is ignored and the screen keeps its current contents.
        if (user != null) {
            DialogUtils.showLoading(this)

            customerId = user.customerId
            userId = user.userId
            // Uses the first service only. With no services the id is left empty.
            serviceId = user.services?.firstOrNull()?.id?.toString() ?: ""
            // This reload lists every duration, so the filter goes back to All and later pages
            // follow it.
            selectedFilter = "All"
            selectedFilterIndex = 0
            findViewById<TextView>(R.id.txt_selecect).text = selectedFilter
            
            // Uses firstPage and "All" directly, matching the reset filter above.
            val referralRequest =
                ReferralRequest(user.customerId, user.userId, serviceId, "All", firstPage)
            referralViewModel.showReferral(referralRequest)
        }
    }

    private fun onToolTipLoaded(response: ToolTipResponse?) {
        // The field is assigned only in onShareClick, so it is checked for initialization before
        // it is read.
        if (response != null && ::bottomSheetDialog.isInitialized && bottomSheetDialog.isShowing()) {
            HtmlUtils.bindToolTip(response, bottomSheetDialog, "ReferEarn")
        }
    }

    /**
     * Null responses are ignored. The loading dialog is dismissed only when a response arrives,
     * and errors dismiss it in onUnauthorized.
     */
    private fun onReferralsLoaded(response: ReferralResponse?) {
        if (response != null) {
            DialogUtils.dismissLoadingDialog()

            // Only the first banner is used, for its image and for the link that the click opens
            // in WebViewActivity.
            if (response.response.banner.isNotEmpty()) {
                findViewById<ImageView>(R.id.imageView4)
                    .load(response.response.banner[0].image)
                findViewById<ImageView>(R.id.imageView4).setOnClickListener { v: View ->
                    val intent = Intent(applicationContext, WebViewActivity::class.java)
                    intent.putExtra("loadUrl", response.response.banner[0].link)
                    startActivity(intent)
                }
            }

            // Handle empty data - show no_data view
            if (response.response.referrals.data.isEmpty()) {
                // Removes a pending progress row. An empty later page leaves currentPage already
                // raised and lastPage unchanged.
                stopLoadingMore()
                // Clears the loaded set only for an empty first page; an empty later page keeps
                // the earlier items in allReferrals.
                if (response.response.referrals.current_page == 1) {
                    referralList = response.response.referrals.data
                    allReferrals.clear()
                }
                findViewById<LinearLayout>(R.id.no_data).visibility = View.VISIBLE
                recyclerViewReferral.visibility = View.GONE
                return
            }

            // Data is present - show recyclerView
            recyclerViewReferral.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.no_data).visibility = View.GONE

            // Page 1 arrives from every fresh load (user reload, resume, Save), so it resets the
            // end flag and the paging limits.
            if (response.response.referrals.current_page == 1) {
                // First page: replace items
                isEndReached = false
                lastPage = response.response.referrals.last_page
                currentPage = response.response.referrals.current_page
                referralList = response.response.referrals.data

                // Page 1 replaces allReferrals and later pages add to it, so it holds every page
                // loaded since the last refresh. The status tabs filter this list.
                allReferrals.clear()
                allReferrals.addAll(response.response.referrals.data)

                referralRecyclerViewAdapter.setItems(referralList)
            } else {
                // Next pages: append items
                lastPage = response.response.referrals.last_page
                currentPage = response.response.referrals.current_page
                referralList = response.response.referrals.data

                allReferrals.addAll(response.response.referrals.data)

                // The progress row must go before the new items are appended, so that they follow
                // the items already shown.
                referralRecyclerViewAdapter.removeProgress()
                isLoadingMore = false
                referralRecyclerViewAdapter.addItems(referralList)
            }

            // Apply the selected tab's status filter, if any
            if (currentStatusFilter == "") {
                resetTabColors()
                highlightPendingTabs()
            } else {
                // Filters every loaded page, not only the new one, so the shown list grows as
                // matching items arrive.
                filterList(allReferrals, currentStatusFilter)
            }
        }
    }

    /**
     * Any non-null value shows its first message and reloads from page 1 through the user. This
     * expects message to have at least one element that is a String.
     */
    private fun onRequestError(statusData: ApiResponse?) {
        if (statusData != null) {
            DialogUtils.showSuccessDialog(this, statusData.message[0] as String)

            resetTabColors()
            // Reset pagination and reload
            currentPage = firstPage
            refreshLogin()
        }
    }

    private fun onUnauthorized(errorDataResponse: ErrorDataResponse?) {
        if (errorDataResponse != null) {
            DialogUtils.dismissLoadingDialog()
            // Removes the progress row left by a failed next-page request, so that scrolling can
            // try again.
            stopLoadingMore()

            // A 401 clears the stored login data and opens MainScreenActivity with the server
            // message. Any other code only shows the message.
            if (errorDataResponse.statusCode == 401) {
                loginViewModel.clearData()
                startActivity(MainScreenActivity.launcher.newIntent(this, true, errorDataResponse.message[0] as String))
            } else {
                DialogUtils.showMessageDialog(this, errorDataResponse.message[0] as String)
            }
        }
    }

    // Filter by status when tabs are clicked
    private fun filterByStatus(selectedTab: TextView, status: String) {
        // Also hides the no-data view, which is shown again below if nothing matches.
        resetTabColors()

        // Works on allReferrals, so only pages already loaded are searched, and no request is
        // sent.
        val filteredList = allReferrals.filter { it.current_status == status }

        // Make clicked tab red
        selectedTab.setTextColor(ContextCompat.getColor(this, R.color.red))
        selectedTab.background = ContextCompat.getDrawable(this, R.drawable.red_rounded)

        if (filteredList.isEmpty()) {
            findViewById<LinearLayout>(R.id.no_data).visibility = View.VISIBLE
            recyclerViewReferral.visibility = View.GONE
        } else {
            recyclerViewReferral.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.no_data).visibility = View.GONE
            referralRecyclerViewAdapter.setItems(filteredList)
            // Keep pagination meta unchanged for local filtering
        }
    }

    /**
     * Same filtering as filterByStatus, but it leaves the tab colours in the reset state;
     * onReferralsLoaded uses it with allReferrals.
     */
    private fun filterList(list: ArrayList<ReferralResponse.Data>, status: String) {
        resetTabColors()

        val filteredList = list.filter { it.current_status == status }
        referralRecyclerViewAdapter.setItems(filteredList)

        if (filteredList.isEmpty()) {
            findViewById<LinearLayout>(R.id.no_data).visibility = View.VISIBLE
            recyclerViewReferral.visibility = View.GONE
        } else {
            recyclerViewReferral.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.no_data).visibility = View.GONE
        }
    }

    // Marks the "All" tab as selected
    private fun highlightPendingTabs() {
        findViewById<TextView>(R.id.txt_all_rec).setTextColor(ContextCompat.getColor(this, R.color.red))
        findViewById<TextView>(R.id.txt_all_rec).background = ContextCompat.getDrawable(this, R.drawable.red_rounded)
    }

    /**
     * Sets every tab, "All" included, to the grey style; callers then highlight the tab they want.
     */
    private fun resetTabColors() {
        // Reset colors, no active tab
        findViewById<TextView>(R.id.tv_failed).setTextColor(ContextCompat.getColor(this, R.color.dark_grey))
        findViewById<TextView>(R.id.tv_failed).background = ContextCompat.getDrawable(this, R.drawable.selector_grey)

        findViewById<TextView>(R.id.tv_pending).setTextColor(ContextCompat.getColor(this, R.color.dark_grey))
        findViewById<TextView>(R.id.tv_pending).background = ContextCompat.getDrawable(this, R.drawable.selector_grey)

        findViewById<TextView>(R.id.tv_success).setTextColor(ContextCompat.getColor(this, R.color.dark_grey))
        findViewById<TextView>(R.id.tv_success).background = ContextCompat.getDrawable(this, R.drawable.selector_grey)

        findViewById<TextView>(R.id.txt_all_rec).setTextColor(ContextCompat.getColor(this, R.color.dark_grey))
        findViewById<TextView>(R.id.txt_all_rec).background = ContextCompat.getDrawable(this, R.drawable.selector_grey)

        findViewById<TextView>(R.id.tv_claim).setTextColor(ContextCompat.getColor(this, R.color.dark_grey))
        findViewById<TextView>(R.id.tv_claim).background = ContextCompat.getDrawable(this, R.drawable.selector_grey)

        findViewById<TextView>(R.id.tv_claimed).setTextColor(ContextCompat.getColor(this, R.color.dark_grey))
        findViewById<TextView>(R.id.tv_claimed).background = ContextCompat.getDrawable(this, R.drawable.selector_grey)

        // Hide no_data until it is shown for an empty list
        findViewById<LinearLayout>(R.id.no_data).visibility = View.GONE
    }

    private fun refreshLogin() {
       // The result arrives in onUserLoaded through userLiveData, not as a return value.
       loginViewModel.fetchUser()
    }

    private fun stopLoadingMore() {
        // The check keeps a progress row from being removed when none was added.
        if (isLoadingMore) {
            referralRecyclerViewAdapter.removeProgress()
            isLoadingMore = false
        }
    }

    private fun loadNextPage() {
        // currentPage has already been raised by the scroll listener, and the duration filter is
        // the one last chosen.
        val referralRequest = ReferralRequest(customerId, userId, serviceId, selectedFilter, currentPage)
        isRefreshing = false
        referralViewModel.showReferral(referralRequest)
    }

    /**
     * Builds the intent that opens this activity.
     */
    companion object {
        /**
         * Carries no extras; the user and ids are read through loginViewModel once the activity
         * starts.
         */
        fun createIntent(context: Context) =
            Intent(context, ReferralActivity::class.java)
    }
}

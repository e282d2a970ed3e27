/*
 * Hosts the signed-in home screen: a bottom navigation bar over a navigation host, a header
 * showing the customer and active service, a full-screen side menu dialog and a bottom sheet for
 * switching service. Account state arrives on two paths. observeUser reads the stored user and
 * fills the ids and service list. If that user has no services, fetchDeviceInfoAndLogin logs in,
 * and the loginData observer fills the same fields and navigates home. The menu's views live in
 * lateinit fields that showHamMenu assigns, and the userInfo observer updates them only after that
 * assignment. EventBus events refresh user info, mark KYC as pending or open router settings, and
 * an empty serviceId keeps service-bound entries behind an "unavailable" message.
 */
package com.app.vianet

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import c3.PreferenceProvider
import com.app.vianet.data.request.LoginOtpDataRequest
import com.app.vianet.data.request.UserInfoRequest
import com.app.vianet.data.response.LoginDataResponse
import com.app.vianet.data.response.UserInfoResponse
import com.app.vianet.db.VianetCustomerDatabase
import com.app.vianet.ui.AppSettingsActivity
import com.app.vianet.ui.DailyUsageGraphActivity
import com.app.vianet.ui.KycActivity
import com.app.vianet.ui.MainScreenActivity
import com.app.vianet.ui.MyAccountActivity
import com.app.vianet.ui.MyTVSubscriptionActivity
import com.app.vianet.ui.NotificationActivity
import com.app.vianet.ui.PPOEWifiSettingActivity
import com.app.vianet.ui.CalvoTecActivity
import com.app.vianet.ui.PersonalDetailsActivity
import com.app.vianet.ui.ReferralActivity
import com.app.vianet.ui.RewardGoalActivity
import com.app.vianet.ui.SendUsFeedBackActivity
import com.app.vianet.ui.WebViewActivity
import com.app.vianet.ui.WifiDetailsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.firebase.messaging.FirebaseMessaging
import d3.KycSubmittedEvent
import d3.OpenRouterSettingsEvent
import d3.UserInfoUpdatedEvent
import app.ui.AppLog
import app.ui.DialogUtils
import app.ui.HtmlUtils
import kc.LanguageUtils
import images.ImageLoader
import app.util.LogTags
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.CommonDatabaseViewModel
import app.viewmodel.MainViewModel
import app.viewmodel.ToolTipViewModel
import adapters.SingleServiceAdapter
import app.ui2.BaseActivity
import app.ui2.RecyclerViewKt.setupRecyclerView

/**
 * Main activity that also acts as the service list adapter's selection listener, so taps in the
 * service bottom sheet report back here.
 */
class MainActivity : BaseActivity(), SingleServiceAdapter.ServiceSelectListener {
    /**
     * Koin resolves each view model lazily on first access, scoped to this activity.
     */
    private val tooltipViewModel by viewModel<ToolTipViewModel>()
    private val userViewModel by viewModel<CommonDatabaseViewModel>()
    private val loginViewModel: MainViewModel by viewModel()
    /**
     * Only onServiceSelected sets this. The switch button reads it only when selectedIndex is not
     * 0, which needs a tap on a later row since the sheet opened, so it is always assigned before
     * it is read.
     */
    private lateinit var servicesItem: LoginDataResponse.User.Service
    /**
     * Row position last tapped in the service sheet. Row 0 is the active service because switching
     * moves the chosen service to the front of the list.
     */
    var selectedIndex = 0
    /**
     * A new adapter is built on every showServiceDialog call, so this always points at the sheet
     * opened most recently.
     */
    lateinit var serviceListRecyclerViewAdapter: SingleServiceAdapter
    /**
     * Holds the tooltip sheet returned by HtmlUtils.showToolTipDialog. The toolTipLiveData
     * observer binds its content into whichever sheet is stored here.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * These views belong to the side menu dialog and are assigned in showHamMenu. Code outside
     * that method checks isInitialized or relies on the menu having been opened.
     */
    lateinit var tvKYC: TextView
    lateinit var tvRewardPoints: TextView
    lateinit var tvRewardService: TextView
    lateinit var tvRouterSettings: TextView
    /**
     * Latest user info response, kept so the observer's later steps can read reward and KYC
     * values.
     */
    lateinit var userInfoResponseData : UserInfoResponse.Response
    lateinit var imgHelpFeather: ImageView
    lateinit var btnViewKyc: Button
    lateinit var dialog: Dialog
    lateinit var btnUpdateKyc: Button
    lateinit var imgProfilePic: ImageView
    var customerName = ""
    private var customerId = ""
    private var updateKyc = false
    private var userId = ""
    private var branchCode = ""
    /**
     * Id of the first (active) service as text. Empty means no service is known yet, and each
     * service-bound menu entry then shows the unavailable message instead of opening.
     */
    var serviceId = ""
    /**
     * Filled from the user's device id through toString, so it is always a string when passed in
     * requests.
     */
    private var deviceId = ""
    /**
     * Replaced as a whole by the login response or the stored user. Element 0 is treated
     * everywhere as the current service.
     */
    private var services: ArrayList<LoginDataResponse.User.Service>? = ArrayList()
    /**
     * Records the tapped service and its row, then redraws every row so the list reflects the new
     * selection.
     */
    override fun onServiceSelected(i: Int, servicesItemSelcted: LoginDataResponse.User.Service) {
        servicesItem = servicesItemSelcted
        selectedIndex = i
        serviceListRecyclerViewAdapter.notifyDataSetChanged()
    }

    override fun getLayoutResId(): Int =
        R.layout.activity_main

    /**
     * Wraps the incoming context with LanguageUtils before the framework attaches it, so resources
     * resolve through the wrapped context. The !! throws if the framework passes null.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LanguageUtils.wrap(newBase!!))
    }

    /**
     * Registers the three LiveData observers once, from onCreate. Each observer runs on the main
     * thread and ignores null values.
     */
    private fun observeViewModels() {
        loginViewModel.userInfo
            .observe(this) { userInfoResponse ->
                if (userInfoResponse != null) {
                    // Router type and reward values are persisted in preferences so other screens,
                    // and openWifiSettings, can read them without this response.
                    userInfoResponseData = userInfoResponse.response
                    PreferenceProvider.setRouterType(
                        userInfoResponse.response.routerType
                    )
                    PreferenceProvider.setReward(userInfoResponseData.reward)
                    PreferenceProvider.setRewardService(userInfoResponseData.rewardService)
                    // The menu views exist only after showHamMenu has run. Before then, this
                    // response updates preferences and the stored field but no UI.
                    if (::imgProfilePic.isInitialized) {
                        imgProfilePic.visibility = View.VISIBLE
                        ImageLoader.load(
                            imgProfilePic,
                            userInfoResponseData.profilePicture,
                            R.drawable.placeholder,
                            R.drawable.placeholder
                        )
                    }
                    if (::tvRewardPoints.isInitialized) {
                        // For example, a reward of 120 shows "Reward Points: 120".
                        tvRewardPoints.text = "Reward Points: " + userInfoResponseData.reward
                        tvRewardService.text =
                            "Reward Service: " + userInfoResponseData.rewardService
                    }
                    if (::tvRouterSettings.isInitialized) {
                        // The click listener is set again on every response, replacing the
                        // previous one, and reads serviceId at click time rather than when it is
                        // set.
                        tvRouterSettings.setOnClickListener {
                            if (serviceId == "") {
                                DialogUtils.showMessage(
                                    this@MainActivity,
                                    "This Service is Currently Unavailable. You can use this service after your internet connection is active"
                                )
                            } else {
                                openWifiSettings()
                            }
                        }
                    }
                    // KYC state needs all four menu views, so it is skipped entirely if any one is
                    // still unassigned.
                    if (::tvKYC.isInitialized && ::imgHelpFeather.isInitialized && ::btnUpdateKyc.isInitialized && ::btnViewKyc.isInitialized) {
                        // Three states: "Verified" shows a green tick and the view button. An
                        // empty status means nothing was submitted and shows the update button.
                        // Any other value is treated as under verification.
                        if (userInfoResponseData.kyc.verified_status == "Verified") {
                            tvKYC.text = "Your KYC is Verified"
                            imgHelpFeather.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@MainActivity,
                                    R.drawable.ic_tick_green
                                )
                            )
                            // Storing the sheet in the field lets the toolTipLiveData observer
                            // fill it when the tooltip text arrives.
                            imgHelpFeather.setOnClickListener {
                                bottomSheetDialog =
                                    HtmlUtils.showToolTipDialog(tooltipViewModel, this@MainActivity)
                            }
                            btnUpdateKyc.visibility = View.GONE
                            btnViewKyc.visibility = View.VISIBLE
                        } else if (userInfoResponseData.kyc.verified_status == "") {
                            tvKYC.text = "KYC not submitted yet"
                            imgHelpFeather.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@MainActivity,
                                    R.drawable.ic_tooltipdark
                                )
                            )
                            imgHelpFeather.setOnClickListener {
                                bottomSheetDialog =
                                    HtmlUtils.showToolTipDialog(tooltipViewModel, this@MainActivity)
                            }
                            btnUpdateKyc.visibility = View.VISIBLE
                            btnViewKyc.visibility = View.GONE
                        } else {
                            // Any other non-empty status falls through to the processing state.
                            showKycBeingVerified()
                        }
                    }
                }
            }
        // Binds tooltip content, keyed "KYC", into the sheet most recently opened from the KYC
        // help icon.
        tooltipViewModel.toolTipLiveData.observe(this) { response ->
            if (response != null) {
                HtmlUtils.bindToolTip(response, bottomSheetDialog, "KYC")
            }
        }
        // Fires after fetchDeviceInfoAndLogin's login call. It fills the same identity fields as
        // observeUser, so whichever arrives later wins.
        loginViewModel.loginData.observe(this) { response ->
            if (response != null) {
                // Closes any loading dialog that is still showing once a login response is in
                // hand.
                DialogUtils.hideLoading()
                val userResponse = response.user
                userId = response.user.userId
                customerId = response.user.customerId
                branchCode = response.user.branchCode
                deviceId = response.user.deviceId.toString()
                updateKyc = response.user.updateKyc

                customerName = response.user.customerName
                findViewById<TextView>(R.id.tv_name).text =
                    "$customerName (" + response.user.customerId + ")"

                // The !! throws if the response carries a null service list.
                services = response.user.services!!
                // With no services, the bottom bar, help icon and support button are hidden.
                // Otherwise the first service becomes active, the controls are shown and the
                // navigation host is sent home.
                if (services!!.size < 1) {
                    findViewById<BottomNavigationView>(R.id.bottom_nav).visibility = View.GONE
                    findViewById<ImageView>(R.id.img_help).visibility = View.GONE
                    findViewById<FloatingActionButton>(R.id.fab_support).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tv_service_name).text =
                        "Service Name: " + userResponse.services!![0].name
                    serviceId = response.user.services!![0].id.toString()
                    findViewById<BottomNavigationView>(R.id.bottom_nav).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.img_help).visibility = View.VISIBLE
                    findViewById<FloatingActionButton>(R.id.fab_support).visibility = View.VISIBLE
                    findNavController(this, R.id.nav_host_fragment).navigate(R.id.navigation_home)
                }
            }
        }
    }

    /**
     * Handles the stored user. When it has at least one service, the header and ids come from the
     * first service. When its list is null or empty, a fresh login is started, and its result
     * arrives through the loginData observer.
     */
    private fun observeUser() {
        userViewModel.userLiveData.observe(this) {
            if (it != null) {
                AppLog.log("Data ayo")
                userId = it.userId
                customerId = it.customerId
                branchCode = it.branchCode
                deviceId = it.deviceId.toString()
                updateKyc = it.updateKyc
                customerName = it.customerName
                findViewById<TextView>(R.id.tv_name).text =
                    customerName + " (" + it.customerId + ")"
                // isNullOrEmpty covers both a null and an empty list, so either case sends control
                // to the login path below.
                if (!it.services.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.tv_service_name).text =
                        "Service Name: " + it.services?.get(0)?.name
                    serviceId = it.services!!.get(0).id.toString()

                    // The activity now shares the stored user's list object, so later reordering
                    // in showServiceDialog acts on this same list.
                    services = it.services

                    if (services!!.size < 1) {
                        findViewById<BottomNavigationView>(R.id.bottom_nav).visibility = View.GONE
                        findViewById<ImageView>(R.id.img_help).visibility = View.GONE
                        findViewById<FloatingActionButton>(R.id.fab_support).visibility = View.GONE
                    }
                } else {
                    fetchDeviceInfoAndLogin()
                }
            }
        }
    }

    /**
     * Builds and shows the side menu. User info is requested first, and the userInfo observer
     * fills the profile, reward and KYC views only once the lookups below have assigned them.
     */
    fun showHamMenu() {
        try {
            loginViewModel.getUserInfo(
                UserInfoRequest(
                    customerId,
                    userId,
                    serviceId,
                    deviceId
                )
            )
            // A new full-screen dialog is created on each call, replacing the previous reference,
            // and its window gravity is set to the left.
            dialog = Dialog(this, R.style.AppTheme)
            dialog.setContentView(R.layout.dialog_ham_menu)
            val windowAttributes = dialog.window!!.attributes
            windowAttributes.gravity = Gravity.LEFT
            if (!dialog.isShowing) {
                dialog.show()
            }

            // These are stored in fields rather than locals so the userInfo observer,
            // showKycBeingVerified and the event handlers can reach them later.
            tvKYC = dialog.findViewById(R.id.tv_kyc)
            imgHelpFeather = dialog.findViewById(R.id.img_help_feather)
            tvRewardPoints = dialog.findViewById(R.id.tv_reward_points)
            tvRewardService = dialog.findViewById(R.id.tv_reward_service)
            btnViewKyc = dialog.findViewById(R.id.btn_view_kyc)
            btnUpdateKyc = dialog.findViewById(R.id.btn_update_kyc)
            tvRouterSettings = dialog.findViewById(R.id.tv_router_settings)
            imgProfilePic = dialog.findViewById(R.id.img_profile_pic)


            val cross = dialog.findViewById<ImageView>(R.id.cross_dialog)
            val tvName = dialog.findViewById<TextView>(R.id.tv_name_ham)
            val tvService = dialog.findViewById<TextView>(R.id.tv_service_ham)
            val tvPackages = dialog.findViewById<TextView>(R.id.tv_packages)
            val tvContactUs = dialog.findViewById<TextView>(R.id.tv_contact_us)
            val tvCopyRight = dialog.findViewById<TextView>(R.id.tv_copy_right_ham)
            val tvSubscription = dialog.findViewById<TextView>(R.id.tv_subscription)
            val tvAccounts = dialog.findViewById<TextView>(R.id.tv_accounts)
            val tvFeedback = dialog.findViewById<TextView>(R.id.tv_feedback)
            val tvTerms = dialog.findViewById<TextView>(R.id.tv_terms)
            val tvReferral = dialog.findViewById<TextView>(R.id.tv_referral)
            val tvPersonalDetails = dialog.findViewById<TextView>(R.id.tv_personal_details)
            val tvUsageGraph = dialog.findViewById<TextView>(R.id.tv_usage_graph)
            val tvSupport = dialog.findViewById<TextView>(R.id.tv_support)

            val cardMenuFourth = dialog.findViewById<CardView>(R.id.card_menu_fourth)
            val tvBill = dialog.findViewById<TextView>(R.id.tv_bill)
            val linearService = dialog.findViewById<LinearLayout>(R.id.linear_service)
            val appSettings = dialog.findViewById<MaterialCardView>(R.id.material_app_settings)
            val logout = dialog.findViewById<Button>(R.id.btnLogout)
            val navController = findNavController(this, R.id.nav_host_fragment)

            // A pending KYC flag from login shows the processing state right away, before the user
            // info response decides the state.
            if (updateKyc) {
                showKycBeingVerified()
            }
            cardMenuFourth.setOnClickListener {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("loadUrl", "https://www.isp.example/generalsupport/")
                startActivity(intent)
            }

            // The picture and both KYC buttons stay hidden until the user info response chooses
            // which ones to show.
            imgProfilePic.visibility = View.GONE
            btnUpdateKyc.visibility = View.GONE
            btnViewKyc.visibility = View.GONE

            // Logout clears the user view model's data, deletes all sessions and opens the launch
            // screen. Router type is set to "nodata", which openWifiSettings treats as no router
            // information.
            logout.setOnClickListener {
                userViewModel.clearData()
                PreferenceProvider.setRouterType("nodata")
                VianetCustomerDatabase.getInstance(this).sessionDao().deleteAll()
                startActivity(
                    MainScreenActivity.launcher.newIntent(
                        this@MainActivity, false, ""
                    )
                )
            }

            // Like most entries below, this opens its screen only when serviceId is non-empty.
            tvRewardPoints.setOnClickListener {
                if (serviceId == "") {
                    DialogUtils.showMessage(
                        this,
                        "This Service is Currently Unavailable. You can use this service after your internet connection is active"
                    )
                } else {
                    startActivity((RewardGoalActivity.Companion as RewardGoalActivity.Companion).createIntent(this))
                }
            }
            tvCopyRight.text =
                resources.getString(R.string.copyright_owned_by_vianet) + HtmlUtils.copyrightYear()
            // Builds a new terms sheet on each tap. Its three rows each open WebViewActivity with
            // a page address passed in the "loadUrl" extra.
            tvTerms.setOnClickListener {

                val termsConditionList = BottomSheetDialog(this)
                termsConditionList.setContentView(R.layout.bottom_terms_list)
                // The !! throws if the sheet layout lacks one of these views.
                val tvPrivacyPolicy = termsConditionList.findViewById<TextView>(R.id.tv_privacy_policy)!!
                val tvTermsCondition = termsConditionList.findViewById<TextView>(R.id.tv_terms_condition)!!
                val tvFairUsage = termsConditionList.findViewById<TextView>(R.id.tv_fair_usage)!!


                tvPrivacyPolicy.setOnClickListener {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra(
                        "loadUrl",
                        "https://www.isp.example/privacypolicy/"
                    )
                    startActivity(intent)
                }
                tvTermsCondition.setOnClickListener {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra(
                        "loadUrl",
                        "https://www.isp.example/fiberhometerms/"
                    )
                    startActivity(intent)
                }
                tvFairUsage.setOnClickListener {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra(
                        "loadUrl",
                        "https://www.isp.example/fair-usage-policy/"
                    )
                    startActivity(intent)
                }


                termsConditionList.show()
            }
            // The view and update buttons open the same KYC screen and differ only in the mode
            // argument, "view" or "update".
            btnViewKyc.setOnClickListener {
                startActivity(
                    KycActivity.launcher.createIntent(
                        this,
                        customerId,
                        userId,
                        serviceId,
                        "view"
                    )
                )
            }
            // Built from the application context, unlike the other web links, which use the
            // activity.
            tvContactUs.setOnClickListener {
                val intent = Intent(applicationContext, WebViewActivity::class.java)
                intent.putExtra("loadUrl", "https://www.isp.example/contact/")
                startActivity(intent)
            }
            tvPackages.setOnClickListener {
                if (serviceId == "") {
                    DialogUtils.showMessage(
                        this,
                        "This Service is Currently Unavailable. You can use this service after your internet connection is active"
                    )
                } else {
                    startActivity(CalvoTecActivity.createIntent(this))
                }
            }
            tvAccounts.setOnClickListener {
                if (serviceId == "") {
                    DialogUtils.showMessage(this, "This Service is Currently Unavailable. You can use this service after your internet connection is active");
                } else {
                    startActivity(MyAccountActivity.launcher.newIntent(this))
                }
            }
            // Feedback opens even when serviceId is empty, passing it through as it stands.
            tvFeedback.setOnClickListener {
                startActivity(
                    (SendUsFeedBackActivity.Companion as SendUsFeedBackActivity.Companion).createIntent(
                        this,
                        customerId,
                        userId,
                        serviceId
                    )
                )
            }
            // Bill and support change destinations inside this activity's navigation host, so the
            // menu is dismissed first to reveal it. The other entries start separate activities
            // and leave it open.
            tvBill.setOnClickListener {
                if (serviceId == "") {
                    DialogUtils.showMessage(
                        this,
                        "This Service is Currently Unavailable. You can use this service after your internet connection is active"
                    )
                } else {
                    dialog.dismiss()
                    navController.navigate(R.id.navigation_bill)
                }
            }
            tvSupport.setOnClickListener {
                if (serviceId == "") {
                    DialogUtils.showMessage(
                        this,
                        "This Service is Currently Unavailable. You can use this service after your internet connection is active"
                    )
                } else {
                    dialog.dismiss()
                    navController.navigate(R.id.navigation_support)
                }
            }
            tvSubscription.setOnClickListener {
                if (serviceId == "") {
                    DialogUtils.showMessage(
                        this,
                        "This Service is Currently Unavailable. You can use this service after your internet connection is active"
                    )
                } else {
                    startActivity(MyTVSubscriptionActivity.createIntent(this, false))
                }
            }
            tvReferral.setOnClickListener {
                if (serviceId == "") {
                    DialogUtils.showMessage(
                        this,
                        "This Service is Currently Unavailable. You can use this service after your internet connection is active"
                    )
                } else {
                    startActivity(ReferralActivity.createIntent(this))
                }
            }
            tvUsageGraph.setOnClickListener {
                if (serviceId == "") {
                    DialogUtils.showMessage(
                        this,
                        "This Service is Currently Unavailable. You can use this service after your internet connection is active"
                    )
                } else {
                    startActivity(DailyUsageGraphActivity.INSTANCE.createIntent(this))
                }
            }
            tvPersonalDetails.setOnClickListener {
                startActivity(PersonalDetailsActivity.launcher.createIntent(this))
            }
            btnUpdateKyc.setOnClickListener {
                startActivity(
                    KycActivity.launcher.createIntent(
                        this,
                        customerId,
                        userId,
                        serviceId,
                        "update"
                    )
                )
            }
            // getOrNull keeps the label lookup from throwing. The !! on services still requires
            // the list to be non-null.
            if (services!!.size > 0) {
                tvService.text =
                    "Service Name: " + services!!.getOrNull(0)?.name
            }
            // The menu shows the name alone, while the header adds the customer id in parentheses.
            tvName.text = customerName
            linearService.setOnClickListener {
                showServiceDialog()
            }
            appSettings.setOnClickListener {
                startActivity(
                    AppSettingsActivity.launcher.createIntent(this, customerId, userId)
                )
            }
            cross.setOnClickListener { dialog.dismiss() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gathers the OS release, device model, Android ID and app version name, then asks Firebase
     * Messaging for a push token. Login is sent only from the success listener, and only for a
     * non-empty token.
     */
    @SuppressLint("HardwareIds")
    private fun fetchDeviceInfoAndLogin() {
        val androidVersion = "" + Build.VERSION.RELEASE
        val deviceModel = Build.MODEL
        val myAndroidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // Stays empty if the package lookup throws, and the login then sends an empty version.
        var version = ""
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            version = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Initial value, replaced once a token is received
        var firebaseToken = "asdfasdfasdf"
        // The listeners run when the token task finishes. The failure and cancel listeners do
        // nothing, so in those cases no login is attempted.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token ->
                if (!TextUtils.isEmpty(token)) {
                    firebaseToken = token
                    AppLog.log(LogTags.tag(this@MainActivity) + "Success Firbase: ")
                    // Fields are passed in constructor order. Concatenating with "" turns
                    // customerId and version into plain strings. customerId here is whatever
                    // observeUser took from the stored user.
                    loginViewModel.login(
                        LoginOtpDataRequest(
                            "Android",
                            "" + customerId,
                            null,
                            "" + version,
                            firebaseToken,
                            androidVersion,
                            myAndroidId.trim(),
                            deviceModel
                        )
                    )
                }
            }
            .addOnFailureListener { }
            .addOnCanceledListener { }
            .addOnCompleteListener { task ->
                try {
                    // task.result throws when the task failed or was cancelled. The exception is
                    // caught so the completion log still runs.
                    firebaseToken = task.result
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                AppLog.log(LogTags.tag(this@MainActivity) + "Complete Firbase: ")
            }
    }

    /**
     * After a KYC submission, user info is refreshed and the processing state is shown at once.
     * That relies on the menu views having been assigned by showHamMenu. Removing the sticky event
     * stops it from being delivered again on a later registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: KycSubmittedEvent) {
        loginViewModel.getUserInfo(
            UserInfoRequest(
                customerId,
                userId,
                serviceId,
                deviceId
            )
        )
        showKycBeingVerified()
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserInfoUpdatedEvent) {
        if (event.shouldRefresh) {
            loginViewModel.getUserInfo(
                UserInfoRequest(
                    customerId,
                    userId,
                    serviceId,
                    deviceId
                )
            )
        }
        if (::dialog.isInitialized && dialog.isShowing) {
            dialog.dismiss()
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OpenRouterSettingsEvent) {
        openWifiSettings()
    }

    /**
     * Wires up the screen. Observers are registered before subscribing to EventBus and before the
     * user fetch, and the navigation listener is attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The support button selects the support tab, which runs the item listener set further
        // down rather than navigating directly.
        findViewById<FloatingActionButton>(R.id.fab_support).setOnClickListener {
            val bNav = findViewById<BottomNavigationView>(R.id.bottom_nav)
            bNav.selectedItemId = R.id.support
        }

        observeViewModels()
        EventBus.getDefault().register(this)
        // Rounds only the top two corners of the bottom bar. The cast requires its background to
        // be a MaterialShapeDrawable.
        val radius = this.resources.getDimension(R.dimen.background_bottom_navigation_rounded_radius)
        val navView = findViewById<BottomNavigationView>(R.id.bottom_nav)
        val bg = navView.background as MaterialShapeDrawable
        bg.setShapeAppearanceModel(
            bg.shapeAppearanceModel.toBuilder().setTopLeftCorner(CornerFamily.ROUNDED, radius)
                .setTopRightCorner(CornerFamily.ROUNDED, radius).build()
        )
        // LiveData hands its latest value to a new observer, so observing after the fetch call
        // still receives the stored user.
        userViewModel.fetchUser()
        // Logs the customer id of the first stored user, read straight from the database.
        AppLog.log("Data ayo" + (VianetCustomerDatabase.getInstance(applicationContext).userDao().getUsers()).firstOrNull()?.customerId)
        observeUser()
        val navController = findNavController(this, R.id.nav_host_fragment)

        navView.setupWithNavController(navController)

        val intent = intent.extras
        // Null when the intent has no extras. Only the value 2 opens support first; anything else,
        // including null, opens home.
        val positionSelected = intent?.getInt(positionExtraKey, 0)

        findViewById<ImageView>(R.id.img_back).setOnClickListener {
            startActivity(NotificationActivity.Companion.createIntent(this, customerId, userId, branchCode))
        }
        findViewById<LinearLayout>(R.id.linear_menu).setOnClickListener { showServiceDialog() }
        findViewById<ImageView>(R.id.img_menu).setOnClickListener { showHamMenu() }
        if (positionSelected == 2) {
            findViewById<BottomNavigationView>(R.id.bottom_nav).menu.setGroupCheckable(
                0,
                true,
                true
            );
            navController.navigate(R.id.navigation_support)
        } else {
            navController.navigate(R.id.navigation_home)
        }

        val nav = findViewById<BottomNavigationView>(R.id.bottom_nav)


        // Each selection turns checkability back on. Store and chat open other screens, so they
        // switch it off again, leaving no tab shown as selected for them.
        nav.setOnNavigationItemSelectedListener { item ->
            nav.menu.setGroupCheckable(0, true, true);
            when (item.itemId) {
                R.id.store -> {
                    openWifiSettings()
                    nav.menu.setGroupCheckable(0, false, false)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.support -> {
                    navController.navigate(R.id.navigation_support)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.chat -> {
                    // Opens an external link with the VIEW action. A loading dialog covers the
                    // screen and is hidden 2000 ms later on the main looper.
                    val intent = Intent("android.intent.action.VIEW", Uri.parse("http://m.me/123456789012345"))
                    startActivity(intent);
                    nav.menu.setGroupCheckable(0, false, false)
                    DialogUtils.showLoading(this)
                    Handler(Looper.getMainLooper()).postDelayed({
                        DialogUtils.hideLoading()
                    }, 2000)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.billing -> {
                    navController.navigate(R.id.navigation_bill)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.home -> {
                    navController.navigate(R.id.navigation_home)
                    findViewById<Toolbar>(R.id.toolbar).visibility =
                        View.VISIBLE
                    return@setOnNavigationItemSelectedListener true
                }
            }
            // Returning false for an unlisted id leaves the bar's selection unchanged.
            false
        }
    }

    /**
     * Opens a fresh, fully expanded sheet listing the services, with the selection reset to row 0.
     * Switching moves the chosen service to the front. For example, with [A, B, C] and C tapped
     * (index 2), removing it gives [A, B] and inserting it at 0 gives [C, A, B], so C's id becomes
     * serviceId. The new order is then posted on the bus and saved through the user DAO.
     */
    private fun showServiceDialog() {
        // This local shadows the bottomSheetDialog field, so the tooltip sheet stored there is
        // left untouched.
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_service)
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val rvServices = bottomSheetDialog.findViewById<RecyclerView>(R.id.recycler_service)
        val switchButton = bottomSheetDialog.findViewById<Button>(R.id.switch_button)
        serviceListRecyclerViewAdapter = SingleServiceAdapter(this, 0)
        selectedIndex = 0
        serviceListRecyclerViewAdapter.setItems(services!!)
        rvServices!!.isNestedScrollingEnabled = true
        setupRecyclerView(rvServices, rvServices.context, false, 0, R.anim.layout_animation_fall_down, 0, 1)
        rvServices.adapter = serviceListRecyclerViewAdapter

        switchButton!!.setOnClickListener {
            // Row 0 is already the active service, so choosing it only shows a toast.
            if (selectedIndex == 0) {
                HtmlUtils.showToast(this, "You are already in this service")
            } else {
                // remove uses equals, so the first element equal to the chosen service is the one
                // taken out before reinsertion.
                services!!.remove(servicesItem)
                services!!.add(0, servicesItem)
                // Keeps the menu's service label in step when the menu has been built at least
                // once.
                if (::dialog.isInitialized) {
                    dialog.findViewById<TextView>(R.id.tv_service_ham).text =
                        "Service Name: " + services?.get(0)?.name
                }
                if (!services.isNullOrEmpty()) {
                    serviceId = services!![0].id.toString()
                }
                if (!services.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.tv_service_name).text =
                        "Service Name: " + services!![0].name
                }
                // Posts the chosen service object itself as the event for any subscribers, then
                // persists the reordered list so the next stored read starts with it.
                EventBus.getDefault().post(servicesItem)
                VianetCustomerDatabase.getInstance(applicationContext)
                    .userDao()
                    .updateServices(services!!)
                bottomSheetDialog.dismiss()
            }
        }
        bottomSheetDialog.show()
    }

    /**
     * Picks the router screen from the stored router type. "PPPOE" or an empty value opens the
     * PPPoE screen, while "nodata" (set at logout) or any other value opens the Wi-Fi details
     * screen.
     */
    fun openWifiSettings() {
        startActivity(
            if (PreferenceProvider.getRouterType() != "nodata") {
                if (PreferenceProvider.getRouterType() == "PPPOE" || PreferenceProvider.getRouterType() == "") {
                    (PPOEWifiSettingActivity.Companion as PPOEWifiSettingActivity.Companion).newIntent(this)
                } else {
                    (WifiDetailsActivity.Companion as WifiDetailsActivity.Companion).createIntent(this)
                }
            } else {
                (WifiDetailsActivity.Companion as WifiDetailsActivity.Companion).createIntent(this)
            }
        )
    }

    /**
     * Shows the processing state: status text, processing icon, view button only. It writes to the
     * menu's lateinit views, so showHamMenu must have run first.
     */
    private fun showKycBeingVerified() {
        tvKYC.text = "Your KYC is being verified..."
        btnUpdateKyc.visibility = View.GONE
        imgHelpFeather.setImageDrawable(
            ContextCompat.getDrawable(
                this@MainActivity,
                R.drawable.ic_processing
            )
        )
        btnViewKyc.visibility = View.VISIBLE
    }
    /**
     * On the home destination, whose label is "Home", finishAffinity closes this task's
     * activities. Anywhere else, back selects the home tab, whose listener navigates home, and
     * shows the toolbar. The !! calls throw if there is no destination or it has no label.
     */
    override fun onBackPressed() {
        findNavController(this, R.id.nav_host_fragment)
        val currentLabel =
            findNavController(this, R.id.nav_host_fragment).currentDestination!!.label!!
        if (currentLabel == "Home") {
            finishAffinity()
        } else {
            val bNav = findViewById<BottomNavigationView>(R.id.bottom_nav)
            bNav.selectedItemId = R.id.home
            findViewById<Toolbar>(R.id.toolbar).visibility =
                View.VISIBLE
        }
    }

    /**
     * Unregisters from EventBus, matching the register call in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * The flags clear the existing task so this activity starts as its only entry. A position
         * of 2 makes onCreate open the support screen instead of home.
         */
        fun createIntent(context: Context, position: Int): Intent {
            val homeIntent = Intent(context, MainActivity::class.java)
            homeIntent.putExtra(
                positionExtraKey, position
            )
            homeIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            return homeIntent
        }

        /**
         * Extra key shared by createIntent and onCreate when they write and read the starting
         * position.
         */
        private var positionExtraKey = "positionSelected"
    }
}

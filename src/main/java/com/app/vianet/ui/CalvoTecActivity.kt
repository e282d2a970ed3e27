/*
 * Lets the user pick one of their services and lists that service's internet package options. The
 * stored user's first service loads on arrival; the dropdown passes a picked service to load. Each
 * load records the service, shows its name and package, and requests options of type "internet".
 * The reply is kept in packages, and its option list is fed to the adapter for display. Every
 * option click passes the kept reply, the service's position and the adapter's int to
 * BuyPacakageActivity.
 */
package com.app.vianet.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapters.CalvoTecAdapter
import app.ui.DialogUtils
import app.ui2.BaseActivity
import app.ui2.RecyclerViewKt
import app.viewmodel.CalvoTecViewModel
import app.viewmodel.CommonDatabaseViewModel
import com.app.vianet.R
import com.app.vianet.data.request.PackageListRequest
import com.app.vianet.data.response.LoginDataResponse
import com.app.vianet.data.response.PackageRenewResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Packages (side menu, and BuyPacakageActivity's "Change package"): the user's services, and the internet package
 * options of the chosen one (packages/getPackages) in CalvoTecAdapter. Details and Select on an option open
 * BuyPacakageActivity with that option chosen, to renew the service with it.
 */
class CalvoTecActivity : BaseActivity(), CalvoTecAdapter.OnPackageClickListener {

    private val packageViewModel: CalvoTecViewModel by viewModel()
    private val databaseViewModel: CommonDatabaseViewModel by viewModel()
    /**
     * Created with the activity; it calls back into this activity through
     * CalvoTecAdapter.OnPackageClickListener.
     */
    private val packageAdapter = CalvoTecAdapter(this)
    private var user: LoginDataResponse.User? = null
    /**
     * The service whose options are shown; openOrder looks up its position in user.services.
     */
    private var service: LoginDataResponse.User.Service? = null
    /**
     * The last package reply; openOrder does nothing until one has arrived.
     */
    private var packages: PackageRenewResponse.Response? = null

    override fun getLayoutResId(): Int = R.layout.activity_calvo_tec

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener { onBackPressed() }
        val recycler = findViewById<RecyclerView>(R.id.recycler_packages)
        RecyclerViewKt.`setupRecyclerView$default`(recycler, this, false, 0, 0, 0, 1, 8, null)
        recycler.adapter = packageAdapter
        findViewById<android.view.View>(R.id.iv_service_dropdown).setOnClickListener {
            // Passes load as the callback for the picked service; nothing opens before the user's
            // services are known.
            user?.services?.let { showServiceSheet(this, it, service, getString(R.string.packages_select), ::load) }
        }
        databaseViewModel.userLiveData.observe(this) { user ->
            if (user != null) {
                this.user = user
                // A user with no services loads nothing, and the list stays empty.
                user.services?.firstOrNull()?.let { load(it) }
            }
        }
        packageViewModel.internetPackageList.observe(this) { response ->
            DialogUtils.dismissLoadingDialog()
            packages = response.response
            // A null option list is shown as an empty one.
            packageAdapter.setItems(response.response.packages.`package`.optionlist ?: emptyList<PackageRenewResponse.Optionlist>())
        }
        packageViewModel.errorEvent.observe(this) { error ->
            if (error == null) return@observe
            DialogUtils.dismissLoadingDialog()
            if (error.statusCode == 401) {
                databaseViewModel.clearData()
                startActivity(MainScreenActivity.launcher.newIntent(this, true, error.message[0]))
            } else {
                DialogUtils.showMessageDialog(this, error.message[0])
            }
        }
        databaseViewModel.fetchUser()
    }

    private fun load(service: LoginDataResponse.User.Service) {
        // Without a user there is no customer id to send, so load does nothing.
        val user = user ?: return
        this.service = service
        findViewById<TextView>(R.id.tv_package_service).text = service.name + " (" + service.package_name + ")"
        DialogUtils.showLoading(this)
        packageViewModel.getIPTVPackageListInternet(PackageListRequest(user.customerId, user.userId, service.id.toString(), "internet"))
    }

    /**
     * All three clicks lead to openOrder with the same int; onRenewService does not use the option
     * it receives.
     */
    override fun onDetailsClick(i: Int) = openOrder(i)

    override fun onRenewService(i: Int, optionlist: PackageRenewResponse.Optionlist) = openOrder(i)

    override fun onSelectService(i: Int) = openOrder(i)

    /** BuyPacakageActivity for the chosen service (by its place in the user's services) with the option of this service id chosen. */
    private fun openOrder(optionServiceId: Int) {
        val packages = packages ?: return
        // indexOf gives -1 if the service is not in the user's list, and coerceAtLeast turns that
        // into 0; with no user or no services the position is also 0.
        startActivity(BuyPacakageActivity.Companion.createIntent(this, user?.services?.indexOf(service)?.coerceAtLeast(0) ?: 0, packages, optionServiceId))
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, CalvoTecActivity::class.java)
    }
}

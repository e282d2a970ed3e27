/*
 * Drives the billing tab. Once the stored user is fetched, it requests the bills of the user's
 * first service and lists them, showing billingEmpty when there are none. The details sheet sends
 * a bill by email, and the email reply closes the sheet. On error the loading dialog closes; a 401
 * clears stored data and returns to MainScreenActivity, and any other error shows its first
 * message, over the sheet if it is open.
 */
package com.app.vianet.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import adapters.BillingAdapter
import app.ui.DialogUtils
import app.ui.KeyboardUtils
import app.ui2.BaseFragment
import app.ui2.RecyclerViewKt
import app.viewmodel.BillingViewModel
import app.viewmodel.CommonDatabaseViewModel
import com.app.vianet.R
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.request.SendEmailBillRequest
import com.app.vianet.data.response.BillingResponse
import com.app.vianet.data.response.LoginDataResponse
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The billing tab (navigation_bill): lists the bills of the user's current service (billing) with their state.
 * BillingAdapter opens PaymentBillActivity from "Pay Due" on a pending bill; "View Details" on any other bill shows
 * its details in a sheet, from which the bill can be sent by email (bill/sendEmail).
 */
class BillingFragment : BaseFragment(), BillingAdapter.OnBillClickListener {

    private val billingViewModel: BillingViewModel by viewModel()
    private val databaseViewModel: CommonDatabaseViewModel by viewModel()
    /**
     * Set when the stored user arrives; until then the email button does nothing.
     */
    private var user: LoginDataResponse.User? = null
    /**
     * The open details sheet, kept so the email reply can close it, errors can show over it, and
     * onDestroyView can dismiss it.
     */
    private var detailsSheet: BottomSheetDialog? = null
    private lateinit var billingAdapter: BillingAdapter

    override fun getLayoutId(): Int = R.layout.fragment_billing

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        billingAdapter = BillingAdapter(requireActivity(), this)
        val recycler = ViewCompat.requireViewById<RecyclerView>(view, R.id.billingRecycler)
        RecyclerViewKt.`setupRecyclerView$default`(recycler, recycler.context, false, 0, 0, 0, 1, 8, null)
        recycler.adapter = billingAdapter
        // Each non-null user emission starts a bills request, so a repeated emission fetches
        // again.
        databaseViewModel.userLiveData.observe(viewLifecycleOwner) { user ->
            if (user != null) {
                this.user = user
                DialogUtils.showLoadingFromFragment(this)
                billingViewModel.getBillingList(CustomerIdRequest(user.customerId, user.userId, serviceId(user)))
            }
        }
        billingViewModel.billingResponse.observe(viewLifecycleOwner) { response ->
            DialogUtils.dismissLoadingDialog()
            // An empty list leaves the adapter empty and shows billingEmpty; any other list hides
            // it.
            billingAdapter.setItems(response.response)
            ViewCompat.requireViewById<View>(view, R.id.billingEmpty).visibility =
                if (response.response.isEmpty()) View.VISIBLE else View.GONE
        }
        billingViewModel.emailBillResponse.observe(viewLifecycleOwner) { response ->
            if (response == null) return@observe
            DialogUtils.dismissLoadingDialog()
            detailsSheet?.dismiss()
            KeyboardUtils.showMessage(requireView(), response.message[0])
        }
        billingViewModel.errorEvent.observe(viewLifecycleOwner) { error ->
            if (error == null) return@observe
            DialogUtils.dismissLoadingDialog()
            if (error.statusCode == 401) {
                databaseViewModel.clearData()
                startActivity(MainScreenActivity.launcher.newIntent(requireActivity(), true, error.message[0]))
            } else {
                // While the sheet is showing, the message is placed on the sheet's window so it
                // appears over the sheet rather than on the fragment view beneath it.
                KeyboardUtils.showMessage(detailsSheet?.takeIf { it.isShowing }?.window?.decorView ?: requireView(), error.message[0])
            }
        }
        // Triggers the user emission that starts the first bills request.
        databaseViewModel.fetchUser()
    }

    /** "View Details" on a bill that is not pending: its details, and sending it by email. */
    override fun onBillClick(billingResponse: BillingResponse.Response) {
        val sheet = BottomSheetDialog(requireActivity())
        sheet.setContentView(R.layout.bottom_bill_details)
        sheet.findViewById<TextView>(R.id.billDetailsText)!!.text = with(billingResponse) {
            "Bill No. $paymentId\n$serviceDetails\n$type, $status\nBill Date: $billDate\nPaid on: $payDate (${paymentGateway?.option})\n" +
                "Amount (excl. VAT): $vatExcludedAmount\nVAT: $vatAmount\nDiscount: $discount\nTotal: $amount"
        }
        sheet.findViewById<View>(R.id.billSendEmail)!!.setOnClickListener {
            val user = user ?: return@setOnClickListener
            DialogUtils.showLoadingFromFragment(this)
            // Trims the typed email; a bill without a taskId is sent with 0.
            val email = sheet.findViewById<EditText>(R.id.billEmailInput)!!.text.toString().trim()
            billingViewModel.sendEmailBill(SendEmailBillRequest(user.customerId, email, billingResponse.taskId ?: 0, serviceId(user)))
        }
        detailsSheet = sheet
        sheet.show()
    }

    override fun onDestroyView() {
        // Dismisses the sheet together with the view so it does not outlive it, then drops the
        // reference.
        detailsSheet?.dismiss()
        detailsSheet = null
        super.onDestroyView()
    }

    /**
     * Gives the first service's id as text, e.g. a first service with id 5 gives "5"; no services,
     * or an empty list, gives the text "null".
     */
    private fun serviceId(user: LoginDataResponse.User) = user.services?.firstOrNull()?.id.toString()
}

package com.app.vianet.ui

import android.app.Activity
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import adapters.SingleServiceAdapter
import app.ui2.RecyclerViewKt
import com.app.vianet.R
import com.app.vianet.data.response.LoginDataResponse
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The service sheet of Packages and My TV subscriptions: the user's services with the current one ticked; the button
 * (with the given word, or the layout's) closes the sheet and hands on the service ticked.
 */
fun showServiceSheet(activity: Activity, services: List<LoginDataResponse.User.Service>, current: LoginDataResponse.User.Service?,
                     buttonText: String?, onChosen: (LoginDataResponse.User.Service) -> Unit) {
    val sheet = BottomSheetDialog(activity)
    sheet.setContentView(R.layout.bottom_sheet_dialog_service)
    val recycler = sheet.findViewById<RecyclerView>(R.id.recycler_service)!!
    lateinit var serviceAdapter: SingleServiceAdapter
    serviceAdapter = SingleServiceAdapter({ _, _ -> serviceAdapter.notifyDataSetChanged() }, services.indexOf(current).coerceAtLeast(0))
    serviceAdapter.setItems(services)
    RecyclerViewKt.`setupRecyclerView$default`(recycler, activity, false, 0, 0, 0, 1, 8, null)
    recycler.adapter = serviceAdapter
    sheet.findViewById<Button>(R.id.switch_button)!!.apply {
        if (buttonText != null) text = buttonText
        setOnClickListener {
            sheet.dismiss()
            onChosen(services[serviceAdapter.selectedPosition])
        }
    }
    sheet.show()
}

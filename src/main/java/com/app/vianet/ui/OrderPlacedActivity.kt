package com.app.vianet.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import app.ui2.BaseActivity
import com.app.vianet.R
import com.app.vianet.login.LoginActivity

/**
 * The end of a new connection's order, paid now or to be paid later: shows the new customer id, which the customer
 * logs in with; "Track order" opens the login, after which home's order-tracking card opens the tracking.
 */
class OrderPlacedActivity : BaseActivity() {
    override fun getLayoutResId() = R.layout.activity_order_placed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tv_customer_id).text = getString(R.string.order_customer_id, intent.getStringExtra("customerId"))
        findViewById<Button>(R.id.btn_track_order).setOnClickListener {
            startActivity(LoginActivity.launcher.createIntent(this, false, ""))
        }
    }

    companion object {
        fun createIntent(context: Context, customerId: String) =
            Intent(context, OrderPlacedActivity::class.java).putExtra("customerId", customerId)
    }
}

package com.app.vianet.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import app.ui2.BaseActivity
import com.app.vianet.R
import event.LocationEvent
import org.greenrobot.eventbus.EventBus

/**
 * Picks the new connection's location for the registration form. The map view itself can't be had here: a plain
 * area stands in for it, and the picked point is the latitude and longitude fields with the address given for it.
 * "Use this location" posts them as a LocationEvent and closes the screen.
 */
class MapsActivity : BaseActivity() {
    override fun getLayoutResId() = R.layout.activity_maps

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Button>(R.id.btn_confirm_location).setOnClickListener {
            EventBus.getDefault().post(LocationEvent(textOf(R.id.edt_latitude), textOf(R.id.edt_longitude), textOf(R.id.edt_map_address)))
            finish()
        }
    }

    private fun textOf(id: Int) = findViewById<EditText>(id).text.toString()

    companion object {
        fun createIntent(context: Context) = Intent(context, MapsActivity::class.java)
    }
}

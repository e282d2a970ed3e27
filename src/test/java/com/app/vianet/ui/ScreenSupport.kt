package com.app.vianet.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.DialogHolder
import com.app.vianet.R
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import testsupport.AppTest

/** The account screens' tests: screens opened by intent, and the app's message, success and confirm dialogs. */
abstract class ScreenSupport : AppTest() {
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() = controllers.reversed().forEach { it.pause().stop().destroy() }

    fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    /** Runs the main looper's delayed work (the screens move on 2 s after a success). */
    fun later() = ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS)

    private fun shown(dialog: Dialog?, id: Int) = dialog?.takeIf { it.isShowing }?.findViewById<TextView>(id)?.text?.toString()

    fun message() = shown(DialogHolder.getMessageDialog(), R.id.tv_alert_desc)
    fun success() = shown(DialogHolder.getSuccessDialog(), R.id.tv_success_msg)
    fun confirmTitle() = shown(DialogHolder.getAlertDialog(), R.id.tv_alert_msg)

    /** Answers yes to the confirm dialog on screen. */
    fun yes() = DialogHolder.getAlertDialog()!!.findViewById<View>(R.id.tv_yes_alert).performClick()

    fun waitForMessage(text: String) = waitFor { message() == text }
    fun waitForSuccess(text: String) = waitFor { success() == text }

    /** The row view at a list position, once laid out. */
    fun row(list: RecyclerView, position: Int): View {
        waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity
}

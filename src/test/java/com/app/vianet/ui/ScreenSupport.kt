package com.app.vianet.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.DialogHolder
import com.app.vianet.R
import com.esewa.android.sdk.payment.ESewaPaymentActivity
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.AppTest

/**
 * The screens' tests: screens opened by intent, the screens they start, their lists, texts and pull to refresh, the
 * service sheet, the eSewa stand-in's answer, and the app's message, success and confirm dialogs.
 */
abstract class ScreenSupport : AppTest() {
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() = controllers.reversed().forEach { it.pause().stop().destroy() }

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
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

    /** The screen of this type that the app started last (Robolectric records starts without running them). */
    fun Activity.started(type: Class<*>): Intent {
        var intent: Intent? = null
        waitFor {
            intent = shadowOf(this).nextStartedActivity
            intent?.component?.className == type.name
        }
        return intent!!
    }

    /** Pulls the list down, as the user's swipe does. */
    fun refresh(layout: SwipeRefreshLayout) {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Opens the service sheet with the view, picks the second service and presses Switch. */
    fun switchToTheSecondService(opener: View) {
        opener.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        row(sheet.findViewById(R.id.recycler_service), 1).findViewById<View>(R.id.radio_service).performClick()
        sheet.findViewById<View>(R.id.switch_button).performClick()
    }

    /** What the eSewa stand-in answers to the payment the app started, handed back to the app. */
    fun runESewa(activity: Activity) {
        var started: ShadowActivity.IntentForResult? = null
        waitFor {
            started = shadowOf(activity).nextStartedActivityForResult
            started?.intent?.component?.className == ESewaPaymentActivity::class.java.name
        }
        val esewa = Robolectric.buildActivity(ESewaPaymentActivity::class.java, started!!.intent).setup().get()
        shadowOf(activity).receiveResult(started!!.intent, shadowOf(esewa).resultCode, shadowOf(esewa).resultIntent)
    }

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun View.texts(): List<String> = when (this) {
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        is TextView -> listOf(text.toString())
        else -> emptyList()
    }

    fun View.shows(text: String) = texts().any { it.contains(text) }

    fun Activity.shows(text: String) = window.decorView.shows(text)
}

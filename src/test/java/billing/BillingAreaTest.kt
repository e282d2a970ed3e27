package billing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.vianet.ui.ScreenSupport
import com.esewa.android.sdk.payment.ESewaPaymentActivity
import com.khalti.checkout.helper.KhaltiCheckOut
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/** The bills and packages tests' own helpers: the gateways' stand-ins, screens started, texts shown. */
abstract class BillingAreaTest : ScreenSupport() {

    @After
    fun unpaid() {
        ESewaPaymentActivity.paid = false
        KhaltiCheckOut.paid = false
    }

    /** The screen of this type that the app started last (Robolectric records starts without running them). */
    fun Activity.started(type: Class<*>): Intent {
        var intent: Intent? = null
        waitFor {
            intent = shadowOf(this).nextStartedActivity
            intent?.component?.className == type.name
        }
        return intent!!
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

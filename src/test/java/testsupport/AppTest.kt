package testsupport

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.ui.DialogHolder
import app.repository.login.LoginOtpRepository
import app.repository.login.LoginRepository
import com.app.vianet.data.request.LoginDataRequest
import com.app.vianet.data.request.LoginOtpDataRequest
import com.app.vianet.db.VianetCustomerDatabase
import com.esewa.android.sdk.payment.ESewaPaymentActivity
import com.khalti.checkout.helper.KhaltiCheckOut
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.greenrobot.eventbus.EventBus
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandIn
import java.time.Duration

/**
 * Base of the app's tests: a fresh API stand-in for each test with the app's base URL pointed at it, Koin stopped
 * after each test (the Application starts it again for the next), sign-in through the app's own repositories, and
 * a wait that runs the main looper while background calls finish.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var api: ApiStandIn

    @Before
    fun startStandIn() {
        api = ApiStandIn().start()
        System.setProperty("vianet.api.baseUrl", api.baseUrl())
        // The app's own database handle (VianetCustomerDatabase.provider) is process-wide: open it on this test's files.
        VianetCustomerDatabase.DatabaseProvider::class.java.getDeclaredField("instance").run { isAccessible = true; set(VianetCustomerDatabase.Companion, null) }
        // So are the app's dialog slots and EventBus's sticky events: a dialog or event of an earlier test is not this one's.
        DialogHolder.setLoadingDialog(null)
        DialogHolder.setAlertDialog(null)
        DialogHolder.setMessageDialog(null)
        DialogHolder.setSuccessDialog(null)
        DialogHolder.setCanShowLoading(true)
        EventBus.getDefault().removeAllStickyEvents()
        // And the gateways' stand-ins: a test that set one paid leaves it paid.
        ESewaPaymentActivity.paid = false
        KhaltiCheckOut.paid = false
    }

    @After
    fun stopApp() {
        stopKoin()
        api.stop()
    }

    inline fun <reified T : Any> get(): T = GlobalContext.get().koin.get()

    /** Signs the customer in as the login and OTP screens do, so the user and token are stored. */
    fun signIn(customerId: String = "100001", mobile: String = "9800000001") = runBlocking {
        get<LoginRepository>().getLogin(LoginDataRequest("android", customerId, mobile, "", "1"))
        get<LoginOtpRepository>().getVerifyLogin(
            LoginOtpDataRequest("android", customerId, api.lastOtp(mobile), "1", "", "35", "", "1")
        )
    }

    /** Runs the main looper until the condition holds (background calls included), for at most ten seconds. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met in time")
    }

    /** The next screen this one starts, letting the main looper's clock run on (the launcher's screens wait a while). */
    fun nextScreen(screen: Activity): Intent {
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(screen).peekNextStartedActivity() != null
        }
        return shadowOf(screen).nextStartedActivity
    }
}

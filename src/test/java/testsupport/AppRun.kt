package testsupport

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.app.vianet.MainActivity
import com.app.vianet.R
import com.app.vianet.login.LoginActivity
import com.app.vianet.ui.LoginOtpVerifyActivity
import com.app.vianet.ui.SplashScreenActivity
import com.google.android.material.textfield.TextInputEditText
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the program: the API stand-in, then the launcher activity under Robolectric, following each screen it
 * opens and printing it; at the login screen it logs in as -Dcustomer / -Dmobile (a seeded customer by default),
 * reading the OTP from the stand-in's SMS. Run it with `mvn -B test -Dtest=AppRun` (README); `mvn test` leaves it out.
 */
class AppRun : AppTest() {

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
        val screen = Robolectric.buildActivity(type, intent).setup().get()
        println("screen: " + type.simpleName + " (" + screen.title + ")")
        return screen
    }

    @Test
    fun run() {
        val customer = System.getProperty("customer", "100001")
        val mobile = System.getProperty("mobile", "9800000001")
        println("API stand-in at " + api.baseUrl())
        var screen: Activity = open(SplashScreenActivity::class.java, null)
        while (screen !is MainActivity) {
            val intent = nextScreen(screen)
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            screen = open(type, intent)
            if (screen is LoginActivity) {
                screen.findViewById<TextInputEditText>(R.id.customerIdInput).setText(customer)
                screen.findViewById<TextInputEditText>(R.id.mobileNumberInput).setText(mobile)
                println("log in as $customer / $mobile")
                screen.findViewById<TextView>(R.id.loginButton).performClick()
            } else if (screen is LoginOtpVerifyActivity) {
                waitFor { api.lastOtp(mobile) != null }
                screen.findViewById<TextInputEditText>(R.id.otpInput).setText(api.lastOtp(mobile))
                screen.findViewById<TextView>(R.id.verifyOtpButton).performClick()
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        println("home reached")
    }
}

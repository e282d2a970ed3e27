package h2tmp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
@RunWith(RobolectricTestRunner::class)
class H2NetCheckTest {
    @Test fun check() { println("H2NET=" + app.ui.NetworkChecker.isNetworkAvailable(RuntimeEnvironment.getApplication())) }
}

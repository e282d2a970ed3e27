/*
 * Covers what happens after api.expireSessions. A signed-in MainActivity starts
 * MainScreenActivity, which starts LoginActivity, and there the message dialog shows the
 * session-expired text; the stored users in LoginDao are also cleared. The second test waits until
 * the users are gone, then recreates MainActivity. It catches main-thread crashes through the
 * thread's handler and asserts that none happen and that navigation stays on the home destination.
 */
package com.app.vianet.ui

import android.content.ContextWrapper
import android.widget.TextView
import androidx.navigation.Navigation.findNavController
import app.database.dao.LoginDao
import app.ui.DialogHolder
import com.app.vianet.MainActivity
import com.app.vianet.R
import com.app.vianet.login.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

/** Job 4: a 401 clears the stored user and returns to the landing and login screens with the server's message. */
class TokenExpiredTest : AppTest() {

    @Test
    fun expiredTokenReturnsToLoginWithMessage() {
        signIn()
        api.expireSessions()
        val home = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(RuntimeEnvironment.getApplication(), 0)).setup().get()
        // The redirect happens asynchronously after the failed request, so the wait peeks without
        // taking the recorded intent; the next line takes it.
        waitFor { shadowOf(home).peekNextStartedActivity()?.component?.className == MainScreenActivity::class.java.name }
        val landing = Robolectric.buildActivity(MainScreenActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val toLogin = shadowOf(landing).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, toLogin.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        // The dialog's base context must be LoginActivity, which shows the message is displayed on
        // the login screen rather than the one that got the error.
        val dialog = DialogHolder.companion.messageDialog!!
        assertEquals(login, (dialog.context as ContextWrapper).baseContext)
        assertEquals("Your session has expired. Please log in again.", dialog.findViewById<TextView>(R.id.tv_alert_desc).text.toString())
        // runBlocking on Dispatchers.IO keeps the query off the main thread the test runs on. The
        // wait repeats until the clearing has landed.
        waitFor { runBlocking(Dispatchers.IO) { get<LoginDao>().loadUsers() }.isEmpty() }
    }

    @Test
    fun theHomeScreenRebuiltAfterTheSessionEndedStillOpens() {
        signIn()
        api.expireSessions()
        val home = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(RuntimeEnvironment.getApplication(), 0)).setup()
        // The recreate below must run with no stored login, so this waits until the users are
        // gone.
        waitFor { runBlocking(Dispatchers.IO) { get<LoginDao>().loadUsers() }.isEmpty() }
        // A coroutine's crash on the main thread reaches the thread's handler, not the test.
        val crashes = mutableListOf<Throwable>()
        // The previous handler is kept so the finally block can restore it, and later tests are
        // unaffected.
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            home.recreate()
            // A fixed one-second wait gives work started by the recreate time to run before the
            // crashes are checked.
            val settled = System.currentTimeMillis() + 1000
            waitFor { System.currentTimeMillis() > settled }
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals(R.id.navigation_home, findNavController(home.get(), R.id.nav_host_fragment).currentDestination!!.id)
    }
}

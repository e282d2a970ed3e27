/*
 * Starts SplashScreenActivity and follows the screen it hands off to, through AppTest's
 * nextScreen. Without a stored login, the splash leads to MainScreenActivity, which in turn starts
 * LoginActivity. After signIn, the splash goes straight to MainActivity.
 */
package com.app.vianet.ui

import com.app.vianet.MainActivity
import com.app.vianet.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

/** Job 1: the launcher checks for an update (none), then routes by the stored login. */
class StartTest : AppTest() {

    private fun screenAfterSplash() = nextScreen(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get())

    @Test
    fun newUserGoesToLandingThenLogin() {
        val next = screenAfterSplash()
        assertEquals(MainScreenActivity::class.java.name, next.component!!.className)
        // The landing screen is built from the splash's own intent, so it receives the same
        // extras.
        val landing = Robolectric.buildActivity(MainScreenActivity::class.java, next).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(landing).nextStartedActivity.component!!.className)
    }

    @Test
    fun storedUserGoesHome() {
        signIn()
        assertEquals(MainActivity::class.java.name, screenAfterSplash().component!!.className)
    }
}

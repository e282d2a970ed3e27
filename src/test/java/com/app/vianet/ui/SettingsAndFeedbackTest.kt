/*
 * Checks that AppSettingsActivity shows device and version texts and links to ReportBugActivity,
 * then checks the validation order and submission of ReportBugActivity and SendUsFeedBackActivity.
 * Each form test presses submit repeatedly, fixing one problem at a time, so the assertions pin
 * the order of the checks. Field problems land in EditText.error, and other refusals go to the
 * message dialog. A successful send is confirmed by the success dialog and then by the api's
 * stored record for customer 100001. After that, later() runs the delayed step the screens take
 * after success.
 */
package com.app.vianet.ui

import android.os.Build
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import com.app.vianet.MainActivity
import com.app.vianet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** App settings, reporting a bug and sending feedback, against the API stand-in. */
class SettingsAndFeedbackTest : ScreenSupport() {
    /**
     * A getter, so each use fetches the application of the current test's Robolectric environment.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun appSettingsShowsAppAndDeviceAndOpensTheBugReport() {
        // The settings screen is opened from its launcher's intent without signing in first, with
        // customer id 100001.
        val settings = open(AppSettingsActivity::class.java, AppSettingsActivity.launcher.createIntent(context, "100001", "201"))
        assertEquals("Android Version: " + Build.VERSION.RELEASE, text(settings, R.id.androidVersionText))
        assertEquals("Model: " + Build.MODEL, text(settings, R.id.modelText))
        assertEquals("App Version: 3.1.3", text(settings, R.id.appVersionText))
        // The year is matched as any four digits, so the assertion does not depend on the current
        // date.
        assertTrue(text(settings, R.id.copyrightText).matches(Regex("Copyright © \\d{4}")))
        settings.findViewById<android.view.View>(R.id.reportBugLayout).performClick()
        // started returns the next intent Robolectric recorded without launching it. The customer
        // id from the settings intent must be passed on to the bug report screen.
        val next = started(settings)!!
        assertEquals(ReportBugActivity::class.java.name, next.component!!.className)
        assertEquals("100001", next.getStringExtra("customerId"))
    }

    @Test
    fun aBugReportIsCheckedThenReceived() {
        signIn()
        val report = open(ReportBugActivity::class.java, ReportBugActivity.Companion.createIntent(context, "100001", "201"))
        val details = report.findViewById<EditText>(R.id.bug_details)
        val submit = report.findViewById<Button>(R.id.btn_submit)
        // The three submits trace the checks in order. Empty details get a field error. A text
        // like "App is slow" is refused through the message dialog. Only the longer description is
        // sent.
        submit.performClick()
        assertEquals("Bug details cannot be empty", details.error.toString())
        details.setText("App is slow")
        submit.performClick()
        assertEquals("Please describe briefly about the bugs", message())
        details.setText("The usage graph stays empty after a refresh")
        submit.performClick()
        waitForSuccess("Thank you for reporting the bug. Our team will look into it.")
        // The report arrives as the first bugReports entry in the api's record for 100001.
        val received = api.customer("100001").getAsJsonArray("bugReports")
        assertEquals("The usage graph stays empty after a refresh", received[0].asJsonObject["description"].asString)
        // Running the delayed step makes the report screen finish.
        later()
        assertTrue(report.isFinishing)
    }

    @Test
    fun feedbackNeedsRatingSubjectAndTextThenIsReceived() {
        signIn()
        val screen = open(SendUsFeedBackActivity::class.java, SendUsFeedBackActivity.Companion().createIntent(context, "100001", "201", "5001"))
        val subject = screen.findViewById<EditText>(R.id.edt_subject)
        val feedback = screen.findViewById<EditText>(R.id.edt_feedback)
        val submit = screen.findViewById<Button>(R.id.btn_submit)
        // The rating is checked first and refused through the message dialog. The subject and then
        // the feedback are checked next, as field errors, and feedback made only of spaces counts
        // as empty.
        submit.performClick()
        assertEquals("Please provide us your rating", message())
        screen.findViewById<RatingBar>(R.id.rating_bar).rating = 4f
        submit.performClick()
        assertEquals("Subject field is required", subject.error.toString())
        subject.setText("Support")
        feedback.setText("   ")
        submit.performClick()
        assertEquals("Feedback field is required", feedback.error.toString())
        feedback.setText("Quick help on the phone, thank you.")
        submit.performClick()
        waitForSuccess("Thank you for your feedback")
        val received = api.customer("100001").getAsJsonArray("feedback")[0].asJsonObject
        // The rating of 4f is stored as the string "4.0". All three fields are compared as one
        // list, so a mismatch shows every value at once.
        assertEquals(listOf("4.0", "Support", "Quick help on the phone, thank you."), listOf("rating", "subject", "description").map { received[it].asString })
        later()
        // After the delayed step, the feedback screen starts MainActivity.
        assertEquals(MainActivity::class.java.name, started(screen)!!.component!!.className)
    }

    @Test
    fun aBlankSubjectIsRefusedAndLeavingRightAfterSendingStaysLeft() {
        signIn()
        // Built directly rather than through open, so the controller can be destroyed before the
        // delayed step runs. open would keep the screen alive until teardown.
        val controller = Robolectric.buildActivity(SendUsFeedBackActivity::class.java, SendUsFeedBackActivity.Companion().createIntent(context, "100001", "201", "5001")).setup()
        val screen = controller.get()
        val subject = screen.findViewById<EditText>(R.id.edt_subject)
        screen.findViewById<RatingBar>(R.id.rating_bar).rating = 4f
        // A subject made only of spaces is refused in the same way as an empty one.
        subject.setText("   ")
        screen.findViewById<EditText>(R.id.edt_feedback).setText("Quick help on the phone, thank you.")
        screen.findViewById<Button>(R.id.btn_submit).performClick()
        assertEquals("Subject field is required", subject.error.toString())
        subject.setText("Support")
        screen.findViewById<Button>(R.id.btn_submit).performClick()
        waitForSuccess("Thank you for your feedback")
        // The screen is destroyed before later() runs the pending work. The null from started then
        // shows that nothing is launched once the user has left.
        controller.pause().stop().destroy()
        later()
        assertNull(started(screen))
    }
}

/*
 * Exercises PersonalDetailsActivity for customer 100001: the contact means and their ticks, saving
 * the preferred means, and changing the email and the primary, alternative and home numbers. Each
 * change goes through an edit sheet, a confirm, and for email an OTP-option sheet, then an OTP
 * dialog. Helpers reach views through screen.bottomSheetDialog and screen.otpDialog, so each must
 * be showing first, and enterOtp and resendOtp wait for that. OTPs come from api.lastOtp for the
 * number they were sent to. Results are checked in the customer record and on screen, including
 * after the activity is recreated.
 */
package com.app.vianet.ui

import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.app.vianet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Personal details: contact means and their ticks, the preferred means, changing and verifying email and numbers. */
class PersonalDetailsTest : ScreenSupport() {
    private lateinit var screen: PersonalDetailsActivity
    /**
     * Getters rather than stored values, so each read sees the record as it is at that moment.
     */
    private val customer get() = api.customer("100001")
    private val contact get() = customer.getAsJsonObject("contact")

    private fun openDetails() {
        signIn()
        screen = open(PersonalDetailsActivity::class.java, PersonalDetailsActivity.launcher.createIntent(RuntimeEnvironment.getApplication()))
        // The scroll view turns visible once details have loaded, and tests act only after that.
        waitFor { screen.findViewById<View>(R.id.nested_scroll_view).visibility == View.VISIBLE }
    }

    private fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
    /**
     * Gives the drawable resource the tick image was built from, for example
     * R.drawable.ic_tick_green for a verified means.
     */
    private fun tick(id: Int) = shadowOf(screen.findViewById<ImageView>(id).drawable).createdFromResId
    /**
     * Generic so the caller picks the view type; !! fails if no sheet is open or the sheet lacks
     * the view.
     */
    private fun <T : View> sheet(id: Int): T = screen.bottomSheetDialog!!.findViewById(id)!!

    /** Edits a number in the sheet the icon opens and saves it. */
    private fun editNumber(icon: Int, number: String) {
        screen.findViewById<View>(icon).performClick()
        sheet<EditText>(R.id.edt_edit_number).setText(number)
        sheet<View>(R.id.btn_save_changes).performClick()
    }

    /** Enters the OTP on the OTP screen once it shows, and confirms it. */
    private fun enterOtp(otp: () -> String?) {
        waitFor { screen.otpDialog?.isShowing == true }
        val dialog: Dialog = screen.otpDialog
        // otp is a lambda so the code is read only after the dialog shows, by which time the OTP
        // has been sent.
        dialog.findViewById<EditText>(R.id.edt_otp).setText(otp())
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
    }

    /** Taps resend on the OTP screen once it shows. */
    private fun resendOtp() {
        waitFor { screen.otpDialog?.isShowing == true }
        // Tapping resend sends a new OTP, so the code entered next must be the latest one.
        screen.otpDialog.findViewById<View>(R.id.tv_resend_try).performClick()
    }

    /** Changes the email in its sheet and asks for its OTP on the mobile. */
    private fun changeEmailByMobileOtp(email: String) {
        screen.findViewById<View>(R.id.img_edit_email).performClick()
        sheet<EditText>(R.id.edt_email_personal).setText(email)
        sheet<View>(R.id.btn_save_changes).performClick()
        yes()
        // radio_id2 asks for the OTP on the mobile; keeping the default option sends an email link
        // instead, as the link test shows.
        screen.bottomSheetChoseOTPOption!!.findViewById<RadioButton>(R.id.radio_id2)!!.isChecked = true
        screen.bottomSheetChoseOTPOption!!.findViewById<View>(R.id.btn_confirm_otp)!!.performClick()
    }

    @Test
    fun contactDetailsShowTheirTicksAndThePreferredMeansIsSaved() {
        openDetails()
        assertEquals(listOf("sita@example.com", "9800000001", "9800000011", "015550001"),
            listOf(R.id.tv_email, R.id.tv_mobile, R.id.tv_alt_mobile, R.id.tv_home_phone).map { text(it) })
        // Email, primary and alternative numbers are verified, while the home phone is still
        // processing.
        assertEquals(listOf(R.drawable.ic_tick_green, R.drawable.ic_tick_green, R.drawable.ic_tick_green, R.drawable.ic_processing),
            listOf(R.id.img_tick, R.id.img_tick_primary, R.id.img_tick_secondary, R.id.img_tick_home).map { tick(it) })
        val email = screen.findViewById<CheckBox>(R.id.chk_preferred_email)
        assertTrue(email.isChecked)
        email.performClick()
        // Unticking email changes the stored preferred means to Telephone.
        waitFor { contact["checkMeans"].asString == "Telephone" }
    }

    @Test
    fun aNewEmailIsCheckedThenVerifiedByAnEmailLink() {
        openDetails()
        screen.findViewById<View>(R.id.img_edit_email).performClick()
        val field = sheet<EditText>(R.id.edt_email_personal)
        assertEquals("sita@example.com", field.text.toString())
        sheet<View>(R.id.btn_save_changes).performClick()
        // Saving the unchanged, already verified email is refused before any request.
        assertEquals("Email id entered is already verified", message())
        field.setText("")
        sheet<View>(R.id.btn_save_changes).performClick()
        assertEquals("Email cannot be empty", field.error.toString())
        field.setText("sita.example.com")
        sheet<View>(R.id.btn_save_changes).performClick()
        assertEquals("Please enter a valid email", field.error.toString())
        field.setText("sita.sharma@example.com")
        sheet<View>(R.id.btn_save_changes).performClick()
        assertEquals("Are you sure?", confirmTitle())
        yes()
        screen.bottomSheetChoseOTPOption!!.findViewById<View>(R.id.btn_confirm_otp)!!.performClick()
        waitForSuccess("A verification link has been sent to sita.sharma@example.com.")
        assertEquals("sita.sharma@example.com", customer["email"].asString)
        assertFalse(customer["emailVerified"].asBoolean)
        // The default option mails a verification link, so the new email is stored but stays
        // unverified.
        assertTrue(customer.getAsJsonArray("mails")[0].asJsonObject["text"].asString.contains("/verifyEmail/"))
    }

    @Test
    fun aNewEmailIsVerifiedByAnOtpToTheMobile() {
        openDetails()
        screen.findViewById<View>(R.id.img_edit_email).performClick()
        sheet<EditText>(R.id.edt_email_personal).setText("sita.sharma@example.com")
        sheet<View>(R.id.btn_save_changes).performClick()
        yes()
        screen.bottomSheetChoseOTPOption!!.findViewById<RadioButton>(R.id.radio_id2)!!.isChecked = true
        screen.bottomSheetChoseOTPOption!!.findViewById<View>(R.id.btn_confirm_otp)!!.performClick()
        // An empty OTP is caught by the dialog's own check before any request is made.
        enterOtp { "" }
        assertEquals("Please enter OTP", screen.otpDialog.findViewById<EditText>(R.id.edt_otp).error.toString())
        // The OTP for an email change goes to the current primary mobile, 9800000001.
        enterOtp { api.lastOtp("9800000001") }
        waitForMessage("Your email has been verified.")
        assertTrue(customer["emailVerified"].asBoolean)
        waitFor { text(R.id.tv_email) == "sita.sharma@example.com" }
    }

    @Test
    fun thePrimaryNumberIsCheckedThenVerifiedByOtp() {
        openDetails()
        editNumber(R.id.img_edit_primary, "9800000001")
        // Checks run in order, already verified before length, and 98111 fails on length.
        assertEquals("Primary Number entered is already verified", message())
        sheet<EditText>(R.id.edt_edit_number).setText("98111")
        sheet<View>(R.id.btn_save_changes).performClick()
        assertEquals("Please Enter a valid phone Number", message())
        sheet<EditText>(R.id.edt_edit_number).setText("9811111111")
        sheet<View>(R.id.btn_save_changes).performClick()
        yes()
        enterOtp { api.lastOtp("9811111111") }
        waitForMessage("Your primary number has been verified.")
        assertEquals("9811111111", customer["mobileNumber"].asString)
        waitFor { text(R.id.tv_mobile) == "9811111111" }
    }

    @Test
    fun theHomeNumberEditedAfterTheEmailSheetIsVerifiedByOtp() {
        openDetails()
        screen.findViewById<View>(R.id.img_edit_email).performClick()
        // The email sheet is opened and dismissed first to check that a later number sheet still
        // opens and saves the number.
        screen.bottomSheetDialog!!.dismiss()
        editNumber(R.id.img_edit_home, "015550009")
        yes()
        // The home number's OTP goes to the primary mobile, not to the home line.
        enterOtp { api.lastOtp("9800000001") }
        waitForMessage("Your home number has been verified.")
    }

    @Test
    fun alternativeAndHomeNumbersAreCheckedThenVerifiedByOtp() {
        openDetails()
        editNumber(R.id.img_edit_alternative, "9800000011")
        assertEquals("Alternative Number entered is already verified", message())
        editNumber(R.id.img_edit_home, "")
        // An empty home number gets the same invalid-number message as one that is too short.
        assertEquals("Please Enter a valid phone Number", ShadowToast.getTextOfLatestToast())
        sheet<EditText>(R.id.edt_edit_number).setText("015550009")
        sheet<View>(R.id.btn_save_changes).performClick()
        yes()
        enterOtp { api.lastOtp("9800000001") }
        waitForMessage("Your home number has been verified.")
        assertEquals("015550009", contact["home"].asString)
        // Once verified, the home tick changes from processing to green.
        waitFor { tick(R.id.img_tick_home) == R.drawable.ic_tick_green }
    }

    @Test
    fun aResentOtpVerifiesTheSameEmailOrPrimaryNumber() {
        openDetails()
        changeEmailByMobileOtp("sita.sharma@example.com")
        // Resending before entering means only the latest OTP for 9800000001 is used.
        resendOtp()
        enterOtp { api.lastOtp("9800000001") }
        waitForMessage("Your email has been verified.")
        editNumber(R.id.img_edit_primary, "9811111111")
        yes()
        resendOtp()
        enterOtp { api.lastOtp("9811111111") }
        waitForMessage("Your primary number has been verified.")
    }

    @Test
    fun aPrimaryNumberChangedAfterAClosedEmailOtpIsVerified() {
        openDetails()
        changeEmailByMobileOtp("sita.sharma@example.com")
        waitFor { screen.otpDialog?.isShowing == true }
        // Closing the OTP dialog unfinished must not stop the primary-number change that follows.
        screen.otpDialog.findViewById<View>(R.id.img_close).performClick()
        editNumber(R.id.img_edit_primary, "9811111111")
        yes()
        enterOtp { api.lastOtp("9811111111") }
        waitForMessage("Your primary number has been verified.")
        assertEquals("9811111111", customer["mobileNumber"].asString)
    }

    @Test
    fun theScreenTurnedAfterItsTooltipShowsItsDetailsAgain() {
        signIn()
        val controller = Robolectric.buildActivity(PersonalDetailsActivity::class.java, PersonalDetailsActivity.launcher.createIntent(RuntimeEnvironment.getApplication())).setup()
        controller.get().findViewById<View>(R.id.tv_info).performClick()
        waitFor { controller.get().bottomSheetDialog!!.findViewById<TextView>(R.id.tv_tooltip_title)!!.text.toString() == "Personal details" }
        // recreate() rebuilds the activity while the tooltip sheet is open, and the details must
        // load again.
        controller.recreate()
        waitFor { controller.get().findViewById<View>(R.id.nested_scroll_view).visibility == View.VISIBLE }
        // The controller is taken through pause, stop and destroy so the activity doesn't outlive
        // the test.
        controller.pause().stop().destroy()
    }

    @Test
    fun theScreenTurnedAfterANumberWasVerifiedShowsItsDetailsAgain() {
        signIn()
        val controller = Robolectric.buildActivity(PersonalDetailsActivity::class.java, PersonalDetailsActivity.launcher.createIntent(RuntimeEnvironment.getApplication())).setup()
        screen = controller.get()
        waitFor { screen.findViewById<View>(R.id.nested_scroll_view).visibility == View.VISIBLE }
        editNumber(R.id.img_edit_primary, "9811111111")
        yes()
        enterOtp { api.lastOtp("9811111111") }
        waitForMessage("Your primary number has been verified.")
        controller.recreate()
        // The rebuilt activity must show the verified number, not the one it showed when first
        // opened.
        waitFor { controller.get().findViewById<TextView>(R.id.tv_mobile).text.toString() == "9811111111" }
        controller.pause().stop().destroy()
    }
}

/*
 * Takes the one-time code the customer received, typed in or filled from an SMS, and sends it to
 * the server through LoginOtpViewModel. Whether the launching intent carries a device id decides
 * if the code is sent as a login or as a request to add a profile. The view model's three LiveData
 * outputs decide what follows: a login opens MainActivity, an added profile posts a sticky
 * UserAddEvent and closes the screen, and an error shows its first message. The SMS path runs
 * through a single SmsBroadcastReceiver, registered in onCreate and unregistered in onDestroy,
 * with this activity as its listener; its consent intent leads to onActivityResult, which fills
 * the code field.
 */
package com.app.vianet.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import app.sms.SmsBroadcastReceiver
import app.ui.DialogUtils
import app.ui2.BaseActivity
import app.viewmodel.LoginOtpViewModel
import com.app.vianet.MainActivity
import com.app.vianet.R
import com.app.vianet.data.request.CreateUserProfileRequest
import com.app.vianet.data.request.LoginOtpDataRequest
import com.app.vianet.data.request.UserAddEvent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Verifies the OTP sent for a login (from LoginActivity) or for a linked account being added (from
 * MyAccountActivity, which also passes deviceId, cuid and avatar). The OTP can be typed or taken
 * from the SMS User Consent prompt: this screen registers SmsBroadcastReceiver and is its listener.
 */
class LoginOtpVerifyActivity : BaseActivity(), SmsBroadcastReceiver.SmsListener {

    private val loginOtpViewModel: LoginOtpViewModel by viewModel()

    /**
     * One receiver instance lives as long as the activity: listenForOtpSms registers it and
     * onDestroy unregisters it. The two calls must stay paired one to one, because unregistering a
     * receiver that was never registered throws IllegalArgumentException.
     */
    private val smsBroadcastReceiver = SmsBroadcastReceiver()

    override fun getLayoutResId(): Int = R.layout.activity_login_otp_verify

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each of the three observers dismisses the loading dialog that verifyOtp showed, so
        // whichever answer arrives ends the wait.
        loginOtpViewModel.loginData.observe(this, Observer {
            DialogUtils.dismissLoadingDialog()
            // The repository has stored the user with its services and token by now
            startActivity(MainActivity.createIntent(this, 0))
        })
        loginOtpViewModel.profileData.observe(this, Observer {
            DialogUtils.dismissLoadingDialog()
            // The event is sticky, so a subscriber that registers after this screen has finished
            // still receives it.
            EventBus.getDefault().postSticky(UserAddEvent(true))
            finish()
        })
        loginOtpViewModel.error.observe(this, Observer { error ->
            if (error != null) {
                DialogUtils.dismissLoadingDialog()
                // Only the first of the server's messages is shown.
                DialogUtils.showMessageDialog(this, error.message[0])
            }
        })
        ActivityCompat.requireViewById<ImageView>(this, R.id.backButton).setOnClickListener { onBackPressed() }
        ActivityCompat.requireViewById<MaterialButton>(this, R.id.verifyOtpButton).setOnClickListener { verifyOtp() }
        // The listener is started on each creation; the consent prompt for a matching SMS reaches
        // onConsentIntent through the receiver.
        listenForOtpSms()
    }

    private fun verifyOtp() {
        val otpInput = ActivityCompat.requireViewById<TextInputEditText>(this, R.id.otpInput)
        val otp = otpInput.text.toString()
        // An empty field stops here with an inline error and sends no request; any non-empty text
        // is sent as typed, with no length check.
        if (otp.isEmpty()) {
            otpInput.error = "Please enter OTP"
            otpInput.requestFocus()
            return
        }
        DialogUtils.showLoading(this)
        val customerId = intent.getStringExtra(EXTRA_CUSTOMER_ID).orEmpty()
        // Missing extras become empty strings, so a launch without a device id, as from login,
        // takes the login branch. For example, deviceId "" calls getVerifyLogin, while a non-empty
        // id calls addUserProfile with the cuid.
        val deviceId = intent.getStringExtra(EXTRA_DEVICE_ID).orEmpty()
        if (deviceId.isEmpty()) {
            loginOtpViewModel.getVerifyLogin(
                LoginOtpDataRequest(
                    "Android",
                    customerId,
                    otp,
                    versionName(),
                    "asdfasdfasdf",
                    "" + Build.VERSION.RELEASE,
                    androidId(),
                    Build.MODEL
                )
            )
        } else {
            loginOtpViewModel.addUserProfile(
                CreateUserProfileRequest(
                    customerId,
                    intent.getStringExtra(EXTRA_CUID).orEmpty(),
                    otp,
                    deviceId,
                    versionName()
                )
            )
        }
    }

    /**
     * Returns the installed version name, or an empty string when the package lookup throws
     * NameNotFoundException.
     */
    private fun versionName(): String {
        var version = ""
        try {
            version = "" + packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return version
    }

    @SuppressLint("HardwareIds")
    private fun androidId(): String =
        ("" + Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)).trim()

    /**
     * Starts the SMS User Consent listener and registers the receiver that hears its broadcast.
     */
    private fun listenForOtpSms() {
        // A null sender asks Play services to watch for a code message from any number; the result
        // arrives as an SMS_RETRIEVED_ACTION broadcast.
        SmsRetriever.getClient(this).startSmsUserConsent(null)
        // The listener is set before the receiver is registered, so the first broadcast already
        // has a listener.
        smsBroadcastReceiver.smsBroadcastReceiverListener = this
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // The overload that takes a flag exists from API 33. It must mark the receiver exported,
        // because the broadcast comes from Play services and not from this app. On both branches,
        // SEND_PERMISSION limits which senders may deliver it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(smsBroadcastReceiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(smsBroadcastReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
        }
    }

    override fun onConsentIntent(intent: Intent?) {
        if (intent != null) {
            // The consent screen's answer comes back in onActivityResult under
            // SMS_CONSENT_REQUEST.
            startActivityForResult(intent, SMS_CONSENT_REQUEST)
        }
    }

    override fun onTimeout() {
    }

    /**
     * The consent prompt returns the whole SMS; its first run of 4 to 8 digits is the OTP.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SMS_CONSENT_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()
            // For example, "Your code is 482913, valid for 5 minutes" gives 482913. A run of ten
            // digits yields only its first eight, and a message with no run of four or more digits
            // leaves the field unchanged.
            val otp = Regex("\\d{4,8}").find(message)?.value
            if (otp != null) {
                // This only fills the field; the user still presses verify.
                ActivityCompat.requireViewById<TextInputEditText>(this, R.id.otpInput).setText(otp)
            }
        }
    }

    override fun onDestroy() {
        // Undoes the registration made in listenForOtpSms.
        unregisterReceiver(smsBroadcastReceiver)
        super.onDestroy()
    }

    companion object {
        /**
         * This request code ties the consent result in onActivityResult to the prompt started in
         * onConsentIntent.
         */
        private const val SMS_CONSENT_REQUEST = 2
        private const val EXTRA_CUSTOMER_ID = "customerId"
        private const val EXTRA_DEVICE_ID = "deviceId"
        private const val EXTRA_CUID = "cuid"

        /**
         * The mobile number and avatar are taken as the callers give them; verifying needs neither.
         */
        fun createIntent(
            context: Context,
            customerId: String,
            mobileNumber: String,
            deviceId: String,
            cuid: String,
            avatar: String
        ): Intent {
            val intent = Intent(context, LoginOtpVerifyActivity::class.java)
            intent.putExtra(EXTRA_CUSTOMER_ID, customerId)
            intent.putExtra(EXTRA_DEVICE_ID, deviceId)
            intent.putExtra(EXTRA_CUID, cuid)
            return intent
        }
    }
}

package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ApiResult
import app.common.SingleLiveEvent
import app.security.OtpRepository
import app.ui.AppLog
import app.ui2.ApiResponse
import app.util.LogTags
import com.app.vianet.data.request.OTPVerifyEmailRequest
import com.app.vianet.data.request.OtpAltHomeRequest
import com.app.vianet.data.request.OtpPhoneVerifyRequest
import com.app.vianet.data.request.PreferredMeansRequest
import com.app.vianet.data.request.SendOTPMobileRequest
import com.app.vianet.data.request.SendOtpForMobileRequest
import com.app.vianet.data.request.UpdateEmailRequest
import com.app.vianet.data.request.VerifyOTPAltHomePhoneRequest
import com.app.vianet.data.response.ErrorDataResponse
import com.app.vianet.data.response.SecurityIndexResponse
import kotlinx.coroutines.launch

/**
 * Each call launches its own coroutine and reports through shared LiveData. Calls running together
 * are not ordered, so whichever finishes last sets the final value.
 */
class SecurityViewModel(private val securityRepository: OtpRepository) : ViewModel() {

    // LiveData for view security API response
    val securityData = MutableLiveData<SecurityIndexResponse>()

    // LiveData to hold success results of preferred means and email updates
    val emailResult = MutableLiveData<ApiResponse>()

    // LiveData to hold success results of sending OTPs
    val sendOtpResult = MutableLiveData<ApiResponse>()

    // LiveData to hold success results of alternate home phone updates
    val altPhoneResult = MutableLiveData<ApiResponse>()

    // LiveData to hold success results of OTP verifications
    val verifyResult = MutableLiveData<ApiResponse>()

    // LiveData to handle error responses
    val errorEvent = SingleLiveEvent<ErrorDataResponse>() // Use SingleLiveEvent for one-time events

    // Fetch all the details for the customer
    fun fetchSecurityData(customerId: String, userId: String) {
        // Launch a coroutine in the viewModelScope
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so results are set with value rather than
            // postValue. If the ViewModel is cleared first, the call is cancelled and nothing is
            // set.
            val result = securityRepository.getSecurityIndex(customerId, userId)
            // Any ApiResult other than Success or Error leaves every LiveData here unchanged.
            if (result is ApiResult.Success) {
                securityData.value = result.data // Set success result
                // Success writes null into errorEvent, so its observers can receive null and must
                // allow for it.
                errorEvent.value = null  // Clear error state on success

            } else if (result is ApiResult.Error) {
                // Inside launch, this is the coroutine's CoroutineScope rather than the ViewModel,
                // so the tag is taken from that scope.
                AppLog.logDebug("${LogTags.tag(this)}Error Message: ${result.throwable.message}")
                // throwable is an ErrorDataResponse, so it goes straight into errorEvent after its
                // message is logged.
                errorEvent.value = result.throwable  // Emit a new error response
            }
        }
    }

    // Function to send OTP for email update
    fun sendOtpForEmail(sendOTPMobileRequest: SendOTPMobileRequest) {
        viewModelScope.launch {
            val result = securityRepository.sendMobileOtp(sendOTPMobileRequest)
            if (result is ApiResult.Success) {
                // sendOtpResult is shared with sendOtpForMobile, so observers cannot tell which
                // send produced this value.
                sendOtpResult.value = result.data
                errorEvent.value = null  // Clear error state on success
            } else if (result is ApiResult.Error) {
                AppLog.logDebug("${LogTags.tag(this)}Error Message: ${result.throwable.message}")
                errorEvent.value = result.throwable  // Emit a new error response
            }
        }
    }

    // Function to send OTP for mobile update
    fun sendOtpForMobile(sendOTPMobileRequest: SendOtpForMobileRequest) {
        viewModelScope.launch {
            val result = securityRepository.sendOtpForMobile(sendOTPMobileRequest)
            if (result is ApiResult.Success) {
                // This shares sendOtpResult with sendOtpForEmail.
                sendOtpResult.value = result.data
                errorEvent.value = null  // Clear error state on success
            } else if (result is ApiResult.Error) {
                AppLog.logDebug("${LogTags.tag(this)}Error Message: ${result.throwable.message}")
                errorEvent.value = result.throwable  // Emit a new error response
            }
        }
    }

    // Function to set the preferred means of contact
    fun setPreferredMeans(preferredMeansRequest: PreferredMeansRequest) {
        // Launch a coroutine in the viewModelScope
        viewModelScope.launch {
            val result = securityRepository.updatePreferredMeans(preferredMeansRequest)
            if (result is ApiResult.Success) {
                // emailResult is also set by updateEmail, so a value here may come from either
                // call.
                emailResult.value = result.data  // Set success result
                errorEvent.value = null     // Clear error state on success
            } else if (result is ApiResult.Error) {
                AppLog.logDebug("${LogTags.tag(this)}Error Message: ${result.throwable.message}")
                errorEvent.value = result.throwable  // Emit a new error response
            }
        }
    }

    // Function to update alternate home phone
    fun updateAltPhone(otpAltHomeRequest: OtpAltHomeRequest) {
        viewModelScope.launch {

            // Attempt to update alt phone
            val result = securityRepository.sendAltHomeOtp(otpAltHomeRequest)
            if (result is ApiResult.Success) {
                // altPhoneResult holds the result of sendAltHomeOtp and is set by no other call.
                altPhoneResult.value = result.data
                errorEvent.value = null  // Clear error state on success
            } else if (result is ApiResult.Error) {
                AppLog.logDebug("${LogTags.tag(this)}Error Message: ${result.throwable.message}")
                errorEvent.value = result.throwable  // Emit a new error response
            }
        }
    }

    // Function to update email
    fun updateEmail(updateEmailRequest: UpdateEmailRequest) {
        viewModelScope.launch {
            val result = securityRepository.updateEmail(updateEmailRequest)
            if (result is ApiResult.Success) {
                // This shares emailResult with setPreferredMeans.
                emailResult.value = result.data
                errorEvent.value = null  // Clear error state on success
            } else if (result is ApiResult.Error) {
                AppLog.logDebug("${LogTags.tag(this)}Error Message: ${result.throwable.message}")
                errorEvent.value = result.throwable  // Emit a new error response
            }
        }
    }

    // Function to verify OTP for alt phone
    fun verifyAltHome(verifyOTPAltHomePhoneRequest: VerifyOTPAltHomePhoneRequest) {
        viewModelScope.launch {
            val result = securityRepository.verifyAltHomeOTP(verifyOTPAltHomePhoneRequest)
            if (result is ApiResult.Success) {
                // verifyResult is shared by the alt home, email and phone verifications, so the
                // last one to finish wins.
                verifyResult.value = result.data
                errorEvent.value = null  // Clear error state on success
            } else if (result is ApiResult.Error) {
                AppLog.logDebug("${LogTags.tag(this)}Error Message: ${result.throwable.message}")
                errorEvent.value = result.throwable  // Emit a new error response
            }
        }
    }

    // Function to verify OTP for email
    fun verifyEmailOtp(otpPhoneMobileRequest: OTPVerifyEmailRequest) {
        viewModelScope.launch {
            val result = securityRepository.verifyEmailOtp(otpPhoneMobileRequest)
            if (result is ApiResult.Success) {
                // This writes to the same verifyResult as verifyAltHome and verifyPhoneOtp.
                verifyResult.value = result.data
                errorEvent.value = null  // Clear error state on success
            } else if (result is ApiResult.Error) {
                AppLog.logDebug("${LogTags.tag(this)}Error Message: ${result.throwable.message}")
                errorEvent.value = result.throwable  // Emit a new error response
            }
        }
    }

    // Function to verify OTP for phone
    fun verifyPhoneOtp(otpPhoneMobileRequest: OtpPhoneVerifyRequest) {
        viewModelScope.launch {
            val result = securityRepository.verifyPhoneOtp(otpPhoneMobileRequest)
            if (result is ApiResult.Success) {
                // This writes to the same verifyResult as verifyAltHome and verifyEmailOtp.
                verifyResult.value = result.data
                errorEvent.value = null  // Clear error state on success
            } else if (result is ApiResult.Error) {
                AppLog.logDebug("${LogTags.tag(this)}Error Message: ${result.throwable.message}")
                errorEvent.value = result.throwable  // Emit a new error response
            }
        }
    }
}

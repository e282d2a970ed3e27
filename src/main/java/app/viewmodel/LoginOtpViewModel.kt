/*
 * Runs two repository calls on viewModelScope, one that creates a new profile and one that
 * verifies a login, and passes each outcome to the UI through observable holders. A success writes
 * its response into its own LiveData: profileData for addUserProfile and loginData for
 * getVerifyLogin. A failure from either call is logged and posted to the one shared error event.
 * Neither call posts null to that event on success, so an error left from an earlier attempt is
 * not cleared by a later success.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ApiResult
import app.util.LogTags
import app.common.SingleLiveEvent
import app.repository.login.LoginOtpRepository
import app.ui.AppLog
import app.ui2.ApiResponse
import com.app.vianet.data.request.CreateUserProfileRequest
import com.app.vianet.data.request.LoginOtpDataRequest
import com.app.vianet.data.response.ErrorDataResponse
import com.app.vianet.data.response.LoginDataResponse
import kotlinx.coroutines.launch

class LoginOtpViewModel(
    private val loginOtpRepository: LoginOtpRepository
) : ViewModel() {

    private val _loginData = MutableLiveData<LoginDataResponse>()

    /**
     * Shared by addUserProfile and getVerifyLogin, so an observer cannot tell from the posted
     * value alone which of the two calls failed.
     */
    private val _error = SingleLiveEvent<ErrorDataResponse>()

    val loginData: MutableLiveData<LoginDataResponse> get() =  _loginData

    val error: SingleLiveEvent<ErrorDataResponse> get() = _error

    private val _profileData = MutableLiveData<ApiResponse>()

    val profileData: MutableLiveData<ApiResponse> get() = _profileData

    fun addUserProfile(loginOtpDataRequest: CreateUserProfileRequest) {
        viewModelScope.launch {
            val result = loginOtpRepository.createNewProfileSMS(loginOtpDataRequest)
            if (result is ApiResult.Success) {
                _profileData.value = result.data
            } else if (result is ApiResult.Error) {
                AppLog.logDebug(LogTags.tag(this) + "Error Message: " + result.error.message)
                _error.value = result.error
            }
        }
    }

    fun getVerifyLogin(loginOtpDataRequest: LoginOtpDataRequest) {
        viewModelScope.launch {
            val result = loginOtpRepository.getVerifyLogin(loginOtpDataRequest)
            if (result is ApiResult.Success) {
                _loginData.value = result.data
            } else if (result is ApiResult.Error) {
                AppLog.logDebug(LogTags.tag(this) + "Error Message: " + result.error.message)
                _error.value = result.error
            }
        }
    }
}

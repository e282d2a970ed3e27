/*
 * Fetches login data and the user's info through the main repository on viewModelScope and
 * publishes each result to its own LiveData for the UI. Both calls follow the same path: a Success
 * stores the data and posts null to the shared error event, and an Error is logged and posted
 * there. login gets its data from the repository's getRefreshData and fills loginData. getUserInfo
 * fills the public userInfo holder.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ApiResult
import app.util.LogTags
import app.common.SingleLiveEvent
import app.repository.main.MainRepo
import app.ui.AppLog
import com.app.vianet.data.request.LoginOtpDataRequest
import com.app.vianet.data.request.UserInfoRequest
import com.app.vianet.data.response.ErrorDataResponse
import com.app.vianet.data.response.LoginDataResponse
import com.app.vianet.data.response.ServiceResponse
import com.app.vianet.data.response.UserInfoResponse
import kotlinx.coroutines.launch

class MainViewModel(private val mainRepository: MainRepo) : ViewModel() {

    /**
     * Public and mutable with no private backing field, unlike loginData; in this class only
     * getUserInfo writes it.
     */
    val userInfo = MutableLiveData<UserInfoResponse>()

    private val _loginData = MutableLiveData<LoginDataResponse>()

    /**
     * Shared by login and getUserInfo. A success in either posts null and clears a
     * failure from the other, so when both run, the one that finishes last decides the error
     * state.
     */
    private val _error = SingleLiveEvent<ErrorDataResponse>()

    val loginData: MutableLiveData<LoginDataResponse> get() = _loginData

    private val serviceData: MutableLiveData<ServiceResponse> =  MutableLiveData()

    val error: SingleLiveEvent<ErrorDataResponse> get() = _error

    fun login(customerIdRequest: LoginOtpDataRequest) {
        viewModelScope.launch {
            // The subject is bound inside the when, so result is visible only within this block
            // and smart-casts in each branch.
            when (val result = mainRepository.getRefreshData(customerIdRequest)) {
                is ApiResult.Success -> {
                    _loginData.value = result.data
                    _error.value = null
                }
                is ApiResult.Error -> {
                    AppLog.logDebug(LogTags.tag(this) + "Error Message: " + result.error.message)
                    _error.value = result.error
                }
            }
        }
    }

    fun getUserInfo(customerIdRequest: UserInfoRequest) {
        viewModelScope.launch {
            val result =  mainRepository.getUserInfo(customerIdRequest)
            if (result is ApiResult.Success) {
                userInfo.value = result.data
                _error.value = null
            } else if (result is ApiResult.Error) {
                AppLog.logDebug(LogTags.tag(this) + "Error Message: " + result.error.message)
                _error.value = result.error
            }
        }
    }
}

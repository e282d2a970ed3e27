/*
 * Requests a login OTP through the repository and exposes a loading flag, the response and any
 * error to the UI. getLogin raises the flag before it launches the coroutine. It lowers the flag
 * as soon as the repository call returns, before the result is examined, so a Success and an Error
 * both leave the flag false.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ApiResult
import app.util.LogTags
import app.common.SingleLiveEvent
import app.repository.login.LoginRepository
import app.ui.AppLog
import com.app.vianet.data.request.LoginDataRequest
import com.app.vianet.data.response.ErrorDataResponse
import com.app.vianet.data.response.LoginOtpResponse
import kotlinx.coroutines.launch

class LoginViewModel(private val loginRepository: LoginRepository) : ViewModel() {

    private val _loading = SingleLiveEvent<Boolean>()

    val loading: SingleLiveEvent<Boolean> get() = _loading

    private val _loginOtpResponse: MutableLiveData<LoginOtpResponse?> =  MutableLiveData()

    private val _error = SingleLiveEvent<ErrorDataResponse?>()

    val loginResult: MutableLiveData<LoginOtpResponse?> get() = _loginOtpResponse

    val error: SingleLiveEvent<ErrorDataResponse?> get() = _error

    fun getLogin(loginDataRequest: LoginDataRequest) {
        loading.value = true
        viewModelScope.launch {
            val result = loginRepository.getLogin(loginDataRequest)
            loading.value = false
            when (result) {
                is ApiResult.Success -> {
                    _loginOtpResponse.value = result.data
                    // A success posts null here, so a failure left from an earlier attempt is
                    // replaced rather than kept.
                    _error.value = null
                }
                is ApiResult.Error -> {
                    AppLog.logDebug(LogTags.tag(this) + "Error Message: " + result.error.message)
                    _error.value = result.error
                }
            }
        }
    }
}

/*
 * Passes a ForgetCustomerIdRequest to the repository's sendCuIdSms on viewModelScope and reports
 * the outcome through two holders. A Success stores the ApiResponse in customerIdResult and posts
 * null to the error event, clearing any earlier failure. An Error is logged and posted as the
 * error.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ApiResult
import app.util.LogTags
import app.common.SingleLiveEvent
import app.prirozo.PriroZoRepo
import app.ui.AppLog
import app.ui2.ApiResponse
import com.app.vianet.data.request.ForgetCustomerIdRequest
import com.app.vianet.data.response.ErrorDataResponse
import kotlinx.coroutines.launch

class PriroZoViewModel(private val priroZoRepository: PriroZoRepo) : ViewModel() {

    private val _customerIdResult = MutableLiveData<ApiResponse>()

    /**
     * Holds null after a success, so observers must handle a null value even though the type
     * argument is non-null.
     */
    private val _error = SingleLiveEvent<ErrorDataResponse>()

    val customerIdResult: MutableLiveData<ApiResponse> get() = _customerIdResult

    val error: SingleLiveEvent<ErrorDataResponse> get() = _error

    fun getCustomerId(forgetCustomerIdRequest: ForgetCustomerIdRequest) {
        viewModelScope.launch {
            val result = priroZoRepository.sendCuIdSms(forgetCustomerIdRequest)
            if (result is ApiResult.Success) {
                _customerIdResult.value = result.data
                _error.value = null
            } else if (result is ApiResult.Error) {
                AppLog.logDebug(LogTags.tag(this) + "Error Message: " + result.error.message)
                _error.value = result.error
            }
        }
    }
}

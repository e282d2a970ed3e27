package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.viasecure.ViaSecurePackageRepository
import app.ui.AppLog
import app.ui2.ApiResponse
import app.util.ApiResult
import app.util.LogTags
import app.util.SingleLiveEvent
import com.app.vianet.data.request.PaymentResponseHandlerRequest
import com.app.vianet.data.request.ResponseHandlerWorldCupRequest
import com.app.vianet.data.response.ErrorDataResponse
import kotlinx.coroutines.launch

/**
 * All six calls publish to the same paymentResult and errorEvent, so observers can't tell which
 * call produced a value. Calls are never cancelled, so when requests overlap, the last one to
 * finish wins.
 */
class PaymentViewModel(private val viaSecurePackageRepository: ViaSecurePackageRepository) : ViewModel() {

    /**
     * A null event means the latest call succeeded. An error leaves paymentResult holding the
     * previous success.
     */
    val errorEvent = SingleLiveEvent<ErrorDataResponse?>()

    val paymentResult = MutableLiveData<ApiResponse>()

    fun getFinalPayment(url: String, requestRequest: PaymentResponseHandlerRequest) {
        // viewModelScope runs on the main dispatcher, so results are assigned with value rather
        // than postValue. The request is dropped if the ViewModel is cleared.
        viewModelScope.launch {
            val responseResult = viaSecurePackageRepository.getFinalPayment(url, requestRequest)

            // A result that is neither Success nor Error posts nothing to either stream.
            if (responseResult is ApiResult.Success) {
                // This is set before the error is cleared, so paymentResult observers run before
                // errorEvent observers see null.
                paymentResult.value = responseResult.data
                errorEvent.value = null
            } else if (responseResult is ApiResult.Error) {
                // the log tag is taken from the coroutine scope
                AppLog.logDebug("${LogTags.tagFor(this)}" + "Error Message: ${responseResult.error.message}")

                errorEvent.value = responseResult.error
            }
        }
    }

    fun getFinalPaymentKhalti(url: String, requestRequest: PaymentResponseHandlerRequest) {
        viewModelScope.launch {
            val responseResult = viaSecurePackageRepository.getFinalPaymentKhalti(url, requestRequest)

            if (responseResult is ApiResult.Success) {
                paymentResult.value = responseResult.data
                errorEvent.value = null
            } else if (responseResult is ApiResult.Error) {
                AppLog.logDebug("${LogTags.tagFor(this)}" + "Error Message: ${responseResult.error.message}")

                errorEvent.value = responseResult.error
            }
        }
    }


    /**
     * Unlike getFinalPaymentKhalti, this variant takes no url and leaves the endpoint to the
     * repository.
     */
    fun getFinalPaymentKhaltiNew(requestRequest: PaymentResponseHandlerRequest) {
        viewModelScope.launch {
            val responseResult = viaSecurePackageRepository.getFinalPaymentKhaltiNew(requestRequest)

            if (responseResult is ApiResult.Success) {
                paymentResult.value = responseResult.data
                errorEvent.value = null
            } else if (responseResult is ApiResult.Error) {
                AppLog.logDebug("${LogTags.tagFor(this)}" + "Error Message: ${responseResult.error.message}")

                errorEvent.value = responseResult.error
            }
        }
    }

    fun getFinalPaymentNew(requestRequest: PaymentResponseHandlerRequest) {
        viewModelScope.launch {
            val responseResult = viaSecurePackageRepository.getFinalPaymentNew(requestRequest)

            if (responseResult is ApiResult.Success) {
                paymentResult.value = responseResult.data
                errorEvent.value = null
            } else if (responseResult is ApiResult.Error) {
                AppLog.logDebug("${LogTags.tagFor(this)}" + "Error Message: ${responseResult.error.message}")

                errorEvent.value = responseResult.error
            }
        }
    }


    fun getFinalPaymentWorldCup(url: String, requestRequest: ResponseHandlerWorldCupRequest) {
        viewModelScope.launch {
            val responseResult = viaSecurePackageRepository.getFinalPaymentWorldCup(url, requestRequest)

            if (responseResult is ApiResult.Success) {
                paymentResult.value = responseResult.data
                errorEvent.value = null
            } else if (responseResult is ApiResult.Error) {
                AppLog.logDebug("${LogTags.tagFor(this)}" + "Error Message: ${responseResult.error.message}")

                errorEvent.value = responseResult.error
            }
        }
    }

    fun getFinalPaymentWorldCupKhalti(url: String, requestRequest: ResponseHandlerWorldCupRequest) {
        viewModelScope.launch {
            val responseResult = viaSecurePackageRepository.getFinalPaymentWorldCupKhalti(url, requestRequest)

            if (responseResult is ApiResult.Success) {
                paymentResult.value = responseResult.data
                errorEvent.value = null
            } else if (responseResult is ApiResult.Error) {
                AppLog.logDebug("${LogTags.tagFor(this)}" + "Error Message: ${responseResult.error.message}")

                errorEvent.value = responseResult.error
            }
        }
    }
}

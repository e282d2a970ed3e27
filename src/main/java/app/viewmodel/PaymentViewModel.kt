/*
 * Six entry points check or submit a payment by calling one repository method each inside
 * viewModelScope, then send the ApiResult to two observable fields. On success the response goes
 * to paymentResult and errorEvent is reset to null. On Error the message is logged and the error
 * object goes to errorEvent. Any result that is neither Success nor Error changes nothing. Calls
 * are not cancelled or serialised, so when several overlap, paymentResult holds whichever success
 * finished last.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.viasecure.ViaSecurePackageRepository
import app.ui.AppLog
import app.ui2.ApiResponse
import app.common.ApiResult
import app.util.LogTags
import app.common.SingleLiveEvent
import com.app.vianet.data.request.PaymentResponseHandlerRequest
import com.app.vianet.data.request.ResponseHandlerWorldCupRequest
import com.app.vianet.data.response.ErrorDataResponse
import kotlinx.coroutines.launch

class PaymentViewModel(private val viaSecurePackageRepository: ViaSecurePackageRepository) : ViewModel() {

    /**
     * Holds a nullable value because success posts null here, so observers must treat null as "no
     * error" and not as a failure.
     */
    val errorEvent = SingleLiveEvent<ErrorDataResponse?>()

    /**
     * Only successful responses are written here and errors never clear it, so after a failure it
     * still holds the previous success.
     */
    val paymentResult = MutableLiveData<ApiResponse>()

    fun verifyEsewaPayment(url: String, requestRequest: PaymentResponseHandlerRequest) {
        // viewModelScope is cancelled when the ViewModel is cleared, so a response that arrives
        // later is dropped. It runs on the main dispatcher, which is why the direct .value
        // assignments below are allowed.
        viewModelScope.launch {
            val responseResult = viaSecurePackageRepository.esewaResponseHandler(url, requestRequest)

            if (responseResult is ApiResult.Success) {
                paymentResult.value = responseResult.data
                // Runs after paymentResult is set, so an observer of errorEvent sees null only
                // once the new response has already been published.
                errorEvent.value = null
            } else if (responseResult is ApiResult.Error) {
                // the log tag is taken from the coroutine scope
                AppLog.logDebug("${LogTags.tagFor(this)}" + "Error Message: ${responseResult.error.message}")

                // paymentResult is left as it was, so the screen must react to this event and not
                // wait for a new paymentResult.
                errorEvent.value = responseResult.error
            }
        }
    }

    fun verifyKhaltiPayment(url: String, requestRequest: PaymentResponseHandlerRequest) {
        viewModelScope.launch {
            val responseResult = viaSecurePackageRepository.khaltiResponseHandler(url, requestRequest)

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
     * Unlike verifyKhaltiPayment, this variant takes no url and leaves the endpoint to the
     * repository.
     */
    fun getFinalPayment(requestRequest: PaymentResponseHandlerRequest) {
        viewModelScope.launch {
            // Goes through the Khalti "New" handler, while getFinalPaymentNew below goes through
            // the eSewa one.
            val responseResult = viaSecurePackageRepository.khaltiResponseHandlerNew(requestRequest)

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
     * Same flow as getFinalPayment, but it calls the eSewa "New" handler and takes no url.
     */
    fun getFinalPaymentNew(requestRequest: PaymentResponseHandlerRequest) {
        viewModelScope.launch {
            val responseResult = viaSecurePackageRepository.esewaResponseHandlerNew(requestRequest)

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
     * Takes a ResponseHandlerWorldCupRequest instead of PaymentResponseHandlerRequest but writes
     * to the same two fields, so observers cannot tell which flow produced a result.
     */
    fun submitEsewaPayment(url: String, requestRequest: ResponseHandlerWorldCupRequest) {
        viewModelScope.launch {
            val responseResult = viaSecurePackageRepository.esewaResponseWorldCupHandler(url, requestRequest)

            if (responseResult is ApiResult.Success) {
                paymentResult.value = responseResult.data
                errorEvent.value = null
            } else if (responseResult is ApiResult.Error) {
                AppLog.logDebug("${LogTags.tagFor(this)}" + "Error Message: ${responseResult.error.message}")

                errorEvent.value = responseResult.error
            }
        }
    }

    fun submitKhaltiPayment(url: String, requestRequest: ResponseHandlerWorldCupRequest) {
        viewModelScope.launch {
            // The Khalti counterpart of submitEsewaPayment, with the same url and request shape.
            val responseResult = viaSecurePackageRepository.khaltiResponseWorldCupHandler(url, requestRequest)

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

/*
 * Fetches a customer's payment history on the view model's coroutine scope and publishes the
 * outcome: a success sets paymentHistory, and an error is logged and then sent through errorEvent.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ApiResult
import app.common.SingleLiveEvent
import app.repository.paymenthistory.PaymentHistoryRepository
import app.ui.AppLog
import app.util.LogTags
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.response.BillingResponse
import com.app.vianet.data.response.ErrorDataResponse
import kotlinx.coroutines.launch

class PaymentHistoryViewModel(private val paymentHistoryRepository: PaymentHistoryRepository) : ViewModel() {

    val paymentHistory = MutableLiveData<BillingResponse>()

    val errorEvent = SingleLiveEvent<ErrorDataResponse>()

    fun getPaymentHistory(request: CustomerIdRequest) {
        viewModelScope.launch {
            when (val result = paymentHistoryRepository.getPaymentHistory(request)) {
                is ApiResult.Success -> {
                    paymentHistory.value = result.data
                    // Resets the error event to null after a success; observers that return early
                    // on null show nothing for it.
                    errorEvent.value = null
                }
                is ApiResult.Error -> {
                    // The tag is this view model's simple class name plus a space, so the log
                    // reads "PaymentHistoryViewModel Error Message: ...".
                    AppLog.logDebug(LogTags.tag(this@PaymentHistoryViewModel) + "Error Message: " + result.error.message)
                    errorEvent.value = result.error
                }
            }
        }
    }
}

/*
 * Exposes billing, payment, email-bill and reward-discount calls to the UI as observable values.
 * Each public method starts a coroutine in viewModelScope, awaits one suspend call on the
 * RewardBillingApi, and branches on the ApiResult. On success it stores the payload in that
 * operation's own holder. On failure it logs the message and publishes the error on errorEvent,
 * which all five operations share. The methods keep no state between calls and impose no call
 * order, so the two reward methods can be called in any sequence.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.RewardBillingApi
import app.util.LogTags
import app.ui.AppLog
import app.ui2.ApiResponse
import app.common.ApiResult
import app.common.SingleLiveEvent
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.request.PayPendingBillRequest
import com.app.vianet.data.request.RewardDiscConfirmationRequest
import com.app.vianet.data.request.RewardPointDiscountRequest
import com.app.vianet.data.request.SendEmailBillRequest
import com.app.vianet.data.response.BillingResponse
import com.app.vianet.data.response.ErrorDataResponse
import com.app.vianet.data.response.PaymentResponse
import com.app.vianet.data.response.UseRewardConfirmResponse
import com.app.vianet.data.response.UseRewardResponse
import kotlinx.coroutines.launch

class BillingViewModel(private val billingRepository: RewardBillingApi) : ViewModel() {
    /**
     * All five operations write here. Every success sets it to null, so observers receive null
     * values and must ignore them. A later success of one call also replaces a pending error from
     * another.
     */
    val errorEvent = SingleLiveEvent<ErrorDataResponse>()

    val billingResponse = MutableLiveData<BillingResponse>()
    /**
     * Unlike the other result holders, which are MutableLiveData and hand their last value to any
     * new observer, this one is a SingleLiveEvent, so a payment result reaches observers once.
     */
    val paymentResponse = SingleLiveEvent<PaymentResponse>()
    val emailBillResponse = MutableLiveData<ApiResponse>()
    val rewardConfirmResponse = MutableLiveData<UseRewardConfirmResponse>()
    val rewardResponse = MutableLiveData<UseRewardResponse>()

    fun getBillingList(billingRequest: CustomerIdRequest) {
        // The coroutine is cancelled when the ViewModel is cleared, and a response that is still
        // in flight is then dropped. Repeated calls are not serialized, so the response that
        // finishes last wins.
        viewModelScope.launch {
            when (val response = billingRepository.fetchBilling(billingRequest)) {
                is ApiResult.Success -> {
                    billingResponse.value = response.data
                    // The data is set before the error is cleared, so an observer of both sees the
                    // new result first.
                    errorEvent.value = null
                }
                is ApiResult.Error -> {
                    // Only the error message is logged; the full error object goes to errorEvent.
                    AppLog.logDebug(LogTags.tag(this) + "Error Message: " + response.error.message)
                    errorEvent.value = response.error
                }
            }
        }
    }

    fun payPendingBill(pendingBillRequest: PayPendingBillRequest) {
        viewModelScope.launch {
            when (val response = billingRepository.payPendingBill(pendingBillRequest)) {
                is ApiResult.Success -> {
                    paymentResponse.value = response.data
                    errorEvent.value = null
                }
                is ApiResult.Error -> {
                    AppLog.logDebug(LogTags.tag(this) + "Error Message: " + response.error.message)
                    errorEvent.value = response.error
                }
            }
        }
    }

    fun sendEmailBill(sendEmailBillRequest: SendEmailBillRequest) {
        viewModelScope.launch {
            when (val response = billingRepository.sendBillByEmail(sendEmailBillRequest)) {
                is ApiResult.Success -> {
                    emailBillResponse.value = response.data
                    errorEvent.value = null
                }
                is ApiResult.Error -> {
                    AppLog.logDebug(LogTags.tag(this) + "Error Message: " + response.error.message)
                    errorEvent.value = response.error
                }
            }
        }
    }

    fun useRewardDiscount(rewardPointDiscountRequest: RewardPointDiscountRequest) {
        viewModelScope.launch {
            // The result goes to rewardResponse, which is separate from the holder used by the
            // confirmation step below.
            when (val response = billingRepository.useRewardPoints(rewardPointDiscountRequest)) {
                is ApiResult.Success -> {
                    rewardResponse.value = response.data
                    errorEvent.value = null
                }
                is ApiResult.Error -> {
                    AppLog.logDebug(LogTags.tag(this) + "Error Message: " + response.error.message)
                    errorEvent.value = response.error
                }
            }
        }
    }

    fun useRewardDiscountConfirmation(rewardDiscConfirmationRequest: RewardDiscConfirmationRequest) {
        viewModelScope.launch {
            // This call is independent of useRewardDiscount: the code does not check that a
            // discount request came first.
            when (val response = billingRepository.confirmRewardDiscount(rewardDiscConfirmationRequest)) {
                is ApiResult.Success -> {
                    rewardConfirmResponse.value = response.data
                    errorEvent.value = null
                }
                is ApiResult.Error -> {
                    AppLog.logDebug(LogTags.tag(this) + "Error Message: " + response.error.message)
                    errorEvent.value = response.error
                }
            }
        }
    }
}

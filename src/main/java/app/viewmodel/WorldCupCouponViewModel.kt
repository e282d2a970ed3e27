/*
 * Loads tooltip details, coupon data and payment details from the coupon repository and exposes
 * each result as observable data. Each public method launches a coroutine, awaits one repository
 * call and branches on its ApiResult. A success stores the payload in that call's own holder and
 * sets the shared errorData to null. An error logs the message and stores the error in errorData
 * instead. Because all three calls write errorData, its value reflects whichever request finished
 * last, and the methods can be called in any order.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.coupon.CouponRepo
import app.ui.logDebug
import app.common.ApiResult
import app.common.SingleLiveEvent
import app.util.getClassName
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.request.WorldCupPaymentRequest
import com.app.vianet.data.response.ErrorDataResponse
import com.app.vianet.data.response.ToolTipResponse
import com.app.vianet.data.response.WorldCupCouponResponse
import com.app.vianet.data.response.WorldCupPaymentDetailsResponse
import kotlinx.coroutines.launch

class WorldCupCouponViewModel(private val worldCupRepository: CouponRepo) : ViewModel() {

    /**
     * Shared by all three requests; null means the most recently finished request succeeded.
     */
    val errorData = SingleLiveEvent<ErrorDataResponse>()
    val couponData = MutableLiveData<WorldCupCouponResponse>()
    val paymentDetailsData = SingleLiveEvent<WorldCupPaymentDetailsResponse>()
    val toolTipData = MutableLiveData<ToolTipResponse>()

    fun fetchToolTip() {
        // viewModelScope runs on the main dispatcher, which lets the branches below assign value
        // directly, and it cancels the request if the ViewModel is cleared.
        viewModelScope.launch {
            when (val response = worldCupRepository.getToolTipDetails()) {
                is ApiResult.Success -> {
                    toolTipData.value = response.data
                    // Clearing here replaces an error left by an earlier request once this one
                    // succeeds.
                    errorData.value = null
                }

                is ApiResult.Error -> {
                    logDebug("${getClassName()}Error Message: ${response.error.message}")
                    errorData.value = response.error
                }
            }
        }
    }

    fun getWorldCupCouponData(customerIdRequest: CustomerIdRequest) {
        viewModelScope.launch {
            when (val response = worldCupRepository.worldCupCouponData(customerIdRequest)) {
                is ApiResult.Success -> {
                    couponData.value = response.data
                    errorData.value = null
                }

                is ApiResult.Error -> {
                    logDebug("${getClassName()}Error Message: ${response.error.message}")
                    errorData.value = response.error
                }
            }
        }
    }

    fun requestPayment(worldCupPaymentRequest: WorldCupPaymentRequest) {
        viewModelScope.launch {
            when (val response = worldCupRepository.worldCupPaymentDetails(worldCupPaymentRequest)) {
                is ApiResult.Success -> {
                    paymentDetailsData.value = response.data
                    errorData.value = null
                }

                is ApiResult.Error -> {
                    logDebug("${getClassName()}Error Message: ${response.error.message}")
                    errorData.value = response.error
                }
            }
        }
    }
}

/*
 * Loads the tracking details of an order through the repository inside viewModelScope and exposes
 * the result in orderTrackingDetail, or the failure in error after logging its message. No loading
 * state is published, and each call starts its own coroutine.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ApiResult
import app.common.SingleLiveEvent
import app.repository.ordertracking.OrderTrackingRepo
import app.ui.logDebug
import app.util.logTags
import com.app.vianet.data.request.OrderTrackingRequest
import com.app.vianet.data.response.ErrorDataResponse
import com.app.vianet.data.response.OrderTrackingDetailResponse
import kotlinx.coroutines.launch

class OrderTrackingViewModel(private val repository: OrderTrackingRepo) : ViewModel() {
    val error = SingleLiveEvent<ErrorDataResponse?>()
    val orderTrackingDetail = MutableLiveData<OrderTrackingDetailResponse>()

    fun getOrderTrackingDetails(orderTrackingRequest: OrderTrackingRequest) {
        viewModelScope.launch {
            when (val response = repository.getOrderTrackingDetails(orderTrackingRequest)) {
                is ApiResult.Success -> {
                    orderTrackingDetail.value = response.data
                    // Cleared on success so that observers stop showing an error left by a
                    // previous request.
                    error.value = null
                }
                is ApiResult.Error -> {
                    logDebug(logTags() + "Error Message: " + response.error.message)
                    error.value = response.error
                }
            }
        }
    }
}

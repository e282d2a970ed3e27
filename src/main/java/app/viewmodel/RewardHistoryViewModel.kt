/*
 * Loads a customer's reward points and reward-service history and submits reward-service claims,
 * each through one coroutine per call that awaits a RewardRepository result. fetchRewardDetails
 * feeds rewardPointData, fetchRewardServiceDetails feeds rewardServiceData and claimRewardService
 * feeds statusData. Every failure is logged and pushed to the shared errorEvent, and every success
 * clears it to null. All three methods take the same CustomerIdRequest type, and the calls are
 * independent, so no call order between them is required.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.reward.RewardRepository
import app.ui.AppLog
import app.ui2.ApiResponse
import app.common.ApiResult
import app.util.LogTags
import app.common.SingleLiveEvent
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.response.ErrorDataResponse
import com.app.vianet.data.response.RewardPointResponse
import com.app.vianet.data.response.RewardServiceResponse
import kotlinx.coroutines.launch

class RewardHistoryViewModel(private val kycRepository: RewardRepository): ViewModel() {
    /**
     * Only claimRewardService writes here; the fetch methods never touch it.
     */
    val statusData= MutableLiveData<ApiResponse>()
    /**
     * Shared by all three methods, so an error from one call followed by a success from another
     * leaves it null; observers see outcomes in completion order, not call order.
     */
    val errorEvent= SingleLiveEvent<ErrorDataResponse>()
    /**
     * Holds the last successful fetchRewardDetails result; an error leaves the previous value in
     * place.
     */
    val rewardPointData= MutableLiveData<RewardPointResponse>()
    /**
     * Same rule as rewardPointData, fed by fetchRewardServiceDetails.
     */
    val rewardServiceData= MutableLiveData<RewardServiceResponse>()

    fun fetchRewardDetails(rewardHistoryRequest: CustomerIdRequest)
    {
        viewModelScope.launch {
            val response=kycRepository.getRewardHistory(rewardHistoryRequest)
            when(response)
            {
                is ApiResult.Success -> {
                    rewardPointData.value = response.data
                    errorEvent.value = null
                }
                is ApiResult.Error -> {
                    AppLog.logDebug(LogTags.tagFor(this) + "Error Message: " + response.error.message)
                    errorEvent.value = response.error
                }
            }
        }

    }

    /**
     * The claim result is not merged into rewardPointData or rewardServiceData, so those keep
     * their old values until a fetch method is called again.
     */
    fun claimRewardService(rewardHistoryRequest: CustomerIdRequest)
    {
        viewModelScope.launch {
            val response=kycRepository.claimRewardService(rewardHistoryRequest)
            when(response)
            {
                is ApiResult.Success -> {
                    statusData.value = response.data
                    errorEvent.value = null
                }
                is ApiResult.Error -> {
                    AppLog.logDebug(LogTags.tagFor(this) + "Error Message: " + response.error.message)
                    errorEvent.value = response.error
                }
            }
        }

    }

    fun fetchRewardServiceDetails(rewardHistoryRequest: CustomerIdRequest)
    {
        viewModelScope.launch {
            val response=kycRepository.getRewardServiceHistory(rewardHistoryRequest)
            when(response)
            {
                is ApiResult.Success -> {
                    rewardServiceData.value = response.data
                    errorEvent.value = null
                }
                is ApiResult.Error -> {
                    AppLog.logDebug(LogTags.tagFor(this) + "Error Message: " + response.error.message)
                    errorEvent.value = response.error
                }
            }
        }

    }

}

/*
 * Exposes three referral calls to the UI. Each method starts a coroutine in viewModelScope, awaits
 * a ReferralRepository call that returns an ApiResult, and publishes the outcome through LiveData.
 * Add and claim results go to statusData, and show results go to referralData. Failures go to
 * errorEvent, which every success resets to null. Because viewModelScope runs on the main
 * dispatcher, setting .value directly is allowed, and calls still pending are cancelled when the
 * ViewModel is cleared.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.AppLog
import app.ui2.ApiResponse
import app.common.ApiResult
import app.util.LogTags
import app.common.SingleLiveEvent
import com.app.vianet.data.request.AddReferralRequest
import com.app.vianet.data.request.ClaimReferralRequest
import com.app.vianet.data.request.ReferralRequest
import com.app.vianet.data.response.ErrorDataResponse
import com.app.vianet.data.response.ReferralResponse
import kotlinx.coroutines.launch
import referral.repo.ReferralRepository

class ReferralViewModel(private val referralRepository:ReferralRepository) : ViewModel() {
    /**
     * Shared by addReferral and claimReferral, so an observer cannot tell which call produced a
     * value; with both in flight, whichever finishes last wins.
     */
    val statusData= MutableLiveData<ApiResponse>()
    /**
     * Set to null after any success, so observers must treat null as meaning no error.
     */
    val errorEvent= SingleLiveEvent<ErrorDataResponse>()
    val referralData= MutableLiveData<ReferralResponse>()


    fun addReferral(addReferralRequest: AddReferralRequest)
    {
        viewModelScope.launch {
            val response= referralRepository.addReferral(addReferralRequest)
            when(response) {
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

    fun claimReferral(claimReferralRequest: ClaimReferralRequest)
    {
        viewModelScope.launch {
            val response= referralRepository.claimReferral(claimReferralRequest)
            when(response) {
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

    fun showReferral(showReferrals: ReferralRequest)
    {
        viewModelScope.launch {
            val response= referralRepository.showReferral(showReferrals)
            when(response) {
                is ApiResult.Success -> {
                    // An error leaves the previous referralData value untouched, so the UI keeps
                    // showing the last successful list.
                    referralData.value = response.data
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

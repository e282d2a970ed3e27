/*
 * Submits feedback and bug reports through FeedbackRepository, one coroutine per call on
 * viewModelScope. sendFeedBack publishes its NotificationResponse to notificationData and
 * reportBug publishes to statusData. Both log failures and route them to the shared errorEvent,
 * which each success resets to null.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.feedback.FeedbackRepository
import app.ui.AppLog
import app.ui2.ApiResponse
import app.common.ApiResult
import app.util.LogTags
import app.common.SingleLiveEvent
import com.app.vianet.data.request.ReportBugRequest
import com.app.vianet.data.request.SendFeedBackRequest
import com.app.vianet.data.response.ErrorDataResponse
import com.app.vianet.data.response.NotificationResponse
import kotlinx.coroutines.launch

class SendFeedbackViewModel(private val sendFeedbackRepository: FeedbackRepository) : ViewModel() {
    val statusData = MutableLiveData<ApiResponse>()
    val errorEvent = SingleLiveEvent<ErrorDataResponse>()
    /**
     * Only sendFeedBack writes here, so observers waiting on reportBug outcomes must watch
     * statusData instead.
     */
    val notificationData = MutableLiveData<NotificationResponse>()

    fun sendFeedBack(sendFeedBackRequest: SendFeedBackRequest) {
        viewModelScope.launch {
            val response = sendFeedbackRepository.sendFeedBack(sendFeedBackRequest)
            when (response) {
                is ApiResult.Success -> {
                    notificationData.value = response.data
                    errorEvent.value = null
                }
                is ApiResult.Error -> {
                            AppLog.logDebug(LogTags.tagFor(this) + "Error Message: " + response.error.message)
                    // The message is logged only at debug level. The UI learns of the failure
                    // solely through errorEvent, while statusData and notificationData keep their
                    // earlier values.
                    errorEvent.value = response.error
                }
            }
        }
    }

    fun reportBug(reportBugRequest: ReportBugRequest) {
        viewModelScope.launch {
            val response = sendFeedbackRepository.reportBug(reportBugRequest)
            when (response) {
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
}

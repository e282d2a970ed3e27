/*
 * Fetches notifications for a request and publishes either the response or the error for the UI to
 * observe. Unlike the registration flow it keeps no loading flag, so the caller gets no progress
 * signal while the repository call runs.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ApiResult
import app.common.SingleLiveEvent
import app.repository.notification.NotificationRepository
import app.ui.logDebug
import app.util.logTags
import com.app.vianet.data.request.NotificationRequest
import com.app.vianet.data.response.ErrorDataResponse
import com.app.vianet.data.response.NotificationResponse
import kotlinx.coroutines.launch

class NotificationViewModel(private val repository: NotificationRepository) : ViewModel() {

    val error = SingleLiveEvent<ErrorDataResponse?>()
    val notificationResult = MutableLiveData<NotificationResponse>()

    fun getNotification(notificationRequest : NotificationRequest) {
        viewModelScope.launch {
            when (val response = repository.showNotification(notificationRequest)) {
                is ApiResult.Success -> {
                    notificationResult.value = response.data
                    // Reset to null on success so that a stale failure from an earlier fetch is
                    // withdrawn.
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

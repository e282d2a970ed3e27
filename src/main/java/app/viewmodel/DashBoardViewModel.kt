/*
 * Holds the dashboard screen's state and passes each user action (speed boost, volume change,
 * alert dismissal, account enabling, dashboard load) to the dashboard repository, each call in its
 * own viewModelScope coroutine. Results land in four live values that observers watch. Three
 * different actions share speedChange, and every action except alert dismissal shares one error
 * event. Because each call launches on its own, overlapping calls finish in whatever order the
 * repository returns them, and the last value written wins.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ApiResult
import app.common.SingleLiveEvent
import app.util.LogTags
import o3.DashboardRepo
import app.ui.AppLog
import app.ui2.ApiResponse
import com.app.vianet.data.request.ChangeSpeedRequest
import com.app.vianet.data.request.ChangeVolumeRequest
import com.app.vianet.data.request.DashBoardRequest
import com.app.vianet.data.request.DisableAlertMessageRequest
import com.app.vianet.data.request.EnableAccountRequest
import com.app.vianet.data.response.DashboardResponse
import com.app.vianet.data.response.ErrorDataResponse
import kotlinx.coroutines.launch

class DashBoardViewModel(private val dashboardRepository: DashboardRepo) : ViewModel() {

    /**
     * Shared by every action that reports failures; a later success from any other action resets
     * it to null.
     */
    val error = SingleLiveEvent<ErrorDataResponse>()
    val dashboard = MutableLiveData<DashboardResponse>()
    /**
     * Receives the results of changeSpeedBoost, changeVolume and enableAccount alike, so an
     * observer cannot tell from the value alone which action produced it.
     */
    val speedChange = MutableLiveData<ApiResponse>()
    val alertMessage = MutableLiveData<ApiResponse>()


    fun changeSpeedBoost(changeSpeedRequest: ChangeSpeedRequest) {
        viewModelScope.launch {
            when (val result = dashboardRepository.changeSpeedOption(changeSpeedRequest)) {

                is ApiResult.Success -> {
                    // The assignment runs inside viewModelScope, whose coroutines run on the main
                    // thread, which is where MutableLiveData.value must be set.
                    speedChange.value = result.data
                    error.value = null
                }

                is ApiResult.Error -> {
                    AppLog.logDebug(LogTags.tag(this) + "Error Message: ${result.error.message}")
                    error.value = result.error
                }

                else -> Unit
            }
        }
    }

    fun changeVolume(changeVolumeRequest: ChangeVolumeRequest) {
        viewModelScope.launch {
            when (val result = dashboardRepository.changeVolumeRequest(changeVolumeRequest)) {

                is ApiResult.Success -> {
                    // The result goes to speedChange rather than a volume-specific value, so
                    // observers of speed changes also react to volume changes.
                    speedChange.value = result.data
                    error.value = null
                }

                is ApiResult.Error -> {
                    AppLog.logDebug(LogTags.tag(this) + "Error Message: ${result.error.message}")
                    error.value = result.error
                }

                else -> Unit
            }
        }
    }

    fun closeAlertMessage(disableAlertMessageRequest: DisableAlertMessageRequest) {
        viewModelScope.launch {
            when (val result = dashboardRepository.disableMessage(disableAlertMessageRequest)) {

                is ApiResult.Success -> {
                    alertMessage.value = result.data
                    error.value = null
                }

                is ApiResult.Error -> Unit

                else -> Unit
            }
        }
    }

    fun enableAccount(enableAccountRequest: EnableAccountRequest) {
        viewModelScope.launch {
            when (val result = dashboardRepository.enableAccount(enableAccountRequest)) {

                is ApiResult.Success -> {
                    speedChange.value = result.data
                    error.value = null
                }

                is ApiResult.Error -> {
                    AppLog.logDebug(LogTags.tag(this) + "Error Message: ${result.error.message}")
                    error.value = result.error
                }

                else -> Unit
            }
        }
    }

    fun fetchDashboard(dashBoardRequest: DashBoardRequest) {
        viewModelScope.launch {
            when (val result = dashboardRepository.getDashBoardData(dashBoardRequest)) {

                is ApiResult.Success -> {
                    dashboard.value = result.data
                    error.value = null
                }

                is ApiResult.Error -> {
                    AppLog.logDebug(LogTags.tag(this) + "Error Message: ${result.error.message}")
                    error.value = result.error
                }

                else -> Unit
            }
        }
    }

}

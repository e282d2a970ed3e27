/*
 * Loads usage data for the graph screen through the usage repository. One call fetches graph
 * details and the other fetches the package usage list, each in its own viewModelScope coroutine.
 * Each request has its own data value and its own error event, so a failure in one does not clear
 * or overwrite the other's state.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ApiResult
import app.common.SingleLiveEvent
import app.util.LogTags
import app.ui.AppLog
import app.usage.repo.UsageRepository
import com.app.vianet.data.request.PackageUsageRequest
import com.app.vianet.data.request.UsageGraphRequest
import com.app.vianet.data.response.ErrorDataResponse
import com.app.vianet.data.response.PackageDataUsageResponse
import com.app.vianet.data.response.UsageGraphResponse
import kotlinx.coroutines.launch

class GraphViewModel(private val usageGraphRepository: UsageRepository) : ViewModel() {

    /**
     * Kept apart from packageError so observers can show graph and package failures independently.
     */
    val graphError = SingleLiveEvent<ErrorDataResponse>()
    val packageError = SingleLiveEvent<ErrorDataResponse>()

    val graphData = MutableLiveData<UsageGraphResponse>()
    val packageData = MutableLiveData<PackageDataUsageResponse>()

    fun fetchGraphDetails(usageGraphRequest: UsageGraphRequest) {
        viewModelScope.launch {
            when (val result = usageGraphRepository.getUsageGraphDetails(usageGraphRequest)) {

                is ApiResult.Success -> {
                    graphData.value = result.data
                    // Resetting graphError to null on success signals that the last graph failure
                    // is resolved; graphData is not touched on failure and keeps the last loaded
                    // graph.
                    graphError.value = null
                }

                is ApiResult.Error -> {
                    AppLog.logDebug(
                        LogTags.tag(this) + "Error Message: ${result.error.message}"
                    )
                    graphError.value = result.error  // Store error object
                }

                else -> Unit
            }
        }
    }

    fun fetchPackageUsageList(packageUsageRequest: PackageUsageRequest) {
        viewModelScope.launch {
            when (val result = usageGraphRepository.getPackageUsageData(packageUsageRequest)) {

                is ApiResult.Success -> {
                    packageData.value = result.data
                    // This is the same reset as for the graph, limited to packageError.
                    packageError.value = null
                }


                is ApiResult.Error -> {
                    AppLog.logDebug(
                        LogTags.tag(this) + "Error Message: ${result.error.message}"
                    )
                    packageError.value = result.error  // Store error object
                }

                else -> Unit
            }
        }
    }

}

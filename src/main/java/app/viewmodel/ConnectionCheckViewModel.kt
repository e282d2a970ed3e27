/*
 * Asks the connection repository to check a customer's connection inside viewModelScope and
 * publishes the outcome for observers: a response goes to connectionStatus and a failure goes to
 * the error event.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ApiResult
import app.common.SingleLiveEvent
import app.util.LogTags
import app.repository.connection.ConnectionRepository
import app.ui.AppLog
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.response.CheckConnectionResponse
import com.app.vianet.data.response.ErrorDataResponse
import kotlinx.coroutines.launch

class ConnectionCheckViewModel(
    private val checkConnectionRepository: ConnectionRepository
) : ViewModel() {

    val error = SingleLiveEvent<ErrorDataResponse>()
    val connectionStatus = MutableLiveData<CheckConnectionResponse>()

    fun fetchConnectionStatus(customerIdRequest: CustomerIdRequest) {
        viewModelScope.launch {
            when (val result = checkConnectionRepository.checkConnection(customerIdRequest)) {

                is ApiResult.Success -> {
                    connectionStatus.value = result.data
                    // Setting the error to null after a success signals that any earlier failure
                    // no longer applies; connectionStatus is not touched on failure, so it keeps
                    // the last good response.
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

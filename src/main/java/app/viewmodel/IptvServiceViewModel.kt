/*
 * Wraps four IptvServiceRepo calls for IPTV services and aliases in viewModelScope coroutines and
 * turns each ApiResult into LiveData updates for the UI. Each public method launches its own
 * coroutine. On success it writes the payload to its result field and null to the shared
 * errorEvent. On failure it logs the error message and publishes the error to errorEvent. Calls do
 * not cancel each other and may overlap, so the one that finishes last sets a field's final value.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ApiResult
import app.common.SingleLiveEvent
import app.ui.AppLog
import app.ui2.ApiResponse
import app.util.TAG
import com.app.vianet.data.request.CancelIptvOrderRequest
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.request.SaveAliasRequest
import com.app.vianet.data.response.AliasResponse
import com.app.vianet.data.response.ErrorDataResponse
import com.app.vianet.data.response.IptvServiceResponse
import iptv.IptvServiceRepo
import kotlinx.coroutines.launch

class IptvServiceViewModel(
    private val iptvServiceRepository: IptvServiceRepo
) : ViewModel() {

    /**
     * All four methods write to this field, so a success in one call writes null here and can
     * replace an error from another call; observers must accept a null value.
     */
    val errorEvent = SingleLiveEvent<ErrorDataResponse>()

    val iptvServicesResponse = MutableLiveData<IptvServiceResponse>()

    val aliasResponse = MutableLiveData<AliasResponse>()

    val saveAliasResult = MutableLiveData<ApiResponse>()

    /**
     * viewModelScope runs on the main dispatcher, so assigning .value directly is valid here. The
     * coroutine is cancelled when the ViewModel is cleared, so a response that arrives later is
     * never published.
     */
    fun loadIptvServices(iptvServiceRequest: CustomerIdRequest) {
        viewModelScope.launch {
            when (val result = iptvServiceRepository.getIptvDetails(iptvServiceRequest)) {
                is ApiResult.Success -> {
                    iptvServicesResponse.value = result.data
                    errorEvent.value = null
                }
                is ApiResult.Error -> {
                    AppLog.logDebug(TAG + "Error Message: " + result.error.message)
                    errorEvent.value = result.error
                }
            }
        }
    }

    fun getAliasDetails(cuId: String) {
        viewModelScope.launch {
            when (val result = iptvServiceRepository.getAliasData(cuId)) {
                is ApiResult.Success -> {
                    aliasResponse.value = result.data
                    errorEvent.value = null
                }
                is ApiResult.Error -> {
                    AppLog.logDebug(TAG + "Error Message: " + result.error.message)
                    errorEvent.value = result.error
                }
            }
        }
    }

    fun saveAliasName(saveAliasRequest: SaveAliasRequest) {
        viewModelScope.launch {
            when (val result = iptvServiceRepository.saveAliasData(saveAliasRequest)) {
                is ApiResult.Success -> {
                    saveAliasResult.value = result.data
                    errorEvent.value = null
                }
                is ApiResult.Error -> {
                    AppLog.logDebug(TAG + "Error Message: " + result.error.message)
                    errorEvent.value = result.error
                }
            }
        }
    }


    /**
     * Writes its success payload to saveAliasResult, the same field saveAliasName uses. An
     * observer of saveAliasResult therefore receives the outcomes of both calls and cannot tell
     * from the field which call produced a value.
     */
    fun cancelIPTVOrdered(cancelIptvOrderRequest: CancelIptvOrderRequest) {
        viewModelScope.launch {
            when (val result = iptvServiceRepository.cancelIptvOrdered(cancelIptvOrderRequest)) {
                is ApiResult.Success -> {
                    saveAliasResult.value = result.data
                    errorEvent.value = null
                }
                is ApiResult.Error -> {
                    AppLog.logDebug(TAG + "Error Message: " + result.error.message)
                    errorEvent.value = result.error
                }
            }
        }
    }

}

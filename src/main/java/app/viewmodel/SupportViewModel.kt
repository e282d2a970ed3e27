/*
 * Fetches the support ticket list for a customer and publishes it through LiveData.
 * supportTicketList launches a coroutine in viewModelScope and asks SupportRepository for the
 * tickets. On success it stores the SupportTicketResponse and sets the error event to null; on
 * failure it logs the message at debug level and posts the ErrorDataResponse instead.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ApiResult
import app.common.SingleLiveEvent
import app.repository.support.SupportRepository
import app.ui.AppLog
import app.util.LogTags
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.response.ErrorDataResponse
import com.app.vianet.data.response.SupportTicketResponse
import kotlinx.coroutines.launch

class SupportViewModel(private val supportRepository: SupportRepository) : ViewModel() {

    private val errorEvent = SingleLiveEvent<ErrorDataResponse>()

    private val supportTicketResult: MutableLiveData<SupportTicketResponse> = MutableLiveData()

    val errorLiveData: SingleLiveEvent<ErrorDataResponse>
        get() = errorEvent

    val supportTicketLiveData: MutableLiveData<SupportTicketResponse>
        get() = supportTicketResult

    /**
     * Each call starts a new request; if calls overlap, whichever finishes last sets the held
     * list.
     */
    fun supportTicketList(supportTicketRequest: CustomerIdRequest) {
        viewModelScope.launch {
            when (val result = supportRepository.getSupportTickets(supportTicketRequest)) {
                is ApiResult.Success -> {
                    supportTicketResult.value = result.data
                    errorEvent.value = null
                }

                is ApiResult.Error -> {
                    AppLog.logDebug(LogTags.tag(this) + "Error Message: " + result.exception.message)
                    errorEvent.value = result.exception
                }
            }
        }
    }
}

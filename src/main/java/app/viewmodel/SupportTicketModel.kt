/*
 * Turns three support-ticket actions (adding a ticket, nudging an active one and updating its
 * chat) into LiveData updates for the UI. Each public method launches a coroutine in
 * viewModelScope and waits for the repository's ApiResult. On success it writes the payload to
 * that action's own holder; on error it writes to one error event shared by all three actions.
 * Because that event is shared, an observer cannot tell from it alone which action failed.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ApiResult
import app.common.SingleLiveEvent
import app.ui.AppLog
import app.ui2.ApiResponse
import app.util.LogTags
import com.app.vianet.data.request.AddSupportTicketRequest
import com.app.vianet.data.request.NudgeTicketRequest
import com.app.vianet.data.request.UpdateTicketRequest
import com.app.vianet.data.response.ErrorDataResponse
import com.app.vianet.data.response.UpdateTicketResponse
import kotlinx.coroutines.launch
import supportticket.SupportTicketRepository

class SupportTicketModel(private val supportTicketRepository: SupportTicketRepository) : ViewModel() {
    /**
     * Single error channel for all three actions; a success of any action sets it to null, so a
     * later success overwrites an earlier failure's value.
     */
    private val errorEvent = SingleLiveEvent<ErrorDataResponse>()

    private val addTicketResult: MutableLiveData<ApiResponse> = MutableLiveData()
    private val nudgeResult: MutableLiveData<ApiResponse> = MutableLiveData()
    private val updateTicketResult: MutableLiveData<UpdateTicketResponse> = MutableLiveData()

    val addTicketLiveData: MutableLiveData<ApiResponse>
        get() = addTicketResult

    val nudgeLiveData: MutableLiveData<ApiResponse>
        get() = nudgeResult

    val errorLiveData: SingleLiveEvent<ErrorDataResponse>
        get() = errorEvent

    val updateTicketLiveData: MutableLiveData<UpdateTicketResponse>
        get() = updateTicketResult

    /**
     * Returns at once, and the outcome arrives later through addTicketLiveData or errorLiveData;
     * the coroutine is cancelled if the ViewModel is cleared first.
     */
    fun addSupportTicket(supportTicketTypeTicketRequest: AddSupportTicketRequest) {
        viewModelScope.launch {
            when (val result = supportTicketRepository.addSupportTicket(supportTicketTypeTicketRequest)) {
                is ApiResult.Success -> {
                    // Assigning value here runs on the main thread, because viewModelScope resumes
                    // on the main dispatcher after the suspend call returns.
                    addTicketResult.value = result.data
                    errorEvent.value = null
                }

                is ApiResult.Error -> {
                    AppLog.logDebug(LogTags.tag(this) + "Error Message: " + result.exception.message)
                    errorEvent.value = result.exception
                }
            }
        }
    }

    fun addNudgeToActiveTicket(nudgeTicketRequest: NudgeTicketRequest) {
        viewModelScope.launch {
            // Same success and error split as addSupportTicket, but the payload lands in
            // nudgeResult.
            when (val result = supportTicketRepository.nudgeActiveTicket(nudgeTicketRequest)) {
                is ApiResult.Success -> {
                    nudgeResult.value = result.data
                    errorEvent.value = null
                }

                is ApiResult.Error -> {
                    AppLog.logDebug(LogTags.tag(this) + "Error Message: " + result.exception.message)
                    errorEvent.value = result.exception
                }
            }
        }
    }

    fun updateTicket(updateTicketRequest: UpdateTicketRequest) {
        viewModelScope.launch {
            // The repository call here is updateTicketChat, and its success payload is typed
            // UpdateTicketResponse rather than ApiResponse.
            when (val result = supportTicketRepository.updateTicketChat(updateTicketRequest)) {
                is ApiResult.Success -> {
                    updateTicketResult.value = result.data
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

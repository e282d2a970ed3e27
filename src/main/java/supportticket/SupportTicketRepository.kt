/*
 * Suspend calls to add a support ticket, nudge an active ticket and update a ticket's chat, each
 * returning an ApiResult.
 */
package supportticket

import app.common.ApiResult
import app.ui2.ApiResponse
import com.app.vianet.data.request.AddSupportTicketRequest
import com.app.vianet.data.request.NudgeTicketRequest
import com.app.vianet.data.request.UpdateTicketRequest
import com.app.vianet.data.response.UpdateTicketResponse

interface SupportTicketRepository {
    /**
     * The out projection lets the result hold any subtype of ApiResponse.
     */
    suspend fun addSupportTicket(request: AddSupportTicketRequest): ApiResult<out ApiResponse>

    suspend fun nudgeActiveTicket(request: NudgeTicketRequest): ApiResult<out ApiResponse>

    suspend fun updateTicketChat(request: UpdateTicketRequest): ApiResult<UpdateTicketResponse>
}

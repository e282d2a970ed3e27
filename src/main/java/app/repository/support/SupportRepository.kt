/*
 * Declares one suspending fetch of a customer's support tickets, returning SupportTicketResponse
 * inside ApiResult.
 */
package app.repository.support

import app.common.ApiResult
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.response.SupportTicketResponse

interface SupportRepository {
    suspend fun getSupportTickets(request: CustomerIdRequest): ApiResult<SupportTicketResponse>
}

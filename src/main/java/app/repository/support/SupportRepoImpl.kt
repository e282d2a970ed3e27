/*
 * Checks connectivity, then fetches the customer's support tickets and maps the retrofit reply
 * into an ApiResult through ResultFactory. Thrown exceptions become Errors, except cancellation,
 * which is rethrown.
 */
package app.repository.support

import android.content.Context
import app.common.ApiResult
import app.result.ResultFactory
import app.ui.NetworkChecker
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.response.SupportTicketResponse

/**
 * Loads the customer's support tickets (tickets/view). Offline, no request is sent.
 */
class SupportRepoImpl(private val api: VianetCustomerApi, private val context: Context) : SupportRepository {

    override suspend fun getSupportTickets(request: CustomerIdRequest): ApiResult<SupportTicketResponse> {
        if (!NetworkChecker.isNetworkAvailable(context)) {
            // Returns an Error with statusCode -1 at once, so the API is never called offline.
            return ResultFactory.noNetwork(context)
        }
        return try {
            // A 2xx reply whose body status is not BooleanStatus.True still becomes an Error,
            // carrying the server's message.
            ResultFactory.fromResponse(api.showSupportTicket(request))
        } catch (e: Exception) {
            // The Error keeps statusCode -1 and the exception's message.
            ResultFactory.error(e)
        }
    }
}

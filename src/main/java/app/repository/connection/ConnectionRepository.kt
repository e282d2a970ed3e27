/*
 * Declares one suspending connection check for a customer id, returning CheckConnectionResponse
 * inside an ApiResult.
 */
package app.repository.connection

import app.common.ApiResult
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.response.CheckConnectionResponse

interface ConnectionRepository {
    suspend fun checkConnection(request: CustomerIdRequest): ApiResult<CheckConnectionResponse>
}

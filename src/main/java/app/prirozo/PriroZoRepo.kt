/*
 * Declares the contract for requesting a customer-ID SMS, returning an ApiResult.
 */
package app.prirozo

import app.ui2.ApiResponse
import app.common.ApiResult
import com.app.vianet.data.request.ForgetCustomerIdRequest

interface PriroZoRepo {
    suspend fun sendCuIdSms(request: ForgetCustomerIdRequest): ApiResult<ApiResponse>
}

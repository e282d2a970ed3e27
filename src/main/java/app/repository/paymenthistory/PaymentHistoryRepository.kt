/*
 * Declares one suspending fetch of a customer's billing history, returning BillingResponse inside
 * ApiResult.
 */
package app.repository.paymenthistory

import app.common.ApiResult
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.response.BillingResponse

interface PaymentHistoryRepository {
    suspend fun getPaymentHistory(request: CustomerIdRequest): ApiResult<BillingResponse>
}

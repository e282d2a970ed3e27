/*
 * Declares one suspending call that fetches order tracking details for a request, wrapped in
 * ApiResult.
 */
package app.repository.ordertracking

import app.common.ApiResult
import com.app.vianet.data.request.OrderTrackingRequest
import com.app.vianet.data.response.OrderTrackingDetailResponse

interface OrderTrackingRepo {
    suspend fun getOrderTrackingDetails(request: OrderTrackingRequest): ApiResult<OrderTrackingDetailResponse>
}

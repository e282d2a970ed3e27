/*
 * Declares suspending fetches for tooltip details, a customer's World Cup coupon data and World
 * Cup payment details, each wrapped in ApiResult so callers branch on success or error.
 */
package app.repository.coupon

import app.common.ApiResult
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.request.WorldCupPaymentRequest
import com.app.vianet.data.response.ToolTipResponse
import com.app.vianet.data.response.WorldCupCouponResponse
import com.app.vianet.data.response.WorldCupPaymentDetailsResponse

interface CouponRepo {
    /**
     * Takes no request, unlike the other two calls.
     */
    suspend fun getToolTipDetails(): ApiResult<ToolTipResponse>

    suspend fun worldCupCouponData(request: CustomerIdRequest): ApiResult<WorldCupCouponResponse>

    suspend fun worldCupPaymentDetails(request: WorldCupPaymentRequest): ApiResult<WorldCupPaymentDetailsResponse>
}

/*
 * Declares suspending calls, each taking a customer id request, to fetch reward point history and
 * reward service history and to claim a reward service. All of them return ApiResult.
 */
package app.reward

import app.common.ApiResult
import app.ui2.ApiResponse
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.response.RewardPointResponse
import com.app.vianet.data.response.RewardServiceResponse

interface RewardRepository {
    suspend fun getRewardHistory(request: CustomerIdRequest): ApiResult<RewardPointResponse>

    suspend fun getRewardServiceHistory(request: CustomerIdRequest): ApiResult<RewardServiceResponse>

    suspend fun claimRewardService(request: CustomerIdRequest): ApiResult<ApiResponse>
}

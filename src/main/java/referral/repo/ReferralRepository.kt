/*
 * Suspend calls to show, add and claim referrals, each returning an ApiResult holding either the
 * typed response or an error.
 */
package referral.repo

import app.common.ApiResult
import app.ui2.ApiResponse
import com.app.vianet.data.request.AddReferralRequest
import com.app.vianet.data.request.ClaimReferralRequest
import com.app.vianet.data.request.ReferralRequest
import com.app.vianet.data.response.ReferralResponse

interface ReferralRepository {
    suspend fun showReferral(referralRequest: ReferralRequest): ApiResult<ReferralResponse>

    suspend fun addReferral(addReferralRequest: AddReferralRequest): ApiResult<ApiResponse>

    suspend fun claimReferral(claimReferralRequest: ClaimReferralRequest): ApiResult<ApiResponse>
}

/*
 * Suspend calls behind the dashboard: loading its data, changing volume or speed, dismissing an
 * alert and enabling an account. Each returns an ApiResult holding either the typed response or an
 * error.
 */
package o3

import app.common.ApiResult
import app.ui2.ApiResponse
import com.app.vianet.data.request.ChangeSpeedRequest
import com.app.vianet.data.request.ChangeVolumeRequest
import com.app.vianet.data.request.DashBoardRequest
import com.app.vianet.data.request.DisableAlertMessageRequest
import com.app.vianet.data.request.EnableAccountRequest
import com.app.vianet.data.response.DashboardResponse

interface DashboardRepo {
    suspend fun changeVolumeRequest(request: ChangeVolumeRequest): ApiResult<ApiResponse>

    suspend fun changeSpeedOption(request: ChangeSpeedRequest): ApiResult<ApiResponse>

    /**
     * The only call here that returns data other than a plain ApiResponse.
     */
    suspend fun getDashBoardData(request: DashBoardRequest): ApiResult<DashboardResponse>

    suspend fun disableMessage(request: DisableAlertMessageRequest): ApiResult<ApiResponse>

    suspend fun enableAccount(request: EnableAccountRequest): ApiResult<ApiResponse>
}

/*
 * Declares suspending fetches for refresh data and user info, both wrapped in ApiResult. The
 * refresh call reuses LoginOtpDataRequest and LoginDataResponse.
 */
package app.repository.main

import app.common.ApiResult
import com.app.vianet.data.request.LoginOtpDataRequest
import com.app.vianet.data.request.UserInfoRequest
import com.app.vianet.data.response.LoginDataResponse
import com.app.vianet.data.response.UserInfoResponse

interface MainRepo {
    suspend fun getRefreshData(request: LoginOtpDataRequest): ApiResult<LoginDataResponse>

    suspend fun getUserInfo(request: UserInfoRequest): ApiResult<UserInfoResponse>
}

/*
 * Declares one suspending login call that takes a LoginDataRequest and yields a LoginOtpResponse
 * in ApiResult.
 */
package app.repository.login

import app.common.ApiResult
import com.app.vianet.data.request.LoginDataRequest
import com.app.vianet.data.response.LoginOtpResponse

interface LoginRepository {
    suspend fun getLogin(loginDataRequest: LoginDataRequest): ApiResult<LoginOtpResponse>
}

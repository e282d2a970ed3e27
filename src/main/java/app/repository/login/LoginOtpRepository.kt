/*
 * Declares suspending calls to create a profile through createNewProfileSMS and to verify a login
 * from a LoginOtpDataRequest. The verify call yields LoginDataResponse inside ApiResult.
 */
package app.repository.login

import app.common.ApiResult
import app.ui2.ApiResponse
import com.app.vianet.data.request.CreateUserProfileRequest
import com.app.vianet.data.request.LoginOtpDataRequest
import com.app.vianet.data.response.LoginDataResponse

interface LoginOtpRepository {
    suspend fun createNewProfileSMS(createUserProfileRequest: CreateUserProfileRequest): ApiResult<ApiResponse>

    suspend fun getVerifyLogin(loginOtpDataRequest: LoginOtpDataRequest): ApiResult<LoginDataResponse>
}

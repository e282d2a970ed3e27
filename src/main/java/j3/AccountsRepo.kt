/*
 * Suspend calls for the user's linked accounts: listing, adding, deleting and switching between
 * them, and editing or listing avatars. Each returns an ApiResult holding either the typed
 * response or an error.
 */
package j3

import app.common.ApiResult
import app.ui2.ApiResponse
import com.app.vianet.data.request.AddNewSwitchUserRequest
import com.app.vianet.data.request.DeleteAccountRequest
import com.app.vianet.data.request.EditAvatarRequest
import com.app.vianet.data.request.SwitchUserRequest
import com.app.vianet.data.request.UserAccountList
import com.app.vianet.data.response.GetAvatarResponse
import com.app.vianet.data.response.LoginDataResponse
import com.app.vianet.data.response.UserAccountListResponse

interface AccountsRepo {
    suspend fun editUserAvatar(request: EditAvatarRequest): ApiResult<ApiResponse>

    suspend fun getUserAccounts(request: UserAccountList): ApiResult<UserAccountListResponse>

    suspend fun deleteUser(request: DeleteAccountRequest): ApiResult<ApiResponse>

    suspend fun addNewSwitchUser(request: AddNewSwitchUserRequest): ApiResult<ApiResponse>

    /**
     * Takes no request, unlike the other calls.
     */
    suspend fun getAvatars(): ApiResult<GetAvatarResponse>

    /**
     * Returns login data, so a switch yields the same response type as a sign-in.
     */
    suspend fun switchUser(request: SwitchUserRequest): ApiResult<LoginDataResponse>
}

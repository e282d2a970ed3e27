/*
 * Account operations backed by VianetCustomerApi, each turning one remote call into an ApiResult
 * built by ResultFactory. Every method first checks the network through NetworkChecker, then calls
 * its endpoint inside a try block. A transport-successful response counts as success only when its
 * body's status string equals BooleanStatus.True.value. Unknown status strings and null bodies
 * raise exceptions, which the shared catch converts with fromException. switchUser is the only
 * method that also writes to local storage, replacing the stored user through LoginDao once the
 * server confirms the switch.
 */
package j3

import android.content.Context
import app.ui.AppLog
import app.ui.NetworkChecker
import app.database.dao.LoginDao
import app.ui2.ApiResponse
import app.common.BooleanStatus
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.request.AddNewSwitchUserRequest
import com.app.vianet.data.request.DeleteAccountRequest
import com.app.vianet.data.request.EditAvatarRequest
import com.app.vianet.data.request.SwitchUserRequest
import com.app.vianet.data.request.UserAccountList
import com.app.vianet.data.response.GetAvatarResponse
import com.app.vianet.data.response.LoginDataResponse
import com.app.vianet.data.response.UserAccountListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.common.ApiResult
import app.result.ResultFactory
import app.util.LogTags

/**
 * context serves both the network check and ResultFactory.noNetwork, while userDao is used only by
 * switchUser; the other methods only read from the api.
 */
class AccountsRepoImpl (private val api: VianetCustomerApi,private val context: Context,private val userDao:LoginDao):AccountsRepo{
    /**
     * Sends the avatar change through api.editUserProfile and reports success or failure as an
     * ApiResult wrapping the raw response.
     */
    override suspend fun editUserAvatar(request: EditAvatarRequest): ApiResult<ApiResponse> {
        // The connectivity check comes before the try, so an offline device gets noNetwork without
        // any request being made.
        if (!NetworkChecker.isNetworkAvailable(context)) {
            return ResultFactory.noNetwork(context)
        }
        // The try covers the call, the body parsing and the status mapping, so every exception
        // thrown below, including the deliberate IllegalArgumentException, ends in fromException
        // rather than escaping the suspend call.
        return try {
            val response = api.editUserProfile(request)
            // isSuccessful only reflects the transport status; a passing response can still carry
            // a False status in its body, which is decided separately below.
            if (response.isSuccessful) {
                // Assigned only inside the let block, so a null body leaves it unset and the read
                // at the status check throws UninitializedPropertyAccessException, which the catch
                // handles.
                lateinit var editUserResponse: ApiResponse
                response.body()?.let {
                    // The log message runs the same status mapping, so an unrecognised status
                    // string already throws here, before the success check is reached.
                    AppLog.logDebug(
                        "${LogTags.tag(this)} @@status ${it.status} ${
                            when (it.status) {
                                BooleanStatus.True.value -> true
                                BooleanStatus.False.value -> false
                                else -> throw IllegalArgumentException("No Enum specified for this string")
                            }
                        }"
                    )
                    editUserResponse = it
                }
                // Example: a body status equal to BooleanStatus.True.value gives success; one
                // equal to BooleanStatus.False.value sends the passing response to fromResponse;
                // any other string throws and becomes fromException.
                val success = when (editUserResponse.status) {
                    BooleanStatus.True.value -> true
                    BooleanStatus.False.value -> false
                    else -> throw IllegalArgumentException("No Enum specified for this string")
                }
                // Both branches hand over the whole Response rather than the unwrapped body,
                // leaving ResultFactory to extract what it needs.
                if (success) {
                    ResultFactory.success(response)
                } else {
                    ResultFactory.fromResponse(response)
                }
            }else{
                // A failed transport status goes straight to fromResponse without reading the body
                // or its status.
                ResultFactory.fromResponse(response)
            }
        } catch (e: Exception) {
            // Catching Exception also covers network failures raised by the api call itself, not
            // just the status-mapping errors.
            ResultFactory.fromException(e)
        }
    }

    /**
     * Fetches the account list through api.getUserAccountList using the same check, call, map and
     * wrap sequence as editUserAvatar, typed to UserAccountListResponse.
     */
    override suspend fun getUserAccounts(request: UserAccountList): ApiResult<UserAccountListResponse> {
        if (!NetworkChecker.isNetworkAvailable(context)) {
            return ResultFactory.noNetwork(context)
        }
        return try {
            val response = api.getUserAccountList(request)
            if (response.isSuccessful) {
                lateinit var userAccountListResponse: UserAccountListResponse
                response.body()?.let {
                    AppLog.logDebug(
                        "${LogTags.tag(this)} @@status ${it.status} ${
                            when (it.status) {
                                BooleanStatus.True.value -> true
                                BooleanStatus.False.value -> false
                                else -> throw IllegalArgumentException("No Enum specified for this string")
                            }
                        }"
                    )
                    userAccountListResponse = it
                }
                val success = when (userAccountListResponse.status) {
                    BooleanStatus.True.value -> true
                    BooleanStatus.False.value -> false
                    else -> throw IllegalArgumentException("No Enum specified for this string")
                }
                if (success) {
                    ResultFactory.success(response)
                } else {
                    ResultFactory.fromResponse(response)
                }
            }else{
                ResultFactory.fromResponse(response)
            }
        } catch (e: Exception) {
            ResultFactory.fromException(e)
        }
    }

    /**
     * Deletes an account through api.deleteAccount. A body status of False produces fromResponse
     * even though the HTTP call passed.
     */
    override suspend fun deleteUser(request: DeleteAccountRequest): ApiResult<ApiResponse> {
        if (!NetworkChecker.isNetworkAvailable(context)) {
            return ResultFactory.noNetwork(context)
        }
        return try {
            val response = api.deleteAccount(request)
            if (response.isSuccessful) {
                lateinit var editUserResponse: ApiResponse
                response.body()?.let {
                    AppLog.logDebug(
                        "${LogTags.tag(this)} @@status ${it.status} ${
                            when (it.status) {
                                BooleanStatus.True.value -> true
                                BooleanStatus.False.value -> false
                                else -> throw IllegalArgumentException("No Enum specified for this string")
                            }
                        }"
                    )
                    editUserResponse = it
                }
                val success = when (editUserResponse.status) {
                    BooleanStatus.True.value -> true
                    BooleanStatus.False.value -> false
                    else -> throw IllegalArgumentException("No Enum specified for this string")
                }
                if (success) {
                    ResultFactory.success(response)
                } else {
                    ResultFactory.fromResponse(response)
                }
            }else{
                ResultFactory.fromResponse(response)
            }
        } catch (e: Exception) {
            ResultFactory.fromException(e)
        }
    }

    /**
     * Adds a switchable user through api.addNewUser. Success again depends on both the transport
     * status and the body status string.
     */
    override suspend fun addNewSwitchUser(request: AddNewSwitchUserRequest): ApiResult<ApiResponse> {
        if (!NetworkChecker.isNetworkAvailable(context)) {
            return ResultFactory.noNetwork(context)
        }
        return try {
            val response = api.addNewUser(request)
            if (response.isSuccessful) {
                lateinit var editUserResponse: ApiResponse
                response.body()?.let {
                    AppLog.logDebug(
                        "${LogTags.tag(this)} @@status ${it.status} ${
                            when (it.status) {
                                BooleanStatus.True.value -> true
                                BooleanStatus.False.value -> false
                                else -> throw IllegalArgumentException("No Enum specified for this string")
                            }
                        }"
                    )
                    editUserResponse = it
                }
                val success = when (editUserResponse.status) {
                    BooleanStatus.True.value -> true
                    BooleanStatus.False.value -> false
                    else -> throw IllegalArgumentException("No Enum specified for this string")
                }
                if (success) {
                    ResultFactory.success(response)
                } else {
                    ResultFactory.fromResponse(response)
                }
            }else{
                ResultFactory.fromResponse(response)
            }
        } catch (e: Exception) {
            ResultFactory.fromException(e)
        }
    }

    /**
     * Takes no request and calls api.getAvatars, but otherwise follows the same path, so a missing
     * body or an unknown status still ends in fromException.
     */
    override suspend fun getAvatars(): ApiResult<GetAvatarResponse> {
        if (!NetworkChecker.isNetworkAvailable(context)) {
            return ResultFactory.noNetwork(context)
        }
        return try {
            val response = api.getAvatars()
            if (response.isSuccessful) {
                lateinit var userAccountListResponse: GetAvatarResponse
                response.body()?.let {
                    AppLog.logDebug(
                        "${LogTags.tag(this)} @@status ${it.status} ${
                            when (it.status) {
                                BooleanStatus.True.value -> true
                                BooleanStatus.False.value -> false
                                else -> throw IllegalArgumentException("No Enum specified for this string")
                            }
                        }"
                    )
                    userAccountListResponse = it
                }
                val success = when (userAccountListResponse.status) {
                    BooleanStatus.True.value -> true
                    BooleanStatus.False.value -> false
                    else -> throw IllegalArgumentException("No Enum specified for this string")
                }
                if (success) {
                    ResultFactory.success(response)
                } else {
                    ResultFactory.fromResponse(response)
                }
            }else{
                ResultFactory.fromResponse(response)
            }
        } catch (e: Exception) {
            ResultFactory.fromException(e)
        }
    }

    /**
     * Asks the server to switch to another user and, only when the body status is True, stores the
     * returned user locally before reporting success.
     */
    override suspend fun switchUser(request: SwitchUserRequest): ApiResult<LoginDataResponse> {
        if (!NetworkChecker.isNetworkAvailable(context)) {
            return ResultFactory.noNetwork(context)
        }
        return try {
            val response = api.switchUser(request)
            if (response.isSuccessful) {
                lateinit var loginDataResponse:LoginDataResponse
                response.body()?.let{
                        AppLog.logDebug(
                            "${LogTags.tag(this)} @@status ${it.status} ${
                                when (it.status) {
                                    BooleanStatus.True.value -> true
                                    BooleanStatus.False.value -> false
                                    else -> throw IllegalArgumentException("No Enum specified for this string")
                                }
                            }"
                        )
                    loginDataResponse=it
                }
                // loginDataResponse must hold a body here; its user field is what gets written to
                // the DAO below.
                val success = when (loginDataResponse.status) {
                    BooleanStatus.True.value -> true
                    BooleanStatus.False.value -> false
                    else -> throw IllegalArgumentException("No Enum specified for this string")
                }
                if (success) {
                    // Replace the stored user with the one just switched to
                    withContext(Dispatchers.IO) {
                        // clear runs before insert; swapping the order would let clear act on the
                        // row just inserted. If either DAO call throws, the catch reports
                        // fromException even though the server already accepted the switch.
                        userDao.clear()
                        userDao.insert(loginDataResponse.user)
                    }
                    // Success is only returned after the IO block finishes, so a caller that sees
                    // it can rely on the DAO writes having completed.
                    ResultFactory.success(response)
                } else {
                    // On a False body status nothing is written locally, so the previously stored
                    // user stays in place.
                    ResultFactory.fromResponse(response)
                }
            } else {
                ResultFactory.fromResponse(response)
            }
        } catch (e: Exception) {
            ResultFactory.fromException(e)
        }
    }
}

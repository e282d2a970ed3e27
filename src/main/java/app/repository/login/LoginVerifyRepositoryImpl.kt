/*
 * Completes OTP verification for sign-in and for profile creation against the customer API,
 * wrapping each outcome in an ApiResult. Both methods follow the same path. They return a
 * no-network result when offline, call the API, and send a non-successful HTTP response to
 * ResultFactory.fromResponse. Otherwise they branch on the body's status string against the True
 * and False values of BooleanStatus. Anything thrown inside the try becomes
 * ResultFactory.fromException, such as an unknown status or an unassigned body. getVerifyLogin
 * adds one step: on a true status it writes the returned user through LoginDao before reporting
 * success.
 */
package app.repository.login

import android.content.Context
import app.database.dao.LoginDao
import app.common.ApiResult
import app.result.ResultFactory
import app.ui.AppLog
import app.ui.NetworkChecker
import app.ui2.ApiResponse
import app.common.BooleanStatus
import app.util.LogTags
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.request.CreateUserProfileRequest
import com.app.vianet.data.request.LoginOtpDataRequest
import com.app.vianet.data.response.LoginDataResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginVerifyRepositoryImpl(
    private val api: VianetCustomerApi,
    private val context: Context,
    private val userDao: LoginDao
) : LoginOtpRepository {


    override suspend fun createNewProfileSMS(
        createUserProfileRequest: CreateUserProfileRequest
    ): ApiResult<ApiResponse> {

        if (!NetworkChecker.isNetworkAvailable(context)) {
            return ResultFactory.noNetwork(context)
        }

        // This is set only when the body is non-null. With a null body, the status check below
        // reads an uninitialised lateinit, which throws and ends in the exception result.
        lateinit var createUserProfileResponse: ApiResponse
        return try {
            val response = api.addAccountVerifyOtp(createUserProfileRequest)
            if (response.isSuccessful) {
                response.body()?.let {
                    // The status is decoded only to log it. A value matching neither BooleanStatus
                    // constant throws here and is caught below.
                    val boolStatus = if (BooleanStatus.True.value == it.status) {
                        true
                    } else if (BooleanStatus.False.value == it.status) {
                        false
                    } else {
                        throw IllegalArgumentException("No Enum specified for this string")
                    }

                    AppLog.logDebug(
                        LogTags.tag(this) + " @@status " +
                                "${it.status}" + " $boolStatus"

                    )

                    createUserProfileResponse = it
                }

                // A successful HTTP call whose body status equals the False value is still routed
                // to fromResponse, not success.
                if (BooleanStatus.True.value == createUserProfileResponse.status) {
                    ResultFactory.success(response)
                } else if (BooleanStatus.False.value == createUserProfileResponse.status) {
                    ResultFactory.fromResponse(response)
                } else {
                    throw java.lang.IllegalArgumentException("No Enum specified for this string")
                }

            } else {
                ResultFactory.fromResponse(response)
            }
        } catch (e: Exception) {
            ResultFactory.fromException(e)
        }
    }

    override suspend fun getVerifyLogin(loginOtpDataRequest: LoginOtpDataRequest): ApiResult<LoginDataResponse> {

        if (!NetworkChecker.isNetworkAvailable(context)) {
            return ResultFactory.noNetwork(context)
        }

        // This follows the same null-body rule as in createNewProfileSMS: a null body leaves it
        // unset and leads to an exception result.
        lateinit var loginDataResponse: LoginDataResponse
        return try {
            val response = api.getLoginDetails(loginOtpDataRequest)
            if (response.isSuccessful) {
                response.body()?.let {
                    val boolStatus = if (BooleanStatus.True.value == it.status) {
                        true
                    } else if (BooleanStatus.False.value == it.status) {
                        false
                    } else {
                        throw IllegalArgumentException("No Enum specified for this string")
                    }

                    AppLog.logDebug(
                        LogTags.tag(this) + " @@status " +
                                "${it.status}" + " $boolStatus"

                    )

                    loginDataResponse = it
                }
                if (BooleanStatus.True.value == loginDataResponse.status) {
                    // Store the logged-in user before reporting success
                    withContext(Dispatchers.IO) {
                        // withContext suspends until the insert finishes on the IO dispatcher, so
                        // success is returned only after the user is stored. If the insert throws,
                        // the catch returns an exception result instead.
                        userDao.insert(loginDataResponse.user)
                    }
                    ResultFactory.success(response)
                } else if (BooleanStatus.False.value == loginDataResponse.status) {
                    ResultFactory.fromResponse(response)
                } else {
                    throw java.lang.IllegalArgumentException("No Enum specified for this string")
                }
            } else {
                ResultFactory.fromResponse(response)
            }
        } catch (e: Exception) {
            // This catch also covers the network call itself, the status checks and the database
            // insert, so every failure after the connectivity check returns through here.
            ResultFactory.fromException(e)
        }

    }
}

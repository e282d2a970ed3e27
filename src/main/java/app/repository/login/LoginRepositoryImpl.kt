/*
 * Requests a login OTP from the customer API and turns the outcome into an ApiResult. getLogin
 * first checks connectivity and returns a no-network result when offline. It then calls the API
 * and sends a non-successful HTTP response to ResultFactory.fromResponse. A successful reply is
 * judged by its body's status string, which must equal the True or False value of BooleanStatus.
 * Any exception inside the try becomes ResultFactory.fromException, including the ones thrown for
 * an unknown status, so the method returns a result rather than throwing.
 */
package app.repository.login

import android.content.Context
import app.database.dao.LoginDao
import app.common.ApiResult
import app.result.ResultFactory
import app.ui.AppLog
import app.ui.NetworkChecker
import app.common.BooleanStatus
import app.util.LogTags
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.request.LoginDataRequest
import com.app.vianet.data.response.LoginOtpResponse

class LoginRepositoryImpl(
    private val api: VianetCustomerApi,
    private val context: Context,
    private val userDao: LoginDao
) : LoginRepository {


    var status: String = ""


    override suspend fun getLogin(
        loginDataRequest: LoginDataRequest
    ): ApiResult<LoginOtpResponse> {

        if (!NetworkChecker.isNetworkAvailable(context)) {
            return ResultFactory.noNetwork(context)
        }

        // This is assigned only inside the body's let block. When the body is null it stays unset,
        // reading it below throws, and the catch reports that as an exception result.
        lateinit var loginOtpResponse: LoginOtpResponse
        return try {
            val response = api.getLogin(loginDataRequest)
            if (response.isSuccessful) {
                response.body()?.let {
                    // The status is decoded here only for the debug log line. An unrecognised
                    // value throws at this point, before the body is kept.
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

                    loginOtpResponse = it
                }

                // An HTTP success still counts as failure when the body's status equals the False
                // value. That case goes through fromResponse instead of success.
                if (BooleanStatus.True.value == loginOtpResponse.status) {
                    ResultFactory.success(response)
                } else if (BooleanStatus.False.value == loginOtpResponse.status) {
                    ResultFactory.fromResponse(response)
                } else {
                    throw IllegalArgumentException("No Enum specified for this string")
                }

            } else {
                ResultFactory.fromResponse(response)
            }
        } catch (e: Exception) {
            ResultFactory.fromException(e)
        }
    }
}

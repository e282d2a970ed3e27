/*
 * Asks the customer API for a customer's connection status and wraps the outcome in an ApiResult.
 * Without network access it returns the no-internet result before any call is made. An
 * HTTP-successful response is split by its status string: the true value gives success, while the
 * false value goes through fromResponse like an HTTP error. Any other status throws, and the catch
 * turns it, like any network failure, into an exception result.
 */
package app.repository.connection

import android.content.Context
import app.ui.NetworkChecker
import app.ui.logDebug
import app.common.BooleanStatus
import app.result.ResultFactory
import app.common.ApiResult
import app.util.tag
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.response.CheckConnectionResponse

class CheckConnectionRepoImpl(
    private val api: VianetCustomerApi,
    private val context: Context
) : ConnectionRepository {

    override suspend fun checkConnection(request: CustomerIdRequest): ApiResult<CheckConnectionResponse> {
        if (!NetworkChecker.isConnected(context))
            return ResultFactory.noInternet(context)
        // A missing body leaves this unset; reading it then throws and is reported as an exception
        lateinit var notificationResponse: CheckConnectionResponse
        try {
            val response = api.checkConnection(request)
            if (response.isSuccessful) {
                response.body()?.let {
                    // The log argument runs the status mapping itself, so an unknown status throws
                    // here before the response is stored.
                    logDebug("${this.tag()} @@status ${response.body()?.status} "+
                            when (it.status) {
                                BooleanStatus.True.value -> true
                                BooleanStatus.False.value -> false
                                else -> {
                                    throw IllegalArgumentException("No Enum specified for this string")
                                }
                            }
                    )
                    notificationResponse = it
                }
                when (notificationResponse.status) {
                    BooleanStatus.True.value -> return ResultFactory.success(response)
                    // A false status is reported through fromResponse even though the HTTP call
                    // succeeded.
                    BooleanStatus.False.value -> return ResultFactory.fromResponse(response)
                    else -> {
                        throw IllegalArgumentException("No Enum specified for this string")
                    }
                }
            } else {


                // Non-2xx responses skip body inspection entirely.
                return ResultFactory.fromResponse(response)
            }
        } catch (e: Exception) {

            return ResultFactory.fromException(e)
        }
    }
}

/*
 * Fetches tooltip data from the remote API and wraps the outcome in an ApiResult. It checks
 * connectivity first, then calls the suspend endpoint, turning any thrown error into an exception
 * result. A successful HTTP response is then judged by its body's status string: the True value
 * gives a success result, the False value an HTTP-error result, and any other value throws and
 * ends as an exception result.
 */
package app.tooltip

import android.content.Context
import app.common.BooleanStatus
import app.common.ApiResult
import app.result.ResultFactory
import app.ui.AppLog
import app.ui.NetworkChecker
import app.util.LogTags
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.response.ToolTipResponse

class ToolTipRepoImpl(
    private val api: VianetCustomerApi,
    private val context: Context
) : ToolTipRepo {

    override suspend fun getToolTipData(): ApiResult<ToolTipResponse> {

        // Network check
        if (!NetworkChecker.isNetworkAvailable(context)) {
            // Returning here means no API call is made while offline.
            return ResultFactory.noNetwork(context)
        }

        // Left uninitialized for a null body; the resulting exception is caught below
        lateinit var notificationResponse: ToolTipResponse

        val response = try {
            api.toolTipData()
        } catch (e: Exception) {
            return ResultFactory.exception(e)
        }

        try {
            // Non-2xx responses skip body parsing and fall through to the HTTP-error result below.
            if (response.isSuccessful) {

                response.body()?.let { body ->
                    val isTrue = when (body.status) {
                        BooleanStatus.True.value -> true
                        BooleanStatus.False.value -> false
                        else -> throw IllegalArgumentException("No Enum specified for this string")
                    }
                    AppLog.logDebug("${LogTags.getTag(this)} @@status ${body.status} $isTrue")
                    notificationResponse = body
                }

                return when (notificationResponse.status) {
                    BooleanStatus.True.value -> ResultFactory.success(response)
                    BooleanStatus.False.value -> ResultFactory.httpError(response)
                    else -> throw IllegalArgumentException("No Enum specified for this string")
                }
            }

            // HTTP error
            return ResultFactory.httpError(response)

        } catch (e: Exception) {
            return ResultFactory.exception(e)
        }
    }
}

/*
 * Sends bug reports and feedback through the customer API and wraps each outcome as an ApiResult.
 * Both methods check connectivity first and return a no-network result without calling the API. On
 * HTTP success they read the body's status string through parseStatus to choose a normal or
 * business-error result. Other HTTP responses go straight to fromResponse, and any exception
 * thrown during the call or status parsing becomes an exception result.
 */
package app.repository.feedback

import android.content.Context
import app.common.BooleanStatus
import app.common.ApiResult
import app.result.ResultFactory
import app.ui.AppLog
import app.ui.NetworkChecker
import app.ui2.ApiResponse
import app.util.LogTags
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.request.ReportBugRequest
import com.app.vianet.data.request.SendFeedBackRequest
import com.app.vianet.data.response.NotificationResponse

/**
 * The context serves only the connectivity check and the no-network result.
 */
class FeedbackRepoImpl(
    private val api: VianetCustomerApi,
    private val context: Context
) : FeedbackRepository {
    override suspend fun reportBug(
        reportBug: ReportBugRequest
    ): ApiResult<ApiResponse> {
        if (!NetworkChecker.isConnected(context)) return ResultFactory.noNetwork(context)

        // This stays unassigned when the body is null; reading it below then throws, and the catch
        // turns that into an exception result.
        lateinit var reportBugResponse: ApiResponse
        return try {
            val response = api.reportBug(reportBug)
            if (response.isSuccessful) {
                val body = response.body()
                body?.let {
                    // parseStatus runs here before assignment, so an unrecognized status throws
                    // inside the try before any result is chosen.
                    AppLog.logDebug(
                        "${LogTags.tagOf(this)} " +
                                "@@status ${it.status} ${parseStatus(it.status)}"
                    )
                    reportBugResponse = it
                }
                // A status matching BooleanStatus.False.value is reported as a business error even
                // when HTTP succeeded; a null or unrecognized status makes parseStatus throw.
                if (parseStatus(reportBugResponse.status)) ResultFactory.fromResponse(response)
                else ResultFactory.businessError(response)
            } else {
                ResultFactory.fromResponse(response)
            }
        } catch (e: Exception) {
            // This also catches the throws from parseStatus and from an unassigned response
            // variable, not just network failures.
            ResultFactory.exception(e)
        }
    }

    override suspend fun sendFeedBack(
        sendFeedbackRequest: SendFeedBackRequest
    ): ApiResult<NotificationResponse> {
        if (!NetworkChecker.isConnected(context)) return ResultFactory.noNetwork(context)

        // A null body behaves as in reportBug and ends in an exception result.
        lateinit var notificationResponse: NotificationResponse
        return try {
            val response = api.sendFeedBack(sendFeedbackRequest)
            if (response.isSuccessful) {
                val body = response.body()
                body?.let {
                    AppLog.logDebug(
                        "${LogTags.tagOf(this)} " +
                                "@@status ${it.status} ${parseStatus(it.status)}"
                    )
                    notificationResponse = it
                }
                // Same status rule as reportBug: False means business error.
                if (parseStatus(notificationResponse.status)) ResultFactory.fromResponse(response)
                else ResultFactory.businessError(response)
            } else {
                ResultFactory.fromResponse(response)
            }
        } catch (e: Exception) {
            ResultFactory.exception(e)
        }
    }

    // Maps the API's status string onto a boolean; any other value is rejected.
    private fun parseStatus(status: String?): Boolean = when (status) {
        BooleanStatus.True.value -> true
        BooleanStatus.False.value -> false
        else -> throw IllegalArgumentException("No Enum specified for this string")
    }
}

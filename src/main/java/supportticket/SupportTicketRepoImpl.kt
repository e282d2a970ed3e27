/*
 * Sends support-ticket requests to the API to create a ticket, nudge an active ticket or post a
 * chat update, and wraps each outcome in an ApiResult. Each method first checks connectivity with
 * the held Context and returns a no-network result without calling the API. After a successful
 * HTTP reply it reads the body's status string and logs it. A True status returns
 * ResultFactory.invalidStatus at once, while False falls through to ResultFactory.fromResponse.
 * Any exception thrown inside the try block becomes ResultFactory.error, and the methods share no
 * state beyond api and context.
 */
package supportticket

import android.content.Context
import app.common.BooleanStatus
import app.util.LogTags
import app.common.ApiResult
import app.result.ResultFactory
import app.ui.AppLog
import app.ui.NetworkChecker
import app.ui2.ApiResponse
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.request.AddSupportTicketRequest
import com.app.vianet.data.request.NudgeTicketRequest
import com.app.vianet.data.request.UpdateTicketRequest
import com.app.vianet.data.response.UpdateTicketResponse

/**
 * Holds only the API client and a Context, which is used solely for the connectivity check and the
 * no-network result.
 */
class SupportTicketRepoImpl(
    private val api: VianetCustomerApi,
    private val context: Context,
) : SupportTicketRepository {

    /**
     * For example, a 200 reply whose status equals BooleanStatus.False.value logs "false" and then
     * returns ResultFactory.fromResponse. The same reply with the True value returns invalidStatus
     * instead.
     */
    override suspend fun addSupportTicket(request: AddSupportTicketRequest): ApiResult<out ApiResponse> {
        return if (!NetworkChecker.isNetworkAvailable(context)) {
            ResultFactory.noNetwork(context)
        } else {
            // This is assigned only inside the let block, so it holds a value only when the
            // successful response had a non-null body.
            lateinit var supportTicketResponse: ApiResponse
            try {
                // Create HTTP request
                val response = api.addSupportTicket(request)

                // Handle HTTP response
                if (response.isSuccessful) {
                    response.body()?.let {
                        // This maps the status string to a flag that is used only in the log line.
                        // Any string other than the two BooleanStatus values throws, and the catch
                        // below turns that into an error result.
                        val statusFlag = when (it.status) {
                            BooleanStatus.True.value -> true
                            BooleanStatus.False.value -> false
                            else -> throw IllegalArgumentException("No Enum specified for this string")
                        }
                        // Inside let, this still refers to the repository, so the log tag comes
                        // from this class.
                        AppLog.logDebug("${LogTags.tag(this)} @@status ${it.status} $statusFlag")
                        supportTicketResponse = it
                    }

                    // Fails with an uninitialized property when the body was empty
                    when (supportTicketResponse.status) {
                        // This return leaves the whole function, so fromResponse is skipped for
                        // this status.
                        BooleanStatus.True.value -> return ResultFactory.invalidStatus(response = response)
                        BooleanStatus.False.value -> { /* Do nothing */ }
                        else -> throw IllegalArgumentException("No Enum specified for this string")
                    }
                }

                // This is reached for any non-successful HTTP reply and for a successful one whose
                // status is False.
                ResultFactory.fromResponse(response = response)

            } catch (exception: Exception) {
                // Both the unrecognised-status throws and a failure to read the late-initialised
                // response end up here as an error result instead of propagating to the caller.
                ResultFactory.error(exception)
            }
        }
    }

    /**
     * This follows the same check-call-inspect sequence as addSupportTicket, but sends a
     * NudgeTicketRequest through nudgeSupportTicket.
     */
    override suspend fun nudgeActiveTicket(request: NudgeTicketRequest): ApiResult<out ApiResponse> {
        return if (!NetworkChecker.isNetworkAvailable(context)) {
            ResultFactory.noNetwork(context)
        } else {
            lateinit var updateTicketResponse: ApiResponse
            try {
                // Create HTTP request
                val response = api.nudgeSupportTicket(request)

                // Handle HTTP response
                if (response.isSuccessful) {

                    response.body()?.let {
                        val statusFlag = when (it.status) {
                            BooleanStatus.True.value -> true
                            BooleanStatus.False.value -> false
                            else -> throw IllegalArgumentException("No Enum specified for this string")
                        }
                        AppLog.logDebug("${LogTags.tag(this)} @@status ${it.status} $statusFlag")
                        updateTicketResponse = it
                    }

                    // Fails with an uninitialized property when the body was empty
                    when (updateTicketResponse.status) {
                        BooleanStatus.True.value -> return ResultFactory.invalidStatus(response = response)
                        BooleanStatus.False.value -> { /* Do nothing */ }
                        else -> throw IllegalArgumentException("No Enum specified for this string")
                    }
                }

                ResultFactory.fromResponse(response = response)

            } catch (exception: Exception) {
                ResultFactory.error(exception)
            }
        }
    }

    /**
     * This uses the same sequence with a typed result, so the body is held as an
     * UpdateTicketResponse and fromResponse yields ApiResult<UpdateTicketResponse>.
     */
    override suspend fun updateTicketChat(request: UpdateTicketRequest): ApiResult<UpdateTicketResponse> {
        return if (!NetworkChecker.isNetworkAvailable(context)) {
            ResultFactory.noNetwork(context)
        } else {
            lateinit var updateTicketResponse: UpdateTicketResponse
            try {
                // Create HTTP request
                val response = api.updateSupportTicket(request)

                // Handle HTTP response
                if (response.isSuccessful) {

                    response.body()?.let {
                        val statusFlag = when (it.status) {
                            BooleanStatus.True.value -> true
                            BooleanStatus.False.value -> false
                            else -> throw IllegalArgumentException("No Enum specified for this string")
                        }
                        AppLog.logDebug("${LogTags.tag(this)} @@status ${it.status} $statusFlag")
                        updateTicketResponse = it
                    }

                    // Fails with an uninitialized property when the body was empty
                    when (updateTicketResponse.status) {
                        BooleanStatus.True.value -> return ResultFactory.invalidStatus(response = response)
                        BooleanStatus.False.value -> { /* Do nothing */ }
                        else -> throw IllegalArgumentException("No Enum specified for this string")
                    }
                }

                ResultFactory.fromResponse(response = response)

            } catch (exception: Exception) {
                ResultFactory.error(exception)
            }
        }
    }


}

/*
 * Sends a customer-ID SMS request through VianetCustomerApi after a connectivity check, and maps
 * the outcome onto ApiResult via ResultFactory. A non-successful HTTP response becomes failure. A
 * successful one is judged by its body's status string against BooleanStatus values. Any
 * exception, including an unrecognized status, becomes error.
 */
package app.prirozo

import android.content.Context
import app.common.BooleanStatus
import app.util.LogTags
import app.common.ApiResult
import app.result.ResultFactory
import app.ui.AppLog
import app.ui.NetworkChecker
import app.ui2.ApiResponse
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.request.ForgetCustomerIdRequest

class PriroZoRepoImpl(
    private val api: VianetCustomerApi,
    private val context: Context
) : PriroZoRepo {

    override suspend fun sendCuIdSms(request: ForgetCustomerIdRequest): ApiResult<ApiResponse> {
        // Returns before any API call when offline.
        if (!NetworkChecker.isConnected(context)) {
            return ResultFactory.noNetwork(context)
        }
        // Assigned only inside the body block, so a null body leaves it uninitialized; reading it
        // below then throws, and the catch turns that into an error result.
        lateinit var forgetCuIdResponse: ApiResponse
        return try {
            val response = api.sendSMSCuId(request)
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    // The status arrives as a string that must match one of the BooleanStatus values
                    val statusFlag = if (BooleanStatus.True.value == body.status) {
                        true
                    } else if (BooleanStatus.False.value == body.status) {
                        false
                    } else {
                        throw IllegalArgumentException("No Enum specified for this string")
                    }
                    AppLog.log("${LogTags.tag(this)} @@status ${body.status} $statusFlag")
                    forgetCuIdResponse = body
                }
                val status = forgetCuIdResponse.status
                // Example: a status equal to BooleanStatus.True.value gives success,
                // BooleanStatus.False.value gives failure, and any other string throws and ends in
                // ResultFactory.error.
                val succeeded = if (BooleanStatus.True.value == status) {
                    true
                } else if (BooleanStatus.False.value == status) {
                    false
                } else {
                    throw IllegalArgumentException("No Enum specified for this string")
                }
                if (succeeded) {
                    ResultFactory.success(response)
                } else {
                    ResultFactory.failure(response)
                }
            } else {
                // Non-2xx responses skip body parsing entirely.
                ResultFactory.failure(response)
            }
        } catch (e: Exception) {
            ResultFactory.error(e)
        }
    }
}

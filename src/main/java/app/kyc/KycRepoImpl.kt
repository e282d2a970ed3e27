/*
 * Wraps three KYC calls on VianetCustomerApi (image upload, document view and document delete) and
 * turns each outcome into an ApiResult through ResultFactory. Each method follows the same
 * sequence. It returns the no-network result when NetworkChecker reports no connection, then calls
 * the API and hands a non-successful HTTP response to ResultFactory.fromResponse. Otherwise it
 * reads the body's status string: BooleanStatus.True.value goes to handleStatus, False.value goes
 * to fromResponse, and any other value or exception goes to fromException. The class holds no
 * state beyond the injected api and context.
 */
package app.kyc

import android.content.Context
import app.common.BooleanStatus
import app.util.LogTags
import app.common.ApiResult
import app.result.ResultFactory
import app.ui.AppLog
import app.ui.NetworkChecker
import app.ui2.ApiResponse
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.request.CuIdRequest
import com.app.vianet.data.request.KYCUploadRequest
import com.app.vianet.data.response.ViewKYCResponse

/**
 * context is used only for the connectivity check and for building the no-network result.
 */
class KycRepoImpl(
    private val api: VianetCustomerApi,
    private val context: Context
) : KycRepo {

    override suspend fun uploadImage(request: KYCUploadRequest): ApiResult<ApiResponse> {

        // The connectivity check runs before the try, so an offline device never reaches the API
        // call or the exception path.
        if (!NetworkChecker.isConnected(context)) return ResultFactory.noNetwork(context)

        // Left unset for an empty body; reading it then throws and is handled by the catch below.
        lateinit var kycUploadResponse: ApiResponse

        return try {

            val response = api.uploadKYCImage(request)

            // This returns from the whole function, skipping the body and status handling, and
            // passes the unsuccessful Response to fromResponse unchanged.
            if (!response.isSuccessful) {
                return ResultFactory.fromResponse(response)
            }

            val body = response.body()
            if (body != null) {
                // The flag only feeds the log line. A status that matches neither BooleanStatus
                // value throws here, before anything is logged, and the catch converts that into
                // fromException.
                val statusFlag = when (body.status) {
                    BooleanStatus.True.value -> true
                    BooleanStatus.False.value -> false
                    else -> throw IllegalArgumentException("No Enum specified for this string")
                }
                AppLog.log("${LogTags.tag(this)} @@status ${body.status} $statusFlag")
                kycUploadResponse = body
            }

            // For example, an HTTP 200 whose body status equals BooleanStatus.False.value still
            // goes to fromResponse, the same path as an HTTP failure. True.value instead passes
            // the whole Response to handleStatus.
            when (kycUploadResponse.status) {
                BooleanStatus.True.value -> ResultFactory.handleStatus(response)
                BooleanStatus.False.value -> ResultFactory.fromResponse(response)
                else -> throw IllegalArgumentException("No Enum specified for this string")
            }

        } catch (e: Exception) {
            // One handler covers API-call exceptions, unknown-status throws and a read of the
            // unset lateinit.
            ResultFactory.fromException(e)
        }
    }

    /**
     * This uses the same flow as uploadImage, with ViewKYCResponse as the body type, so the result
     * is typed to it.
     */
    override suspend fun viewKycDocument(request: CuIdRequest): ApiResult<ViewKYCResponse> {

        if (!NetworkChecker.isConnected(context)) return ResultFactory.noNetwork(context)

        // Left unset for an empty body; reading it then throws and is handled by the catch below.
        lateinit var viewKYCResponse: ViewKYCResponse

        return try {
            val response = api.getKYCDocument(request)

            if (!response.isSuccessful) {
                return ResultFactory.fromResponse(response)
            }

            val body = response.body()
            if (body != null) {
                val statusFlag = when (body.status) {
                    BooleanStatus.True.value -> true
                    BooleanStatus.False.value -> false
                    else -> throw IllegalArgumentException("No Enum specified for this string")
                }
                AppLog.log("${LogTags.tag(this)} @@status ${body.status} $statusFlag")
                viewKYCResponse = body
            }

            when (viewKYCResponse.status) {
                BooleanStatus.True.value -> ResultFactory.handleStatus(response)
                BooleanStatus.False.value -> ResultFactory.fromResponse(response)
                else -> throw IllegalArgumentException("No Enum specified for this string")
            }

        } catch (e: Exception) {
            ResultFactory.fromException(e)
        }
    }

    /**
     * This uses the same flow against the delete endpoint, returning ApiResult<ApiResponse>.
     */
    override suspend fun deleteKYCDocument(request: CuIdRequest): ApiResult<ApiResponse> {

        if (!NetworkChecker.isConnected(context)) return ResultFactory.noNetwork(context)

        // Left unset for an empty body; reading it then throws and is handled by the catch below.
        lateinit var viewKYCResponse: ApiResponse

        return try {
            val response = api.deleteKYCDocument(request)

            if (!response.isSuccessful) {
                return ResultFactory.fromResponse(response)
            }

            val body = response.body()
            if (body != null) {
                val statusFlag = when (body.status) {
                    BooleanStatus.True.value -> true
                    BooleanStatus.False.value -> false
                    else -> throw IllegalArgumentException("No Enum specified for this string")
                }
                AppLog.log("${LogTags.tag(this)} @@status ${body.status} $statusFlag")
                viewKYCResponse = body
            }

            when (viewKYCResponse.status) {

                BooleanStatus.True.value ->
                    ResultFactory.handleStatus(response)

                BooleanStatus.False.value ->
                    ResultFactory.fromResponse(response)

                else ->
                    throw IllegalArgumentException("No Enum specified for this string")
            }

        } catch (e: Exception) {
            // As in the other two methods, no exception escapes; every failure is returned as an
            // ApiResult.
            ResultFactory.fromException(e)
        }
    }

}

/*
 * Forwards payment response-handler requests to the remote api and turns each reply into an
 * ApiResult. Every public method runs the same steps in the same order: it checks connectivity
 * through the supplied context, makes one suspend api call, and then inspects the Retrofit
 * response. A reply counts as success only when the HTTP call succeeded and its body status maps
 * to true. HTTP failures and false statuses both become invalidStatus results, and exceptions
 * become fromException results. The only shared state is the injected api and context, so calls
 * carry nothing between them.
 */
package app.payment.viasecure

import android.content.Context
import app.common.ApiResult
import app.result.ResultFactory
import app.common.BooleanStatus
import app.ui.AppLog
import app.ui.NetworkChecker
import app.ui2.ApiResponse
import app.util.LogTags
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.request.PaymentResponseHandlerRequest
import com.app.vianet.data.request.ResponseHandlerWorldCupRequest
import retrofit2.Response

/**
 * Holds no mutable fields. The context is used only for the connectivity check and for building
 * the no-network result.
 */
class ViaSecurePackageRepositoryImpl(private val api: VianetCustomerApi,
                                     private val context:Context):ViaSecurePackageRepository {

    // Maps the status string of a response to its boolean meaning
    private fun statusToBoolean(status: String?): Boolean = when {
        BooleanStatus.True.value == status -> true
        BooleanStatus.False.value == status -> false
        else -> throw IllegalArgumentException("No Enum specified for this string")
    }

    /**
     * Sends no appKey. Example: a 2xx reply whose status equals BooleanStatus.True.value yields
     * fromResponse(request). A 2xx reply with the False value yields invalidStatus(request), which
     * is the same result as an HTTP 500.
     */
    override suspend fun esewaResponseHandlerNew(esewaResponseHandlerRequest: PaymentResponseHandlerRequest): ApiResult<ApiResponse> {

        // Returning here skips the api call entirely when the device is offline.
        if (!NetworkChecker.isOnline(context)) {
            return ResultFactory.noNetwork(context)
        }

        lateinit var viaSecurePaymentResponse: ApiResponse
        val request: Response<ApiResponse>

        // The call sits in its own try so that request is definitely assigned below. Any exception
        // from the call returns at once instead of reaching the response checks.
        try {
            request = api.esewaViaSecureResponseHandlerNew(esewaResponseHandlerRequest)
        } catch (e: Exception) {
            return ResultFactory.fromException<ApiResponse>(e)
        }


        return try {
            if (request.isSuccessful) {
                // A null body skips this block and leaves viaSecurePaymentResponse uninitialized.
                // Reading it below then throws, and the outer catch turns that into a
                // fromException result.
                request.body()?.let {
                    // statusToBoolean also runs inside this log message, so an unrecognised status
                    // throws here, before the assignment, and likewise ends in the outer catch.
                    AppLog.logDebug("${LogTags.tagOf(this)} @@status ${it.status} ${statusToBoolean(it.status)}")
                    viaSecurePaymentResponse = it
                }
                // Reaching this line means the body was non-null and its status was one of the two
                // known values.
                if (statusToBoolean(viaSecurePaymentResponse.status)) {
                    ResultFactory.fromResponse(request)

                } else {

                    ResultFactory.invalidStatus(request)

                }

            } else {
                // A non-2xx HTTP code goes to invalidStatus without the body being read.
                ResultFactory.invalidStatus(request)
            }

        } catch (e: Exception) {
            ResultFactory.fromException(e)
        }
    }


    /**
     * Follows the same flow as esewaResponseHandlerNew but calls the khalti endpoint, again
     * without an appKey.
     */
    override suspend fun khaltiResponseHandlerNew(khaltiResponseHandlerRequest: PaymentResponseHandlerRequest): ApiResult<ApiResponse> {
        if(!NetworkChecker.isOnline(context)){
            return ResultFactory.noNetwork(context)
        }

        lateinit var viaSecurePaymentResponse: ApiResponse
        val request:Response<ApiResponse>
        try {
             request = api.khaltiResponseHalderNew(khaltiResponseHandlerRequest)
        }catch (e: Exception) {
            return ResultFactory.fromException<ApiResponse>(e)
        }


        return try {
            if (request.isSuccessful) {
                request.body()?.let {
                    AppLog.logDebug("${LogTags.tagOf(this)} @@status ${it.status} ${statusToBoolean(it.status)}")
                    viaSecurePaymentResponse = it
                }
                // The status is converted a second time here. The result is the same as in the log
                // line, because the body was already validated there.
                if (statusToBoolean(viaSecurePaymentResponse.status)) {
                    ResultFactory.fromResponse(request)

                } else {

                    ResultFactory.invalidStatus(request)

                }

            } else {
                ResultFactory.invalidStatus(request)
            }

        } catch (e: Exception) {
            ResultFactory.fromException(e)
        }
    }
    /**
     * Passes appKey to the api together with the request. The checks and the result mapping are
     * the same as in the variants above.
     */
    override suspend fun esewaResponseHandler(appKey:String, esewaResponseHandlerRequest:PaymentResponseHandlerRequest): ApiResult<ApiResponse> {

        if(!NetworkChecker.isOnline(context)){
            return ResultFactory.noNetwork(context)
        }
        lateinit var viaSecurePaymentResponse: ApiResponse
        val request:Response<ApiResponse>
        try {
            request = api.esewaViaSecureResponseHandler(appKey,esewaResponseHandlerRequest)
        }catch (e: Exception) {
            return ResultFactory.fromException<ApiResponse>(e)
        }


        return try {
            if (request.isSuccessful) {
                request.body()?.let {
                    AppLog.logDebug("${LogTags.tagOf(this)} @@status ${it.status} ${statusToBoolean(it.status)}")
                    viaSecurePaymentResponse = it
                }
                if (statusToBoolean(viaSecurePaymentResponse.status)) {
                    ResultFactory.fromResponse(request)

                } else {

                    ResultFactory.invalidStatus(request)

                }

            } else {
                ResultFactory.invalidStatus(request)
            }

        } catch (e: Exception) {
            ResultFactory.fromException(e)
        }
    }

    /**
     * Uses the appKey-taking khalti endpoint. Offline, call-failure, null-body and status handling
     * match the other methods.
     */
    override suspend fun khaltiResponseHandler(appKey:String, khaltiResponseHandlerRequest: PaymentResponseHandlerRequest): ApiResult<ApiResponse> {
        if(!NetworkChecker.isOnline(context)){
            return ResultFactory.noNetwork(context)

        }

        lateinit var viaSecurePaymentResponse: ApiResponse
        val request:Response<ApiResponse>
        try {
            request = api.khaltiResponseHalder(appKey,khaltiResponseHandlerRequest)
        }catch (e: Exception) {
            return ResultFactory.fromException<ApiResponse>(e)
        }


        return try {
            if (request.isSuccessful) {
                request.body()?.let {
                    AppLog.logDebug("${LogTags.tagOf(this)} @@status ${it.status} ${statusToBoolean(it.status)}")
                    viaSecurePaymentResponse = it
                }
                if (statusToBoolean(viaSecurePaymentResponse.status)) {
                    ResultFactory.fromResponse(request)

                } else {

                    ResultFactory.invalidStatus(request)

                }

            } else {
                ResultFactory.invalidStatus(request)
            }

        } catch (e: Exception) {
            ResultFactory.fromException(e)
        }
    }
    /**
     * Takes a ResponseHandlerWorldCupRequest but calls the same api method name as
     * khaltiResponseHandler. The api therefore has to accept this request type under that name.
     */
    override suspend fun khaltiResponseWorldCupHandler(
        appKey: String,
        khaltiResponseWorldCupHandlerRequest: ResponseHandlerWorldCupRequest
    ): ApiResult<ApiResponse> {
        if(!NetworkChecker.isOnline(context)){
            return ResultFactory.noNetwork(context)

        }
        lateinit var viaSecurePaymentResponse: ApiResponse
        val request:Response<ApiResponse>
        try {
            request = api.khaltiResponseHalder(appKey,khaltiResponseWorldCupHandlerRequest)
        }catch (e: Exception) {
            return ResultFactory.fromException<ApiResponse>(e)
        }


        return try {
            if (request.isSuccessful) {
                request.body()?.let {
                    AppLog.logDebug("${LogTags.tagOf(this)} @@status ${it.status} ${statusToBoolean(it.status)}")
                    viaSecurePaymentResponse = it
                }
                // A False status gives invalidStatus while keeping the response, just as in the
                // non-world-cup variants.
                if (statusToBoolean(viaSecurePaymentResponse.status)) {
                    ResultFactory.fromResponse(request)

                } else {

                    ResultFactory.invalidStatus(request)

                }

            } else {
                ResultFactory.invalidStatus(request)
            }

        } catch (e: Exception) {
            ResultFactory.fromException(e)
        }
    }
    /**
     * Sends the world-cup request through the same api method name as esewaResponseHandler,
     * together with appKey.
     */
    override suspend fun esewaResponseWorldCupHandler(
        appKey: String,
        esewaResponseHandlerWorldCupRequest: ResponseHandlerWorldCupRequest
    ): ApiResult<ApiResponse> {
        if (!NetworkChecker.isOnline(context)) {
            return ResultFactory.noNetwork(context)
        }

        lateinit var viaSecurePaymentResponse: ApiResponse
        val request:Response<ApiResponse>
        try {
             request = api.esewaViaSecureResponseHandler(appKey, esewaResponseHandlerWorldCupRequest)
        } catch (e: Exception) {
            return ResultFactory.fromException<ApiResponse>(e)
        }

        // This try covers only the handling of the response. Failures from the network call itself
        // were already returned above.
        return try {
            if (request.isSuccessful) {
                request.body()?.let {
                    AppLog.logDebug("${LogTags.tagOf(this)} @@status ${it.status} ${statusToBoolean(it.status)}")
                    viaSecurePaymentResponse = it
                }
                if (statusToBoolean(viaSecurePaymentResponse.status)) {
                    ResultFactory.fromResponse(request)

                } else {

                    ResultFactory.invalidStatus(request)

                }

            } else {
                // A non-2xx code maps to invalidStatus here as well, so callers cannot tell an
                // HTTP failure from a false status by the result kind alone.
                ResultFactory.invalidStatus(request)
            }

        } catch (e: Exception) {
            ResultFactory.fromException(e)
        }
    }
}

/*
 * Wraps five customer-API calls for new registration and package selection in suspend functions
 * that each return an ApiResult. Each method checks connectivity first, then calls its endpoint.
 * For an HTTP-successful reply it reads the body's status string, which must be BooleanStatus True
 * or False. True becomes a success result and False an HTTP-error result. HTTP failures also
 * become HTTP-error results, and any exception raised while calling or checking becomes an
 * exception result. The methods share only the injected api and context, so they can be called in
 * any order.
 */
package u3

import android.content.Context
import app.common.BooleanStatus
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.request.GetPackageListRequest
import com.app.vianet.data.request.NewRegistrationRequest
import com.app.vianet.data.request.PackageSelectedRequest
import com.app.vianet.data.request.PayLaterNewRegisterRequest
import com.app.vianet.data.request.PayNowNewRegisterRequest
import com.app.vianet.data.response.CustomerCreatedResponse
import com.app.vianet.data.response.NewUserPersonalInfoResponse
import com.app.vianet.data.response.PackListResponse
import com.app.vianet.data.response.PackageSelectedResponse
import com.app.vianet.data.response.RenewPaymentResponse
import app.ui.AppLog
import app.ui.NetworkChecker
import app.common.ApiResult
import app.result.ResultFactory
import app.util.tag

/**
 * The context serves only the connectivity check and building the no-network result; no per-call
 * state is kept between calls.
 */
class NewRegistrationRepoImpl(private val api: VianetCustomerApi, private val context: Context) :
    NewRegistrationRepo {


    /**
     * Registers a customer without immediate payment and reports the outcome from the body's
     * status string rather than from the HTTP code alone.
     */
    override suspend fun payLaterNewCustomer(request: PayLaterNewRegisterRequest): ApiResult<CustomerCreatedResponse> {

        // This check sits outside the try block, so the offline case returns early without
        // touching the API and is never reported as an exception.
        if (!NetworkChecker.isNetworkAvailable(context)) {
            return ResultFactory.noNetwork(context)
        }

        // Stays uninitialized when the body is null; reading it then throws and yields an exception result
        lateinit var customerCreatedResponse: CustomerCreatedResponse
        return try {

            // The suspending call is inside the try, so I/O or parsing failures reach the catch
            // below instead of propagating to the caller.
            val apiResponse = api.payLaterNewRegister(request)
            if (apiResponse.isSuccessful) {
                apiResponse.body()?.apply {
                    // The Boolean is only used for logging, but the when also validates the
                    // string: any value other than the two BooleanStatus values throws here and
                    // ends as an exception result.
                    val globalStatus = when (status) {
                        BooleanStatus.True.value -> true
                        BooleanStatus.False.value -> false
                        else -> {
                            throw  IllegalArgumentException("No Enum specified for this string")
                        }

                    }
                    // Inside apply the bare this is the response body, so the qualified this is
                    // needed to reach the repository's tag.
                    AppLog.logDebug("${this@NewRegistrationRepoImpl.tag} @@status $status $globalStatus")
                    customerCreatedResponse = this


                }


                // An HTTP-successful reply whose status is False is reported through httpError, so
                // callers see a server-side refusal the same way as a failed HTTP status.
                when (customerCreatedResponse.status) {
                    BooleanStatus.True.value -> {
                        ResultFactory.success(apiResponse)
                    }
                    BooleanStatus.False.value -> {
                        ResultFactory.httpError(apiResponse)
                    }
                    else -> {
                        throw IllegalArgumentException("No Enum specified for this string")
                    }
                }


            } else {
                // A non-successful HTTP reply skips body parsing entirely; its body is never read
                // here.
                ResultFactory.httpError(apiResponse)
            }
        } catch (e: Exception) {
            // Catches everything thrown in the try, including the IllegalArgumentException for an
            // unknown status, so this method never throws for those cases.
            ResultFactory.exception(e)
        }
    }

    /**
     * Same flow as payLaterNewCustomer, for registration with immediate payment; the reply is
     * typed as a RenewPaymentResponse.
     */
    override suspend fun payNowNewCustomer(request: PayNowNewRegisterRequest): ApiResult<RenewPaymentResponse> {

        if (!NetworkChecker.isNetworkAvailable(context)) {
            return ResultFactory.noNetwork(context)
        }

        // Like the variable in payLaterNewCustomer, this is assigned only inside the apply block,
        // which runs only when the body is non-null.
        lateinit var paymentResponse: RenewPaymentResponse
        return try {

            val apiResponse = api.payNowNewRegister(request)
            if (apiResponse.isSuccessful) {
                apiResponse.body()?.apply {
                    val globalStatus = when (status) {
                        BooleanStatus.True.value -> true
                        BooleanStatus.False.value -> false
                        else -> {
                            throw  IllegalArgumentException("No Enum specified for this string")
                        }

                    }
                    AppLog.logDebug("${this@NewRegistrationRepoImpl.tag} @@status $status $globalStatus")
                    paymentResponse = this


                }


                // Example: a body with status equal to BooleanStatus.True.value yields
                // success(apiResponse), with the full response passed on rather than only the
                // body.
                when (paymentResponse.status) {
                    BooleanStatus.True.value -> {
                        ResultFactory.success(apiResponse)
                    }
                    BooleanStatus.False.value -> {
                        ResultFactory.httpError(apiResponse)
                    }
                    else -> {
                        throw IllegalArgumentException("No Enum specified for this string")
                    }
                }


            } else {
                ResultFactory.httpError(apiResponse)
            }
        } catch (e: Exception) {
            ResultFactory.exception(e)
        }
    }

    /**
     * Fetches the package list; this method checks connectivity without the blank line used in the
     * others, but its flow is identical.
     */
    override suspend fun getPackageList(request: GetPackageListRequest): ApiResult<PackListResponse> {
        if (!NetworkChecker.isNetworkAvailable(context)) {
            return ResultFactory.noNetwork(context)
        }

        lateinit var packListResponse: PackListResponse
        return try {

            // The request goes to the package-filter endpoint, and the reply is read as a
            // PackListResponse.
            val apiResponse = api.getPackageFilter(request)
            if (apiResponse.isSuccessful) {
                apiResponse.body()?.apply {
                    val globalStatus = when (status) {
                        BooleanStatus.True.value -> true
                        BooleanStatus.False.value -> false
                        else -> {
                            throw  IllegalArgumentException("No Enum specified for this string")
                        }

                    }
                    AppLog.logDebug("${this@NewRegistrationRepoImpl.tag} @@status $status $globalStatus")
                    packListResponse = this


                }


                // A False status here yields httpError even though the HTTP exchange succeeded.
                when (packListResponse.status) {
                    BooleanStatus.True.value -> {
                        ResultFactory.success(apiResponse)
                    }
                    BooleanStatus.False.value -> {
                        ResultFactory.httpError(apiResponse)
                    }
                    else -> {
                        throw IllegalArgumentException("No Enum specified for this string")
                    }
                }


            } else {
                ResultFactory.httpError(apiResponse)
            }
        } catch (e: Exception) {
            ResultFactory.exception(e)
        }
    }

    /**
     * Sends the chosen package to the server and maps the reply status the same way as the other
     * calls.
     */
    override suspend fun packageSelected(request: PackageSelectedRequest): ApiResult<PackageSelectedResponse> {

        if (!NetworkChecker.isNetworkAvailable(context)) {
            return ResultFactory.noNetwork(context)
        }

        lateinit var packageSelectedResponse: PackageSelectedResponse
        return try {

            // Any exception from this call, such as a connection dropped after the connectivity
            // check passed, ends as an exception result.
            val apiResponse = api.packSelectedData(request)
            if (apiResponse.isSuccessful) {
                apiResponse.body()?.apply {
                    val globalStatus = when (status) {
                        BooleanStatus.True.value -> true
                        BooleanStatus.False.value -> false
                        else -> {
                            throw  IllegalArgumentException("No Enum specified for this string")
                        }

                    }
                    AppLog.logDebug("${this@NewRegistrationRepoImpl.tag} @@status $status $globalStatus")
                    packageSelectedResponse = this


                }


                // Only the two BooleanStatus strings give a result here; any other value throws
                // and is then converted by the catch.
                when (packageSelectedResponse.status) {
                    BooleanStatus.True.value -> {
                        ResultFactory.success(apiResponse)
                    }
                    BooleanStatus.False.value -> {
                        ResultFactory.httpError(apiResponse)
                    }
                    else -> {
                        throw IllegalArgumentException("No Enum specified for this string")
                    }
                }


            } else {
                ResultFactory.httpError(apiResponse)
            }
        } catch (e: Exception) {
            ResultFactory.exception(e)
        }
    }

    /**
     * Submits the new user's registration details and returns an ApiResult wrapping a
     * NewUserPersonalInfoResponse.
     */
    override suspend fun registerNewUser(request: NewRegistrationRequest): ApiResult<NewUserPersonalInfoResponse> {

        if (!NetworkChecker.isNetworkAvailable(context)) {
            return ResultFactory.noNetwork(context)
        }

        lateinit var forgetCuIdResponse: NewUserPersonalInfoResponse
        return try {

            val apiResponse = api.registerNewUser(request)
            if (apiResponse.isSuccessful) {
                apiResponse.body()?.apply {
                    val globalStatus = when (status) {
                        BooleanStatus.True.value -> true
                        BooleanStatus.False.value -> false
                        else -> {
                            throw  IllegalArgumentException("No Enum specified for this string")
                        }

                    }
                    AppLog.logDebug("${this@NewRegistrationRepoImpl.tag} @@status $status $globalStatus")
                    // After this assignment the when below reads the status from the same object.
                    forgetCuIdResponse = this


                }


                when (forgetCuIdResponse.status) {
                    BooleanStatus.True.value -> {
                        ResultFactory.success(apiResponse)
                    }
                    BooleanStatus.False.value -> {
                        ResultFactory.httpError(apiResponse)
                    }
                    else -> {
                        throw IllegalArgumentException("No Enum specified for this string")
                    }
                }


            } else {
                // HTTP failure skips status parsing, so the error result is built from the raw
                // response.
                ResultFactory.httpError(apiResponse)
            }
        } catch (e: Exception) {
            // Every failure inside the try, whether network, parsing or status validation, is
            // reported through the same exception result.
            ResultFactory.exception(e)
        }
    }
}

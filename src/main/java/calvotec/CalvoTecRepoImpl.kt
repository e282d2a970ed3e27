/*
 * Wraps six customer API calls for package lists, IPTV ordering and renewal payments into
 * ApiResult values. Each method follows the same path. It checks connectivity with the stored
 * Context and calls the matching VianetCustomerApi endpoint. A non-2xx response goes to
 * ResultFactory.fromResponse. Otherwise the body's status string decides the result: True gives
 * success and False goes through fromResponse. Any exception thrown on the way becomes
 * ResultFactory.exception, including the deliberate ones for an unknown status or a missing body,
 * so callers receive a result rather than a throw. Calls share no state beyond the injected API
 * client and Context.
 */
package calvotec

import android.content.Context
import app.common.BooleanStatus
import app.util.LogTags
import app.common.ApiResult
import app.result.ResultFactory
import app.ui.AppLog
import app.ui.NetworkChecker
import app.ui2.ApiResponse
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.request.OrderIPTVRequest
import com.app.vianet.data.request.PackageListRequest
import com.app.vianet.data.request.PayLaterRenewRequest
import com.app.vianet.data.request.PaymentRenewRequest
import com.app.vianet.data.response.PackageIPTVResponse
import com.app.vianet.data.response.PackageRenewResponse
import com.app.vianet.data.response.RenewPaymentResponse
import retrofit2.Response

/**
 * Holds the API client and a Context; in this class the Context is used only for the connectivity
 * check and for building the no-network result.
 */
class CalvoTecRepoImpl(
    private val customerApi: VianetCustomerApi,
    private val context: Context
) : CalvoTecRepo {
    override suspend fun getIPTVPackageList(request: PackageListRequest): ApiResult<PackageIPTVResponse> {
        // Returns before any request is sent when offline, so the API is never called without a
        // connection; this check sits outside the try, so anything it throws is not caught here.
        if (!NetworkChecker.isConnected(context)) return ResultFactory.noNetwork(context)

        val response:Response<PackageIPTVResponse>
        // Stays unset when the body is null; reading it then throws and ends in the catch below
        lateinit var packListResponse: PackageIPTVResponse
        return try {
            // The suspend call can throw on transport or parsing errors; those land in the catch
            // and become an exception result.
            response = customerApi.getIptvPackageList(request)
            if(!response.isSuccessful){
                // This return leaves the whole function and skips the status check, so an HTTP
                // error such as 404 is reported from the raw response and its body is never read.
                return ResultFactory.fromResponse(response)
            }

            response.body()?.let {
                // The boolean feeds only the debug log below; its else branch throws for a status
                // that is neither value, and the catch turns that into an exception result before
                // the second when runs.
                val isTrue = when (it.status) {
                    BooleanStatus.True.value -> true
                    BooleanStatus.False.value -> false
                    else -> throw IllegalArgumentException("No Enum specified for this string")
                }
                // Inside let, this still refers to the repository, so the tag is built from this
                // class.
                AppLog.logDebug("${LogTags.tag(this)} @@status ${it.status} $isTrue")
                packListResponse = it
            }
            // By this point the status is True or False, since the logging check above throws for
            // anything else; an HTTP 200 whose body says False is still reported through
            // fromResponse with the same response object.
            when (packListResponse.status) {
                BooleanStatus.False.value -> {
                    ResultFactory.fromResponse(response)
                }

                BooleanStatus.True.value -> {
                    // Only a successful HTTP response whose body carries the True status reaches
                    // success.
                    ResultFactory.success(response)
                }

                else -> throw IllegalArgumentException("No Enum specified for this string")
            }

        } catch (E: Exception) {
            // The exception is wrapped, not rethrown, so an unknown status, a null body or a
            // network error all reach the caller as an ApiResult.
            ResultFactory.exception(E)
        }
    }

    /**
     * Same flow as getIPTVPackageList, but it calls the internet package endpoint and yields a
     * PackageRenewResponse, the same body type that getPackageList returns.
     */
    override suspend fun getIPTVPackageListInternet(request: PackageListRequest): ApiResult<PackageRenewResponse> {
        if (!NetworkChecker.isConnected(context)) return ResultFactory.noNetwork(context)

        val response:Response<PackageRenewResponse>
        // Stays unset when the body is null; reading it then throws and ends in the catch below
        lateinit var packListResponse: PackageRenewResponse
        return try {
            // The endpoint differs from the one above, while the request type is the same
            // PackageListRequest.
            response = customerApi.getIptvPackageListInternet(request)
            if(!response.isSuccessful){
                return ResultFactory.fromResponse(response)
            }

            response.body()?.let {
                val isTrue = when (it.status) {
                    BooleanStatus.True.value -> true
                    BooleanStatus.False.value -> false
                    else -> throw IllegalArgumentException("No Enum specified for this string")
                }
                AppLog.logDebug("${LogTags.tag(this)} @@status ${it.status} $isTrue")
                packListResponse = it
            }
            // A False status here yields the fromResponse result even though the HTTP call itself
            // succeeded.
            when (packListResponse.status) {
                BooleanStatus.False.value -> {
                    ResultFactory.fromResponse(response)
                }

                BooleanStatus.True.value -> {
                    ResultFactory.success(response)
                }

                else -> throw IllegalArgumentException("No Enum specified for this string")
            }

        } catch (E: Exception) {
            ResultFactory.exception(E)
        }
    }

    /**
     * Places an IPTV order; the body is the generic ApiResponse, and a True status in it is the
     * only path to success.
     */
    override suspend fun orderNewIptvPackage(request: OrderIPTVRequest): ApiResult<ApiResponse> {
        if (!NetworkChecker.isConnected(context)) return ResultFactory.noNetwork(context)

        val response:Response<ApiResponse>
        // Stays unset when the body is null; reading it then throws and ends in the catch below
        lateinit var packListResponse: ApiResponse
        return try {
            // A thrown error from the order call is caught below, so the caller sees an exception
            // result rather than a crash.
            response = customerApi.orderNewIPTV(request)
            if(!response.isSuccessful){
                return ResultFactory.fromResponse(response)
            }

            response.body()?.let {
                val isTrue = when (it.status) {
                    BooleanStatus.True.value -> true
                    BooleanStatus.False.value -> false
                    else -> throw IllegalArgumentException("No Enum specified for this string")
                }
                AppLog.logDebug("${LogTags.tag(this)} @@status ${it.status} $isTrue")
                packListResponse = it
            }
            // With a False status, the order is reported through fromResponse, as with any
            // server-side refusal in this class.
            when (packListResponse.status) {
                BooleanStatus.False.value -> {
                    ResultFactory.fromResponse(response)
                }

                BooleanStatus.True.value -> {
                    ResultFactory.success(response)
                }

                else -> throw IllegalArgumentException("No Enum specified for this string")
            }

        } catch (E: Exception) {
            ResultFactory.exception(E)
        }
    }

    /**
     * Same status handling as the other list calls, against the general package list endpoint.
     */
    override suspend fun getPackageList(request: PackageListRequest): ApiResult<PackageRenewResponse> {
        if (!NetworkChecker.isConnected(context)) return ResultFactory.noNetwork(context)

        val response:Response<PackageRenewResponse>
        // Stays unset when the body is null; reading it then throws and ends in the catch below
        lateinit var packListResponse: PackageRenewResponse
        return try {
            // Shares PackageListRequest with both IPTV list methods; only the endpoint called
            // differs.
            response = customerApi.getPackageList(request)
            if(!response.isSuccessful){
                return ResultFactory.fromResponse(response)
            }

            response.body()?.let {
                val isTrue = when (it.status) {
                    BooleanStatus.True.value -> true
                    BooleanStatus.False.value -> false
                    else -> throw IllegalArgumentException("No Enum specified for this string")
                }
                AppLog.logDebug("${LogTags.tag(this)} @@status ${it.status} $isTrue")
                packListResponse = it
            }
            // Success needs both a 2xx code and a True status; either check failing routes to
            // fromResponse.
            when (packListResponse.status) {
                BooleanStatus.False.value -> {
                    ResultFactory.fromResponse(response)
                }

                BooleanStatus.True.value -> {
                    ResultFactory.success(response)
                }

                else -> throw IllegalArgumentException("No Enum specified for this string")
            }

        } catch (E: Exception) {
            ResultFactory.exception(E)
        }
    }

    /**
     * Fetches renewal payment details with the same connectivity, HTTP and status checks,
     * returning a RenewPaymentResponse on success.
     */
    override suspend fun getRenewPaymentDetails(request: PaymentRenewRequest): ApiResult<RenewPaymentResponse> {
        if (!NetworkChecker.isConnected(context)) return ResultFactory.noNetwork(context)

        val response:Response<RenewPaymentResponse>
        // Stays unset when the body is null; reading it then throws and ends in the catch below
        lateinit var packListResponse: RenewPaymentResponse
        return try {
            // A null body is not caught by the HTTP check above; it surfaces only when the status
            // is read below.
            response = customerApi.getRenewPaymentDetails(request)
            if(!response.isSuccessful){
                return ResultFactory.fromResponse(response)
            }

            response.body()?.let {
                val isTrue = when (it.status) {
                    BooleanStatus.True.value -> true
                    BooleanStatus.False.value -> false
                    else -> throw IllegalArgumentException("No Enum specified for this string")
                }
                AppLog.logDebug("${LogTags.tag(this)} @@status ${it.status} $isTrue")
                packListResponse = it
            }
            // True wraps the whole response as success, so callers read the payment details from
            // that response.
            when (packListResponse.status) {
                BooleanStatus.False.value -> {
                    ResultFactory.fromResponse(response)
                }

                BooleanStatus.True.value -> {
                    ResultFactory.success(response)
                }

                else -> throw IllegalArgumentException("No Enum specified for this string")
            }

        } catch (E: Exception) {
            ResultFactory.exception(E)
        }
    }

    /**
     * Submits a pay-later renewal; as with ordering, the body is a generic ApiResponse and the
     * status rules are the same.
     */
    override suspend fun payLaterRenewData(request: PayLaterRenewRequest): ApiResult<ApiResponse> {
        if (!NetworkChecker.isConnected(context)) return ResultFactory.noNetwork(context)

        val response:Response<ApiResponse>
        // Stays unset when the body is null; reading it then throws and ends in the catch below
        lateinit var payLaterResponse: ApiResponse
        return try {
            response = customerApi.payLaterRenewData(request)
            if(!response.isSuccessful){
                return ResultFactory.fromResponse(response)
            }

            response.body()?.let {
                val isTrue = when (it.status) {
                    BooleanStatus.True.value -> true
                    BooleanStatus.False.value -> false
                    else -> throw IllegalArgumentException("No Enum specified for this string")
                }
                AppLog.logDebug("${LogTags.tag(this)} @@status ${it.status} $isTrue")
                payLaterResponse = it
            }
            // The status is already known to be True or False here, because the logging check
            // above throws for any other value.
            when (payLaterResponse.status) {
                BooleanStatus.False.value -> {
                    ResultFactory.fromResponse(response)
                }

                BooleanStatus.True.value -> {
                    ResultFactory.success(response)
                }

                else -> throw IllegalArgumentException("No Enum specified for this string")
            }

        } catch (E: Exception) {
            // All failures inside the try end here, including the thrown status errors and the
            // null-body case.
            ResultFactory.exception(E)
        }
    }
}

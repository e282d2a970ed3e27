/*
 * Wraps five remote billing calls (reward point discount, its confirmation, billing list, pending
 * bill payment and emailing a bill) behind RewardBillingApi, turning each raw Retrofit response
 * into an ApiResult. Every method takes the same path: a network check using the held Context, the
 * suspend API call, then a read of the body's status string through parseStatus. Only an HTTP
 * success whose body status maps to true goes to ResultFactory.fromResponse. An HTTP failure or a
 * false status goes to ResultFactory.apiError, and any thrown exception goes to
 * ResultFactory.exception. No state is kept between calls beyond the API and Context given at
 * construction.
 */
package app.billing

import android.content.Context

import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.request.PayPendingBillRequest
import com.app.vianet.data.request.RewardDiscConfirmationRequest
import com.app.vianet.data.request.RewardPointDiscountRequest
import com.app.vianet.data.request.SendEmailBillRequest
import com.app.vianet.data.response.BillingResponse
import com.app.vianet.data.response.PaymentResponse
import com.app.vianet.data.response.UseRewardConfirmResponse
import com.app.vianet.data.response.UseRewardResponse

import app.common.BooleanStatus
import app.util.LogTags
import app.common.ApiResult
import app.result.ResultFactory

import app.ui.AppLog
import app.ui.NetworkChecker

import app.ui2.ApiResponse

import retrofit2.Response

/**
 * The Context is used only for the connectivity check and to build the no-network result.
 */
class BillingRepoImpl(
    private val api: VianetCustomerApi,
    private val context: Context
) : RewardBillingApi {

    // Maps the API's status string to a boolean; any other value is rejected.
    private fun parseStatus(status: String?): Boolean = when (status) {
        // Null matches neither branch, so a missing status throws just like an unknown one. Each
        // caller's catch turns that throw into ResultFactory.exception.
        BooleanStatus.True.value -> true
        BooleanStatus.False.value -> false
        else -> throw IllegalArgumentException("No Enum specified for this string")
    }

    /**
     * Requests a reward point discount and accepts it only when both the HTTP code and the body
     * status say success.
     */
    override suspend fun useRewardPoints(rewardPointDiscountRequest: RewardPointDiscountRequest): ApiResult<UseRewardResponse?> {
        // Returns before any request is sent when the device reports no network.
        if (!NetworkChecker.isNetworkAvailable(context)) return ResultFactory.noNetwork(context)
        // Assigned only when the body is non-null. With a null body, the read below throws
        // UninitializedPropertyAccessException, which the inner catch turns into an exception
        // result.
        lateinit var useRewardResponse: UseRewardResponse
        return try {
            // Failures of the call itself, such as I/O errors, skip the inner block and reach the
            // outer catch.
            val response = api.rewardPointDiscount(rewardPointDiscountRequest)
            try {
                if (response.isSuccessful) {
                    val useRewardResp = response.body()
                    useRewardResp?.let {
                        // parseStatus also runs inside this log string, so an unrecognised status
                        // throws here, before the assignment on the next line.
                        AppLog.logDebug(LogTags.tagOf(this) + " @@status ${it.status} ${parseStatus(it.status)}")
                        useRewardResponse = it
                    }
                    // For example, an HTTP 200 whose status maps to false still ends as apiError,
                    // not as fromResponse.
                    if (parseStatus(useRewardResponse.status)) {
                        ResultFactory.fromResponse(response)
                    } else {
                        ResultFactory.apiError(response)
                    }
                } else {
                    // Non-2xx responses are not parsed at all; the raw response goes straight to
                    // apiError.
                    ResultFactory.apiError(response)
                }
            } catch (e: Exception) {
                ResultFactory.exception(e)
            }
        } catch (e: Exception) {
            ResultFactory.exception(e)
        }
    }

    /**
     * Confirms a previously requested reward discount, following the same check, call and status
     * path as useRewardPoints.
     */
    override suspend fun confirmRewardDiscount(
        confirmedDiscountRequest: RewardDiscConfirmationRequest
    ): ApiResult<UseRewardConfirmResponse?> {
        if (!NetworkChecker.isNetworkAvailable(context)) return ResultFactory.noNetwork(context)
        // Holds the UseRewardConfirmResponse body under this name. A null body ends as an
        // exception result, as in useRewardPoints.
        lateinit var paymentResponse: UseRewardConfirmResponse

        return try {
            val response = api.rewardPointDiscountConfirm(confirmedDiscountRequest)
            try {
                if (response.isSuccessful) {
                    val paymentResp = response.body()
                    paymentResp?.let {
                        AppLog.logDebug(LogTags.tagOf(this) + " @@status ${it.status} ${parseStatus(it.status)}")
                        paymentResponse = it
                    }
                    // The success path returns ResultFactory.fromResponse of the whole Retrofit
                    // response, not only the stored body.
                    if (parseStatus(paymentResponse.status)) {
                        ResultFactory.fromResponse(response)
                    } else {
                        ResultFactory.apiError(response)
                    }
                } else {
                    ResultFactory.apiError(response)
                }
            } catch (e: Exception) {
                ResultFactory.exception(e)
            }
        } catch (e: Exception) {
            ResultFactory.exception(e)
        }
    }

    /**
     * Fetches the billing list for the customer in the request. The HTTP code and the body status
     * must both succeed for fromResponse to be used.
     */
    override suspend fun fetchBilling(billingRequest: CustomerIdRequest): ApiResult<BillingResponse?> {
        if (!NetworkChecker.isNetworkAvailable(context)) return ResultFactory.noNetwork(context)
        // Holds the BillingResponse body. The status checks are the same as in the other methods.
        lateinit var bannerResponse: BillingResponse
        return try {
            val response = api.getBillingList(billingRequest)
            try {
                if (response.isSuccessful) {
                    val bannerResp = response.body()
                    bannerResp?.let {
                        AppLog.logDebug(LogTags.tagOf(this) + " @@status ${it.status} ${parseStatus(it.status)}")
                        bannerResponse = it
                    }
                    if (parseStatus(bannerResponse.status)) {
                        ResultFactory.fromResponse(response)
                    } else {
                        ResultFactory.apiError(response)
                    }
                } else {
                    ResultFactory.apiError(response)
                }
            } catch (e: Exception) {
                ResultFactory.exception(e)
            }
        } catch (e: Exception) {
            ResultFactory.exception(e)
        }
    }

    /**
     * Sends a pending-bill payment request. A thrown exception, including one from status parsing,
     * ends as ResultFactory.exception rather than apiError.
     */
    override suspend fun payPendingBill(request: PayPendingBillRequest): ApiResult<PaymentResponse?> {
        if (!NetworkChecker.isNetworkAvailable(context)) return ResultFactory.noNetwork(context)
        lateinit var paymentResponse: PaymentResponse

        return try {
            val response = api.payPendingBillRequest(request)
            try {
                if (response.isSuccessful) {
                    val paymentResp = response.body()
                    paymentResp?.let {
                        AppLog.logDebug(LogTags.tagOf(this) + " @@status ${it.status} ${parseStatus(it.status)}")
                        paymentResponse = it
                    }
                    // A 2xx reply with a false status goes to apiError, so callers receive an
                    // error result for a payment the server answered.
                    if (parseStatus(paymentResponse.status)) {
                        ResultFactory.fromResponse(response)
                    } else {
                        ResultFactory.apiError(response)
                    }
                } else {
                    ResultFactory.apiError(response)
                }
            } catch (e: Exception) {
                ResultFactory.exception(e)
            }
        } catch (e: Exception) {
            ResultFactory.exception(e)
        }
    }

    /**
     * Asks the server to email a bill and returns the generic ApiResponse body on success.
     */
    override suspend fun sendBillByEmail(request: SendEmailBillRequest): ApiResult<ApiResponse?> {
        if (!NetworkChecker.isNetworkAvailable(context)) return ResultFactory.noNetwork(context)
        lateinit var bannerResponse: ApiResponse

        return try {
            val response = api.sendEmailBill(request)
            try {
                if (response.isSuccessful) {
                    val emailsResp = response.body()
                    emailsResp?.let {
                        AppLog.logDebug(LogTags.tagOf(this) + " @@status ${it.status} ${parseStatus(it.status)}")
                        bannerResponse = it
                    }
                    // The status read here is the one taken from a non-null body. A null body has
                    // already ended in the inner catch.
                    if (parseStatus(bannerResponse.status)) {
                        ResultFactory.fromResponse(response)
                    } else {
                        ResultFactory.apiError(response)
                    }
                } else {
                    ResultFactory.apiError(response)
                }
            } catch (e: Exception) {
                ResultFactory.exception(e)
            }
        } catch (e: Exception) {
            ResultFactory.exception(e)
        }
    }
}

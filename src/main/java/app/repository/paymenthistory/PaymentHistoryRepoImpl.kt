/*
 * Guards the call with a network check, then fetches the billing list and turns the retrofit reply
 * into an ApiResult through ResultFactory. Apart from cancellation, which is rethrown, no failure
 * escapes as a throw.
 */
package app.repository.paymenthistory

import android.content.Context
import app.common.ApiResult
import app.result.ResultFactory
import app.ui.NetworkChecker
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.response.BillingResponse

/**
 * Loads the customer's bills and payments (billing). Offline, no request is sent.
 */
class PaymentHistoryRepoImpl(private val api: VianetCustomerApi, private val context: Context) : PaymentHistoryRepository {

    override suspend fun getPaymentHistory(request: CustomerIdRequest): ApiResult<BillingResponse> {
        if (!NetworkChecker.isNetworkAvailable(context)) {
            // Offline, the call returns an Error with statusCode -1 and no request is made.
            return ResultFactory.noNetwork(context)
        }
        return try {
            // A non-2xx reply keeps its HTTP code as statusCode, so a 401 stays visible to
            // callers.
            ResultFactory.fromResponse(api.getBillingList(request))
        } catch (e: Exception) {
            // The Error holds statusCode -1 and the exception's message, or its class name when
            // that message is null.
            ResultFactory.error(e)
        }
    }
}

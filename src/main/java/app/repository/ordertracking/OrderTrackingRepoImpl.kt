/*
 * Fetches order tracking details from the API and wraps the outcome in an ApiResult. It checks
 * connectivity first and returns a no-network result without calling the API. It then maps the
 * body's status string onto a result, and any thrown exception becomes an exception result.
 */
package app.repository.ordertracking

import android.content.Context
import app.common.BooleanStatus
import app.common.ApiResult
import app.result.ResultFactory
import app.ui.NetworkChecker
import app.ui.logDebug
import app.util.tagOf
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.request.OrderTrackingRequest
import com.app.vianet.data.response.OrderTrackingDetailResponse

class OrderTrackingRepoImpl(val api: VianetCustomerApi,val context: Context) : OrderTrackingRepo {

    override suspend fun getOrderTrackingDetails(request: OrderTrackingRequest): ApiResult<OrderTrackingDetailResponse> {
        if (!NetworkChecker.isNetworkAvailable(context)) {
            return ResultFactory.noNetwork(context)
        }
        // Left unset when a successful response has no body; reading it then throws and is reported as an exception.
        lateinit var orderTracking: OrderTrackingDetailResponse
        return try {
            val response = api.orderTrackingDetails(request)
            if (response.isSuccessful) {
                // The log line evaluates the status mapping too, so an unrecognized status throws
                // here before orderTracking is assigned.
                response.body()?.let { body ->
                    logDebug("${this@OrderTrackingRepoImpl.tagOf()} @@status ${body.status} ${when(body.status){
                        BooleanStatus.True.value -> true
                        BooleanStatus.False.value -> false
                        else -> throw IllegalArgumentException("No Enum specified for this string")
                    }}")
                    orderTracking = body
                }
                // A status equal to BooleanStatus.True's value yields an invalid-status result,
                // while the False value hands the response to fromResponse.
                when(orderTracking.status){
                    BooleanStatus.True.value -> ResultFactory.invalidStatus(response)
                    BooleanStatus.False.value -> ResultFactory.fromResponse(response)
                    else -> throw IllegalArgumentException("No Enum specified for this string")
                }

            } else ResultFactory.fromResponse(response)
        } catch (e: Exception) {
            // This catches failed API calls, unrecognized status strings and reads of the unset
            // orderTracking alike.
            ResultFactory.fromException(e)
        }
    }
}

/*
 * Wraps three customer API calls (tooltip data, coupon list and payment details) into ApiResult
 * values, and each call follows the same steps. Each method first checks connectivity using the
 * stored context, then calls the API and turns away unsuccessful responses. It then checks the
 * body's status against the BooleanStatus values and maps it to success or unexpectedStatus. Any
 * exception raised along the way, including those thrown for an unrecognized status, becomes
 * ResultFactory.failure, so callers get a result rather than an exception.
 */
package app.repository.coupon

import android.content.Context
import app.common.BooleanStatus
import app.ui.AppLog
import app.ui.NetworkChecker
import app.util.LogTags
import app.common.ApiResult
import app.result.ResultFactory
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.request.WorldCupPaymentRequest
import com.app.vianet.data.response.ToolTipResponse
import com.app.vianet.data.response.WorldCupCouponResponse
import com.app.vianet.data.response.WorldCupPaymentDetailsResponse

/**
 * Holds only the injected api and context and keeps no other state, so its methods can be called
 * in any order; the context is used only for the connectivity check and the no-internet result.
 */
class WorldCupCouponRepoImpl(private val api: VianetCustomerApi, private val context: Context):CouponRepo {
    override suspend fun getToolTipDetails(): ApiResult<ToolTipResponse> {
        // The check comes before the try, so no request is made while offline and the no-internet
        // result never passes through the catch.
        if (!NetworkChecker.isNetworkAvailable(context)) return ResultFactory.noInternet(context)
        // Stays uninitialized when the body is null; the access below then fails into the catch
        lateinit var toolTipResponse: ToolTipResponse
        return try {
            val response= api.toolTipEventData()
            // An unsuccessful response returns here without reading the body or its status.
            if(!response.isSuccessful) return ResultFactory.unexpectedStatus(response)
            val body=response.body()
            if(body!=null)
            {
                with(body)
                {
                    // This branch only logs; a status that matches neither True nor False throws
                    // here, and the catch below turns that into a failure result.
                    when(status)
                    {
                        BooleanStatus.True.value->AppLog.logDebug("${LogTags.tag(this@WorldCupCouponRepoImpl)} @@status $status ${true}")
                        BooleanStatus.False.value->AppLog.logDebug("${LogTags.tag(this@WorldCupCouponRepoImpl)} @@status $status ${false}")
                        else->throw IllegalArgumentException("No Enum specified for this string")
                    }
                }
                toolTipResponse=body
            }
            // A status of True.value gives success(response) and False.value gives
            // unexpectedStatus(response); for example, a body whose status is any other value
            // throws and ends as failure(e).
            when(toolTipResponse.status)
            {
                BooleanStatus.True.value->ResultFactory.success(response)
                BooleanStatus.False.value->ResultFactory.unexpectedStatus(response)
                else->throw IllegalArgumentException("No Enum specified for this string")
            }
        }
        catch (e:Exception){
            // Catches every Exception, including the IllegalArgumentExceptions thrown above and
            // any error raised by the api call itself.
            ResultFactory.failure(e)
        }
    }
    /**
     * Follows the same steps as getToolTipDetails, applied to the coupon list call with the given
     * request.
     */
    override suspend fun worldCupCouponData(request: CustomerIdRequest): ApiResult<WorldCupCouponResponse> {
        if (!NetworkChecker.isNetworkAvailable(context)) return ResultFactory.noInternet(context)
        // Stays uninitialized when the body is null; the access below then fails into the catch
        lateinit var worldCupCouponResponse: WorldCupCouponResponse
        return try {
            val response=api.getWorldCupCouponList(request)
            if(!response.isSuccessful) return ResultFactory.unexpectedStatus(response)
            val body=response.body()
            if(body!=null)
            {
                with(body){
                    when(status)
                    {
                        BooleanStatus.True.value->AppLog.logDebug("${LogTags.tag(this@WorldCupCouponRepoImpl)} @@status $status ${true}")
                        BooleanStatus.False.value->AppLog.logDebug("${LogTags.tag(this@WorldCupCouponRepoImpl)} @@status $status ${false}")
                        else->throw IllegalArgumentException("No Enum specified for this string")
                    }
                }
                worldCupCouponResponse=body
            }
            // The status mapping is the same as in getToolTipDetails: True succeeds, False is an
            // unexpected status and anything else ends in the catch.
            when(worldCupCouponResponse.status)
            {
                BooleanStatus.True.value->ResultFactory.success(response)
                BooleanStatus.False.value->ResultFactory.unexpectedStatus(response)
                else->throw IllegalArgumentException("No Enum specified for this string")
            }
        }
        catch (e:Exception){
            ResultFactory.failure(e)
        }

    }

    /**
     * Follows the same steps again for the payment details call, so a change to the shared flow
     * must be made in all three methods.
     */
    override suspend fun worldCupPaymentDetails(request: WorldCupPaymentRequest): ApiResult<WorldCupPaymentDetailsResponse> {
        if (!NetworkChecker.isNetworkAvailable(context)) return ResultFactory.noInternet(context)
        // Stays uninitialized when the body is null; the access below then fails into the catch
        lateinit var worldCupPaymentDetailsResponse: WorldCupPaymentDetailsResponse
        return try {
            val response=api.getWorldCupPaymentDetails(request)
            if(!response.isSuccessful) return ResultFactory.unexpectedStatus(response)
            val body=response.body()
            if(body!=null)
            {
                with(body){
                    when(status)
                    {
                        BooleanStatus.True.value->AppLog.logDebug("${LogTags.tag(this@WorldCupCouponRepoImpl)} @@status $status ${true}")
                        BooleanStatus.False.value->AppLog.logDebug("${LogTags.tag(this@WorldCupCouponRepoImpl)} @@status $status ${false}")
                        else->throw IllegalArgumentException("No Enum specified for this string")
                    }
                }
                worldCupPaymentDetailsResponse=body
            }
            // A True status wraps the whole response in success, so callers read the payment
            // details from response.body().
            when(worldCupPaymentDetailsResponse.status)
            {
                BooleanStatus.True.value->ResultFactory.success(response)
                BooleanStatus.False.value->ResultFactory.unexpectedStatus(response)
                else->throw IllegalArgumentException("No Enum specified for this string")
            }
        }
        catch (e:Exception){
            // Failures here come from the network call, a missing body or an unrecognized status.
            ResultFactory.failure(e)
        }

    }

}

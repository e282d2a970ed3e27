/*
 * Wraps four customer API calls (IPTV details, cancelling an IPTV order, saving an alias and
 * fetching an alias) and turns each into an ApiResult. Every method takes the same path: a
 * connectivity check, the API call, a debug log of the body status, then a decision based on both
 * the response outcome and the status string in the body. The status string goes through
 * statusToBoolean, so a call counts as a success only when the response is successful and its body
 * status equals BooleanStatus.True.value. Exceptions from the call or from the status mapping end
 * in ResultFactory.fromException.
 */
package iptv

import android.content.Context
import app.ui.NetworkChecker
import app.ui.logDebug
import app.ui2.ApiResponse
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.request.CancelIptvOrderRequest
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.request.SaveAliasRequest
import com.app.vianet.data.response.AliasResponse
import com.app.vianet.data.response.IptvServiceResponse
import app.common.BooleanStatus
import app.common.ApiResult
import app.result.ResultFactory
import app.util.tagOf

/**
 * The context is used only for the connectivity check and for building the no-network result,
 * while api performs every remote call.
 */
class IptvServiceRepoImpl constructor(
    private val api: VianetCustomerApi,
    private val context: Context
) : IptvServiceRepo {

    override suspend fun getIptvDetails(request: CustomerIdRequest): ApiResult<IptvServiceResponse> {
        // Returning early here means the API is never called while offline.
        if (!NetworkChecker.isNetworkAvailable(context)) return ResultFactory.noNetwork(context)
        lateinit var iptvDataResponse: IptvServiceResponse
        return try {
            // Inside with, this refers to the response, which is why the log tag needs
            // this@IptvServiceRepoImpl and the factory calls receive the response itself.
            with(api.getIptvData(request)) {
                if (isSuccessful) {
                    this.body()?.let {
                        logDebug("${tagOf(this@IptvServiceRepoImpl)}" + " @@status " + "${it.status} " + "${statusToBoolean(it.status)}")
                        iptvDataResponse = it
                    }
                    // A successful response is still reported as an API error when its body status
                    // maps to false, for example a successful response whose status equals
                    // BooleanStatus.False.value.
                    when (statusToBoolean(iptvDataResponse.status)) {
                        true -> ResultFactory.fromResponse(this)
                        false -> ResultFactory.apiError(this)
                    }
                } else ResultFactory.apiError<IptvServiceResponse>(this)
            }
        } catch (e: Exception) {
            // Catches failures thrown by the API call as well as the IllegalArgumentException from
            // statusToBoolean for an unrecognised status.
            ResultFactory.fromException(e)
        }
    }

    /**
     * Same flow as getIptvDetails, applied to the cancel-order call with a generic ApiResponse
     * body.
     */
    override suspend fun cancelIptvOrdered(request: CancelIptvOrderRequest): ApiResult<ApiResponse> {
        if (!NetworkChecker.isNetworkAvailable(context)) return ResultFactory.noNetwork(context)
        lateinit var iptvDataResponse: ApiResponse
        return try {
            with(api.cancelIptvOrder(request)) {
                if (isSuccessful) {
                    this.body()?.let {
                        logDebug("${tagOf(this@IptvServiceRepoImpl)}" + " @@status " + "${it.status} " + "${statusToBoolean(it.status)}")
                        iptvDataResponse = it
                    }
                    when (statusToBoolean(iptvDataResponse.status)) {
                        true -> ResultFactory.fromResponse(this)
                        false -> ResultFactory.apiError(this)
                    }
                } else ResultFactory.apiError<ApiResponse>(this)
            }
        } catch (e: Exception) {
            ResultFactory.fromException(e)
        }
    }

    /**
     * Same flow as getIptvDetails, applied to saving an alias name.
     */
    override suspend fun saveAliasData(request: SaveAliasRequest): ApiResult<ApiResponse> {
        if (!NetworkChecker.isNetworkAvailable(context)) return ResultFactory.noNetwork(context)
        lateinit var iptvDataResponse: ApiResponse
        return try {
            with(api.saveAliasName(request)) {
                if (isSuccessful) {
                    this.body()?.let {
                        logDebug("${tagOf(this@IptvServiceRepoImpl)}" + " @@status " + "${it.status} " + "${statusToBoolean(it.status)}")
                        iptvDataResponse = it
                    }
                    when (statusToBoolean(iptvDataResponse.status)) {
                        true -> ResultFactory.fromResponse(this)
                        false -> ResultFactory.apiError(this)
                    }
                } else ResultFactory.apiError<ApiResponse>(this)
            }
        } catch (e: Exception) {
            ResultFactory.fromException(e)
        }
    }

    /**
     * Same flow as getIptvDetails, but the alias is passed to the API as a plain string instead of
     * a request object.
     */
    override suspend fun getAliasData(aliasName: String): ApiResult<AliasResponse> {
        if (!NetworkChecker.isNetworkAvailable(context)) return ResultFactory.noNetwork(context)
        lateinit var iptvDataResponse: AliasResponse
        return try {
            with(api.getAlias(aliasName)) {
                if (isSuccessful) {
                    this.body()?.let {
                        logDebug("${tagOf(this@IptvServiceRepoImpl)}" + " @@status " + "${it.status} " + "${statusToBoolean(it.status)}")
                        iptvDataResponse = it
                    }
                    when (statusToBoolean(iptvDataResponse.status)) {
                        true -> ResultFactory.fromResponse(this)
                        false -> ResultFactory.apiError(this)
                    }
                } else ResultFactory.apiError<AliasResponse>(this)
            }
        } catch (e: Exception) {
            ResultFactory.fromException(e)
        }
    }

    // Maps the API's status string onto a boolean; any other value is rejected.
    private fun statusToBoolean(status: String?): Boolean = when (status) {
        // Compares against the enum's value strings, so a null or differently spelled status falls
        // to the else branch and throws.
        BooleanStatus.True.value -> true
        BooleanStatus.False.value -> false
        else -> throw IllegalArgumentException("No Enum specified for this string")
    }

}

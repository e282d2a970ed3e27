/*
 * Wraps two usage calls on VianetCustomerApi in the same flow: check connectivity, call the API,
 * then turn the HTTP response and the body's status string into an ApiResult through
 * ResultFactory. The status string is mapped by statusToBoolean, and any exception raised on the
 * way, including one from that mapping, ends as ResultFactory.error.
 */
package app.usage.repo

import android.content.Context
import app.common.BooleanStatus
import app.util.LogTags
import app.common.ApiResult
import app.result.ResultFactory
import app.ui.AppLog
import app.ui.NetworkChecker
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.request.PackageUsageRequest
import com.app.vianet.data.request.UsageGraphRequest
import com.app.vianet.data.response.PackageDataUsageResponse
import com.app.vianet.data.response.UsageGraphResponse

/**
 * Implementation of UsageRepository.
 *
 * Responsibilities:
 * - Execute API calls
 * - Decide success using the response status
 * - Log technical details
 * - Return ApiResult<T>
 */
class UsageGraphRepoImpl(
    private val api: VianetCustomerApi,
    private val context: Context
) : UsageRepository {
    override suspend fun getUsageGraphDetails(
        request: UsageGraphRequest
    ): ApiResult<UsageGraphResponse> {

        // Returns early when offline, so no request is sent.
        if (!NetworkChecker.isConnected(context)) {
            return ResultFactory.noNetwork(context)
        }

        lateinit var usageGraphResponse: UsageGraphResponse

        return try {
            val response = api.getUsageGraph(request)

            if (response.isSuccessful) {
                // The status is mapped here just for the log, so an unknown status throws at this
                // point, before the body is stored.
                response.body()?.let { body ->
                    AppLog.logDebug(
                        "${LogTags.tag(this)} @@status ${body.status} " +
                                "${statusToBoolean(body.status)}"
                    )
                    usageGraphResponse = body
                }

                // Business-level success; an empty body fails on the uninitialized response
                if (statusToBoolean(usageGraphResponse.status)) {
                    ResultFactory.statusSuccess(response)
                } else {
                    // HTTP succeeded but the status maps to false, so fromResponse builds the
                    // result from the raw response.
                    ResultFactory.fromResponse(response)
                }
            } else {
                ResultFactory.fromResponse(response)
            }

        } catch (e: Exception) {
            // Catches network failures as well as the IllegalArgumentException from
            // statusToBoolean.
            ResultFactory.error(e)
        }

    }

    override suspend fun getPackageUsageData(request: PackageUsageRequest): ApiResult<PackageDataUsageResponse> {
        if (!NetworkChecker.isConnected(context)) {
            return ResultFactory.noNetwork(context)
        }

        // Mirrors getUsageGraphDetails. If body() is null, this stays unset, and the status read
        // below throws into the catch.
        lateinit var usageGraphResponse: PackageDataUsageResponse

        return try {
            val response = api.getPackageDataUsage(request)

            if (response.isSuccessful) {
                response.body()?.let { body ->
                    AppLog.logDebug(
                        "${LogTags.tag(this)} @@status ${body.status} " +
                                "${statusToBoolean(body.status)}"
                    )
                    usageGraphResponse = body
                }

                if (statusToBoolean(usageGraphResponse.status)) {
                    ResultFactory.statusSuccess(response)
                } else {
                    ResultFactory.fromResponse(response)
                }
            } else {
                ResultFactory.fromResponse(response)
            }

        } catch (e: Exception) {
            ResultFactory.error(e)
        }
    }

    // Maps the API's status string onto a boolean, rejecting unknown values
    private fun statusToBoolean(status: String?): Boolean = when (status) {
        // Matches against the enum's value strings, so a null status falls to the else branch and
        // throws.
        BooleanStatus.True.value -> true
        BooleanStatus.False.value -> false
        else -> throw IllegalArgumentException("No Enum specified for this string")
    }
}

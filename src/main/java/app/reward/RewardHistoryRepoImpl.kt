/*
 * Fetches reward point history and reward service history, and claims a reward service, through
 * the customer API, turning each outcome into an ApiResult. All three methods follow the same
 * path. If the device is offline, they return a no-network result built from the stored context.
 * Otherwise they call the API and, on an HTTP success, match the body's status string against
 * BooleanStatus values to choose a success or failure result. A non-successful HTTP response
 * becomes a failure, and any exception thrown by the call or the status parsing becomes an
 * exception result.
 */
package app.reward

import android.content.Context
import app.ui.AppLog
import app.ui.NetworkChecker
import app.ui2.ApiResponse
import app.common.BooleanStatus
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.response.RewardPointResponse
import com.app.vianet.data.response.RewardServiceResponse
import app.common.ApiResult
import app.result.ResultFactory
import app.util.LogTags

/**
 * Implements RewardRepository; api supplies the network calls, and context is used only for the
 * connectivity check and the no-network result.
 */
class RewardHistoryRepoImpl(
    private val api: VianetCustomerApi,
    private val context: Context
) : RewardRepository {

    /**
     * Returns success only when the HTTP call succeeds and the body status equals
     * BooleanStatus.True.value; for example, a successful response whose status equals
     * BooleanStatus.False.value yields ResultFactory.failure carrying that response.
     */
    override suspend fun getRewardHistory(request: CustomerIdRequest): ApiResult<RewardPointResponse> {
        return if (NetworkChecker.isConnected(context)) {
            lateinit var addReferralResponse: RewardPointResponse
            try {
                val response = api.getRewardHistory(request)

                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // This parse serves only the log line below; a status matching neither
                        // BooleanStatus value throws here, and the catch turns that into an
                        // exception result.
                        val bodyStatus = when (body.status) {
                            BooleanStatus.True.value -> true
                            BooleanStatus.False.value -> false
                            else -> throw IllegalArgumentException("No Enum specified for this string")
                        }
                        AppLog.log("${LogTags.tag(this)} @@status ${body.status} $bodyStatus")
                        addReferralResponse = body
                    }
                    // This parse of the stored body decides between the success and failure
                    // result.
                    val isTrue = when (addReferralResponse.status) {
                        BooleanStatus.True.value -> true
                        BooleanStatus.False.value -> false
                        else -> throw IllegalArgumentException("No Enum specified for this string")
                    }
                    if (isTrue) {
                        ResultFactory.success(response)
                    } else {
                        ResultFactory.failure(response)
                    }
                } else {
                    ResultFactory.failure(response)
                }
            } catch (e: Exception) {
                // Network errors and unknown-status exceptions both end here as an exception
                // result instead of propagating to the caller.
                ResultFactory.exception(e)
            }
        } else {
            ResultFactory.noNetwork(context)
        }
    }

    /**
     * Same flow as getRewardHistory, but for the reward service endpoint returning
     * RewardServiceResponse.
     */
    override suspend fun getRewardServiceHistory(request: CustomerIdRequest): ApiResult<RewardServiceResponse> {
        return if (NetworkChecker.isConnected(context)) {
            lateinit var addReferralResponse: RewardServiceResponse
            try {
                val response = api.getRewardServiceHistory(request)

                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        val bodyStatus = when (body.status) {
                            BooleanStatus.True.value -> true
                            BooleanStatus.False.value -> false
                            else -> throw IllegalArgumentException("No Enum specified for this string")
                        }
                        AppLog.log("${LogTags.tag(this)} @@status ${body.status} $bodyStatus")
                        addReferralResponse = body
                    }
                    val isTrue = when (addReferralResponse.status) {
                        BooleanStatus.True.value -> true
                        BooleanStatus.False.value -> false
                        else -> throw IllegalArgumentException("No Enum specified for this string")
                    }
                    if (isTrue) {
                        ResultFactory.success(response)
                    } else {
                        ResultFactory.failure(response)
                    }
                } else {
                    ResultFactory.failure(response)
                }
            } catch (e: Exception) {
               ResultFactory.exception(e)
            }
        } else {
            ResultFactory.noNetwork(context)
        }
    }

    /**
     * Same flow again for claiming a reward service; the generic ApiResponse body's status still
     * decides success or failure.
     */
    override suspend fun claimRewardService(request: CustomerIdRequest): ApiResult<ApiResponse> {
        return if (NetworkChecker.isConnected(context)) {
            lateinit var claimRewardResponse: ApiResponse
            try {
                val response = api.claimRewardService(request)

                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        val bodyStatus = when (body.status) {
                            BooleanStatus.True.value -> true
                            BooleanStatus.False.value -> false
                            else -> throw IllegalArgumentException("No Enum specified for this string")
                        }
                        AppLog.log("${LogTags.tag(this)} @@status ${body.status} $bodyStatus")
                        claimRewardResponse = body
                    }
                    val isTrue = when (claimRewardResponse.status) {
                        BooleanStatus.True.value -> true
                        BooleanStatus.False.value -> false
                        else -> throw IllegalArgumentException("No Enum specified for this string")
                    }
                    if (isTrue) {
                        ResultFactory.success(response)
                    } else {
                        ResultFactory.failure(response)
                    }
                } else {
                    // An unsuccessful HTTP code becomes a failure without the body being read.
                    ResultFactory.failure(response)
                }
            } catch (e: Exception) {
                ResultFactory.exception(e)
            }
        } else {
            ResultFactory.noNetwork(context)
        }
    }

}

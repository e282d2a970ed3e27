/*
 * Fetches, adds and claims referrals through the API and wraps each reply in an ApiResult. All
 * three methods follow the same path. With no network they return ResultFactory.noNetwork;
 * otherwise they make the call and, for an HTTP-successful reply, read the body's status string,
 * accepting only the True or False values of BooleanStatus. A True status yields
 * ResultFactory.success, while a False status or an unsuccessful HTTP reply goes to
 * ResultFactory.fromResponse. Any exception along the way, including an unknown status or a
 * missing body, becomes ResultFactory.error.
 */
package referral.repo

import android.content.Context
import app.ui.AppLog
import app.ui.NetworkChecker
import app.ui2.ApiResponse
import app.common.BooleanStatus
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.request.AddReferralRequest
import com.app.vianet.data.request.ClaimReferralRequest
import com.app.vianet.data.request.ReferralRequest
import com.app.vianet.data.response.ReferralResponse
import app.common.ApiResult
import app.result.ResultFactory
import app.util.LogTags

class ReferralRepoImpl(private val api: VianetCustomerApi, private val context: Context) : ReferralRepository {
    override suspend fun showReferral(referralRequest: ReferralRequest): ApiResult<ReferralResponse> {
        return if (NetworkChecker.isNetworkAvailable(context)) {
            // Assigned only inside the body's apply block. If the body is null, reading it below
            // throws UninitializedPropertyAccessException, which the catch turns into an error
            // result.
            lateinit var addReferralResponse: ReferralResponse
            try {
                val response = api.showAllReferral(referralRequest)
                if (response.isSuccessful) {
                    // The log line also converts the status to a boolean, so an unknown status
                    // throws here, before the body is stored.
                    response.body()?.apply {
                        // Status strings other than True/False are rejected
                        AppLog.logDebug(
                            LogTags.tagFor(this@ReferralRepoImpl) + " @@status " +
                                    status + " " + when {
                                BooleanStatus.True.value == status -> true
                                BooleanStatus.False.value == status -> false
                                else -> throw IllegalArgumentException("No Enum specified for this string")
                            }
                        )
                        addReferralResponse = this
                    }
                    // Repeats the True/False mapping on the stored body. A status equal to
                    // BooleanStatus.True.value returns success at once, while a False status
                    // leaves isTrue false and falls through to fromResponse.
                    val status = addReferralResponse.status
                    val isTrue = when {
                        BooleanStatus.True.value == status -> true
                        BooleanStatus.False.value == status -> false
                        else -> throw IllegalArgumentException("No Enum specified for this string")
                    }
                    if (isTrue) {
                        return ResultFactory.success(response)
                    }
                }
                // Reached for unsuccessful HTTP replies and for successful replies with a False
                // status.
                return ResultFactory.fromResponse(response)
            } catch (error: Exception) {
                // Network, parsing and status failures are all caught here, so the method returns
                // a result for them instead of throwing.
                return ResultFactory.error(error)
            }
        } else {
            // Checked before any request, so no call is made while no network is reported.
            ResultFactory.noNetwork(context)
        }
    }
    /**
     * Same flow as showReferral, but the body is an ApiResponse whose status is checked the same
     * way.
     */
    override suspend fun addReferral(addReferralRequest: AddReferralRequest): ApiResult<ApiResponse> {
        return if (NetworkChecker.isNetworkAvailable(context)) {
            // Holds the body only so its status can be read after the apply block. A null body
            // leaves it unset, and the read throws into the catch.
            lateinit var addReferralResponse: ApiResponse
            try {
                val response = api.addReferral(addReferralRequest)
                if (response.isSuccessful) {
                    response.body()?.apply {
                        AppLog.logDebug(
                            LogTags.tagFor(this@ReferralRepoImpl) + " @@status " +
                                    status + " " + when {
                                BooleanStatus.True.value == status -> true
                                BooleanStatus.False.value == status -> false
                                else -> throw IllegalArgumentException("No Enum specified for this string")
                            }
                        )
                        addReferralResponse = this
                    }
                    val status = addReferralResponse.status
                    val isTrue = when {
                        BooleanStatus.True.value == status -> true
                        BooleanStatus.False.value == status -> false
                        else -> throw IllegalArgumentException("No Enum specified for this string")
                    }
                    if (isTrue) {
                        return ResultFactory.success(response)
                    }
                }
                // A False status and unsuccessful replies both end here.
                return ResultFactory.fromResponse(response)
            } catch (error: Exception) {
                return ResultFactory.error(error)
            }
        } else {
            ResultFactory.noNetwork(context)
        }
    }
    /**
     * Same flow again, sending the ClaimReferralRequest through api.claimReferral.
     */
    override suspend fun claimReferral(claimReferralRequest: ClaimReferralRequest): ApiResult<ApiResponse> {
        return if (NetworkChecker.isNetworkAvailable(context)) {
            // Stays unset when the reply has no body, which makes the status read below throw and
            // the catch return an error.
            lateinit var addReferralResponse: ApiResponse
            try {
                val response = api.claimReferral(claimReferralRequest)
                if (response.isSuccessful) {
                    response.body()?.apply {
                        AppLog.logDebug(
                            LogTags.tagFor(this@ReferralRepoImpl) + " @@status " +
                                    status + " " + when {
                                BooleanStatus.True.value == status -> true
                                BooleanStatus.False.value == status -> false
                                else -> throw IllegalArgumentException("No Enum specified for this string")
                            }
                        )
                        addReferralResponse = this
                    }
                    val status = addReferralResponse.status
                    // Only a True status returns success; a False status falls through to
                    // fromResponse with the successful reply.
                    val isTrue = when {
                        BooleanStatus.True.value == status -> true
                        BooleanStatus.False.value == status -> false
                        else -> throw IllegalArgumentException("No Enum specified for this string")
                    }
                    if (isTrue) {
                        return ResultFactory.success(response)
                    }
                }
                return ResultFactory.fromResponse(response)
            } catch (error: Exception) {
                // Any exception, including the unknown-status one thrown while logging, is
                // returned as an error result.
                return ResultFactory.error(error)
            }
        } else {
            ResultFactory.noNetwork(context)
        }
    }
}

/*
 * Wraps the security and contact-verification endpoints of VianetCustomerApi and turns every
 * outcome into an ApiResult built by ResultFactory. Each method follows one fixed sequence: check
 * connectivity with the held Context, call the endpoint, return early on an unsuccessful response,
 * then read the body's status field and pick a ResultFactory builder from it. Any exception thrown
 * after the connectivity check ends in the method's catch and becomes a fromException result. This
 * includes the exceptions raised for an empty body or an unknown status. The class keeps no state
 * between calls beyond the two constructor values.
 */
package app.security

import android.content.Context
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.request.CIdUserIdRequest
import com.app.vianet.data.request.OTPVerifyEmailRequest
import com.app.vianet.data.request.OtpAltHomeRequest
import com.app.vianet.data.request.OtpPhoneVerifyRequest
import com.app.vianet.data.request.PreferredMeansRequest
import com.app.vianet.data.request.SendOTPMobileRequest
import com.app.vianet.data.request.SendOtpForMobileRequest
import com.app.vianet.data.request.UpdateEmailRequest
import com.app.vianet.data.request.VerifyOTPAltHomePhoneRequest
import com.app.vianet.data.response.SecurityIndexResponse
import app.common.BooleanStatus
import app.ui.AppLog
import app.ui.NetworkChecker
import app.common.ApiResult
import app.result.ResultFactory
import app.util.LogTags
import app.ui2.ApiResponse

/**
 * Implements OtpRepository. Only api is used for remote calls, and context serves only the
 * connectivity check and the no-network result.
 */
class SecurityRepoImpl(
    private val api: VianetCustomerApi,
    private val context: Context,
) : OtpRepository {

    /**
     * Verifies an email OTP and maps the reply. Most other methods here repeat this body with a
     * different endpoint and request type, so a change to the status mapping has to be made in
     * each copy.
     */
    override suspend fun verifyEmailOtp(
        request: OTPVerifyEmailRequest
    ): ApiResult<ApiResponse> {
        // This check sits outside the try, so the no-network result is returned as is and never
        // passes through fromException. The endpoint is not called at all while offline.
        if (!NetworkChecker.isConnected(context)) {
            return ResultFactory.noNetwork(context)
        }

        return try {
            // A suspending call. Any exception it throws skips the checks below and is turned into
            // a result by the catch at the end.
            val response = api.verifyEmailOTP(request)

            // This is tested before the body is read. An error reply therefore goes whole to
            // fromResponse and never reaches the status checks.
            if (!response.isSuccessful) {
                return ResultFactory.fromResponse(response)
            }

            // Stays unset for an empty body, so reading it throws
            lateinit var securityIndexResponse: ApiResponse
            // When body() is null the let block is skipped, and the thrown read on the next line
            // is caught below. The caller gets a fromException result rather than a crash.
            response.body()?.let { securityIndexResponse = it }

            // The branch is decided only by equality with the two BooleanStatus values. A status
            // equal to True.value is handed to fromStatusError with the raw response, not the
            // parsed body.
            if (securityIndexResponse.status == BooleanStatus.True.value) {
                AppLog.logDebug("${LogTags.tag(this)} @@status ${securityIndexResponse.status} ${securityIndexResponse.status == BooleanStatus.True.value}")
                return ResultFactory.fromStatusError(response)
            }

            else if (securityIndexResponse.status == BooleanStatus.False.value) {
                AppLog.logDebug("${LogTags.tag(this)} @@status ${securityIndexResponse.status} ${securityIndexResponse.status == BooleanStatus.True.value}")

                // A status equal to False.value goes to fromResponse, the same builder used above
                // for unsuccessful replies.
                return ResultFactory.fromResponse(response)
            }

            else {
                // Reached for any status equal to neither value. The catch below catches it at
                // once, so the caller receives a result built from this exception.
                throw IllegalArgumentException("No Enum specified for this string")
            }
        } catch (e: Exception) {
            // This branch is the value of the try expression. Every early return inside the try
            // leaves the function directly and never reaches it.
            ResultFactory.fromException(e)
        }
    }

    /**
     * This uses the same order and status rules as verifyEmailOtp; only the endpoint and request type
     * differ.
     */
    override suspend fun updateEmail(request: UpdateEmailRequest): ApiResult<ApiResponse> {
        // While offline this returns before the request is sent, so no email update is attempted.
        if (!NetworkChecker.isConnected(context)) {
            return ResultFactory.noNetwork(context)
        }

        return try {
            val response = api.updateSecurityEmail(request)

            // An error reply returns here, so an empty body can only matter for successful
            // responses.
            if (!response.isSuccessful) {
                return ResultFactory.fromResponse(response)
            }

            // Stays unset for an empty body, so reading it throws
            lateinit var securityIndexResponse: ApiResponse
            response.body()?.let { securityIndexResponse = it }
            if (securityIndexResponse.status == BooleanStatus.True.value) {
                AppLog.logDebug("${LogTags.tag(this)} @@status ${securityIndexResponse.status} ${securityIndexResponse.status == BooleanStatus.True.value}")
                return ResultFactory.fromStatusError(response)
            }

            else if (securityIndexResponse.status == BooleanStatus.False.value) {
                AppLog.logDebug("${LogTags.tag(this)} @@status ${securityIndexResponse.status} ${securityIndexResponse.status == BooleanStatus.True.value}")

                return ResultFactory.fromResponse(response)
            }

            else {
                // The catch below converts this into a result, so this exception never escapes to
                // callers of updateEmail.
                throw IllegalArgumentException("No Enum specified for this string")
            }
        } catch (e: Exception) {
            ResultFactory.fromException(e)
        }
    }

    /**
     * This is the same flow as verifyEmailOtp, sent through updateAltHomePhoneOTP.
     */
    override suspend fun sendAltHomeOtp(request: OtpAltHomeRequest): ApiResult<ApiResponse> {
        // Connectivity is checked on every call and the answer is not cached.
        if (!NetworkChecker.isConnected(context)) {
            return ResultFactory.noNetwork(context)
        }

        return try {
            // The request object is passed through unchanged. This class adds no fields and does
            // no validation before sending.
            val response = api.updateAltHomePhoneOTP(request)

            if (!response.isSuccessful) {
                return ResultFactory.fromResponse(response)
            }

            // Stays unset for an empty body, so reading it throws
            lateinit var securityIndexResponse: ApiResponse
            // With an empty body this let does nothing, and the next read throws
            // UninitializedPropertyAccessException. The catch turns that into fromException.
            response.body()?.let { securityIndexResponse = it }

            // Only the status field is inspected here, and the rest of the body is left to
            // whichever ResultFactory builder receives the response.
            if (securityIndexResponse.status == BooleanStatus.True.value) {
                AppLog.logDebug("${LogTags.tag(this)} @@status ${securityIndexResponse.status} ${securityIndexResponse.status == BooleanStatus.True.value}")
                return ResultFactory.fromStatusError(response)
            }

            else if (securityIndexResponse.status == BooleanStatus.False.value) {
                AppLog.logDebug("${LogTags.tag(this)} @@status ${securityIndexResponse.status} ${securityIndexResponse.status == BooleanStatus.True.value}")

                return ResultFactory.fromResponse(response)
            }

            else {
                throw IllegalArgumentException("No Enum specified for this string")
            }
        } catch (e: Exception) {
            // Exception is caught broadly. Endpoint errors and the deliberate throws above all
            // take this path.
            ResultFactory.fromException(e)
        }
    }

    /**
     * This is the same flow as verifyEmailOtp, sent through api.updatePhoneOTP.
     */
    override suspend fun sendMobileOtp(request: SendOTPMobileRequest): ApiResult<ApiResponse> {
        if (!NetworkChecker.isConnected(context)) {
            return ResultFactory.noNetwork(context)
        }

        return try {
            // Sends the mobile OTP through updatePhoneOTP, and the reply is mapped like every
            // other ApiResponse method.
            val response = api.updatePhoneOTP(request)

            if (!response.isSuccessful) {
                return ResultFactory.fromResponse(response)
            }

            // Stays unset for an empty body, so reading it throws
            lateinit var securityIndexResponse: ApiResponse
            response.body()?.let { securityIndexResponse = it }

            // A status of True.value goes to fromStatusError, False.value goes to fromResponse,
            // and anything else goes to the throw below.
            if (securityIndexResponse.status == BooleanStatus.True.value) {
                AppLog.logDebug("${LogTags.tag(this)} @@status ${securityIndexResponse.status} ${securityIndexResponse.status == BooleanStatus.True.value}")
                return ResultFactory.fromStatusError(response)
            }

            else if (securityIndexResponse.status == BooleanStatus.False.value) {
                AppLog.logDebug("${LogTags.tag(this)} @@status ${securityIndexResponse.status} ${securityIndexResponse.status == BooleanStatus.True.value}")

                return ResultFactory.fromResponse(response)
            }

            else {
                // Caught by the enclosing catch, which makes it a fromException result for the
                // caller.
                throw IllegalArgumentException("No Enum specified for this string")
            }
        } catch (e: Exception) {
            ResultFactory.fromException(e)
        }
    }

    /**
     * This is the same flow as verifyEmailOtp, sent through savePreferredMeans.
     */
    override suspend fun updatePreferredMeans(request: PreferredMeansRequest): ApiResult<ApiResponse> {
       if (!NetworkChecker.isConnected(context)) {
           return ResultFactory.noNetwork(context)
       }

        return try {
            // Saves the preferred means carried by request. Whether the save succeeded reaches the
            // caller only through the builder that the status selects.
            val response = api.savePreferredMeans(request)

            if (!response.isSuccessful) {
                return ResultFactory.fromResponse(response)
            }

            // Stays unset for an empty body, so reading it throws
            lateinit var securityIndexResponse: ApiResponse
            response.body()?.let { securityIndexResponse = it }

            // An empty body has already made this read throw before any comparison happens.
            if (securityIndexResponse.status == BooleanStatus.True.value) {
                AppLog.logDebug("${LogTags.tag(this)} @@status ${securityIndexResponse.status} ${securityIndexResponse.status == BooleanStatus.True.value}")
                return ResultFactory.fromStatusError(response)
            }

            else if (securityIndexResponse.status == BooleanStatus.False.value) {
                AppLog.logDebug("${LogTags.tag(this)} @@status ${securityIndexResponse.status} ${securityIndexResponse.status == BooleanStatus.True.value}")

                return ResultFactory.fromResponse(response)
            }

            else {
                throw IllegalArgumentException("No Enum specified for this string")
            }
        } catch (e: Exception) {
            // The same catch handles both a failed save call and an unknown status.
            ResultFactory.fromException(e)
        }
    }

    /**
     * Fetches security data for one cId and userId. Unlike the other methods, it builds its own
     * request and returns SecurityIndexResponse, whose status is tested the same way.
     */
    override suspend fun getSecurityIndex(
        cId: String,
        userId: String
    ): ApiResult<SecurityIndexResponse> {
        // The offline check runs before the request object is even built.
        if (!NetworkChecker.isConnected(context)) {
            return ResultFactory.noNetwork(context)
        }

        return try {
            // cId and userId are passed positionally in that order.
            val request = CIdUserIdRequest(cId, userId)

            val response = api.getSecurityData(request)

            if (!response.isSuccessful) {
                return ResultFactory.fromResponse(response)
            }

            // Stays unset for an empty body, so reading it throws
            lateinit var securityIndexResponse: SecurityIndexResponse
            // Here the lateinit holds a SecurityIndexResponse, so an empty body fails on the
            // status read exactly as in the ApiResponse methods.
            response.body()?.let { securityIndexResponse = it }

            if (securityIndexResponse.status == BooleanStatus.True.value) {
                AppLog.logDebug("${LogTags.tag(this)} @@status ${securityIndexResponse.status} ${securityIndexResponse.status == BooleanStatus.True.value}")
                return ResultFactory.fromStatusError(response)
            }

            else if (securityIndexResponse.status == BooleanStatus.False.value) {
                AppLog.logDebug("${LogTags.tag(this)} @@status ${securityIndexResponse.status} ${securityIndexResponse.status == BooleanStatus.True.value}")

                // fromResponse serves both this status and the unsuccessful reply above, with
                // SecurityIndexResponse as the result type.
                return ResultFactory.fromResponse(response)
            }

            else {
                throw IllegalArgumentException("No Enum specified for this string")
            }
        } catch (e: Exception) {
            // Any failure while building the request, calling the endpoint or reading the status
            // ends here.
            ResultFactory.fromException(e)
        }
    }

    /**
     * This is the same flow as verifyEmailOtp, sent through sendOTPForMobile.
     */
    override suspend fun sendOtpForMobile(request: SendOtpForMobileRequest): ApiResult<ApiResponse> {
        if (!NetworkChecker.isConnected(context)) {
            return ResultFactory.noNetwork(context)
        }

        return try {
            // Calls sendOTPForMobile, a separate endpoint from the updatePhoneOTP call in
            // sendMobileOtp, although both replies are mapped the same way.
            val response = api.sendOTPForMobile(request)

            if (!response.isSuccessful) {
                return ResultFactory.fromResponse(response)
            }

            // Stays unset for an empty body, so reading it throws
            lateinit var securityIndexResponse: ApiResponse
            response.body()?.let { securityIndexResponse = it }

            // The same two-value status check applies. Only an exact match with True.value or
            // False.value returns normally.
            if (securityIndexResponse.status == BooleanStatus.True.value) {
                AppLog.logDebug("${LogTags.tag(this)} @@status ${securityIndexResponse.status} ${securityIndexResponse.status == BooleanStatus.True.value}")
                return ResultFactory.fromStatusError(response)
            }

            else if (securityIndexResponse.status == BooleanStatus.False.value) {
                AppLog.logDebug("${LogTags.tag(this)} @@status ${securityIndexResponse.status} ${securityIndexResponse.status == BooleanStatus.True.value}")

                return ResultFactory.fromResponse(response)
            }

            else {
                throw IllegalArgumentException("No Enum specified for this string")
            }
        } catch (e: Exception) {
            // Turns the endpoint's exceptions and the deliberate throw above into a fromException
            // result.
            ResultFactory.fromException(e)
        }
    }

    /**
     * This is the same flow as verifyEmailOtp, sent through verifyPhoneOTP.
     */
    override suspend fun verifyPhoneOtp(request: OtpPhoneVerifyRequest): ApiResult<ApiResponse> {
        if (!NetworkChecker.isConnected(context)){
            return ResultFactory.noNetwork(context)
        }

        return try {
            // Submits the phone OTP for verification. The outcome depends only on the HTTP success
            // flag and the status value in the body.
            val response = api.verifyPhoneOTP(request)

            if (!response.isSuccessful){
                return ResultFactory.fromResponse(response)
            }

            // Stays unset for an empty body, so reading it throws
            lateinit var securityIndexResponse: ApiResponse
            response.body()?.let { securityIndexResponse = it }
            // When the body is missing, the read here throws and control jumps straight to the
            // catch.
            if (securityIndexResponse.status == BooleanStatus.True.value){
                AppLog.logDebug("${LogTags.tag(this)} @@status ${securityIndexResponse.status} ${securityIndexResponse.status == BooleanStatus.True.value}")
                return ResultFactory.fromStatusError(response)
            }

            else if (securityIndexResponse.status == BooleanStatus.False.value){
                AppLog.logDebug("${LogTags.tag(this)} @@status ${securityIndexResponse.status} ${securityIndexResponse.status == BooleanStatus.True.value}")

                return ResultFactory.fromResponse(response)
            }

            else {
                // Any status value outside the two BooleanStatus values lands here.
                throw IllegalArgumentException("No Enum specified for this string")
            }
        }catch (e: Exception){
            ResultFactory.fromException(e)
        }
    }

    /**
     * This is the same flow as verifyEmailOtp, sent through verifyAltHomeOTP.
     */
    override suspend fun verifyAltHomeOTP(request: VerifyOTPAltHomePhoneRequest): ApiResult<ApiResponse> {
        if (!NetworkChecker.isConnected(context)) {
            return ResultFactory.noNetwork(context)
        }

        return try {
            // Verifies the OTP for the alternate home phone, the counterpart of the
            // updateAltHomePhoneOTP call made in sendAltHomeOtp.
            val response = api.verifyAltHomeOTP(request)

            if (!response.isSuccessful) {
                return ResultFactory.fromResponse(response)
            }

            // Stays unset for an empty body, so reading it throws
            lateinit var securityIndexResponse: ApiResponse
            response.body()?.let { securityIndexResponse = it }

            // True.value is routed to fromStatusError, matching every other method in this class.
            if (securityIndexResponse.status == BooleanStatus.True.value) {
                AppLog.logDebug("${LogTags.tag(this)} @@status ${securityIndexResponse.status} ${securityIndexResponse.status == BooleanStatus.True.value}")
                return ResultFactory.fromStatusError(response)
            }

            else if (securityIndexResponse.status == BooleanStatus.False.value) {
                AppLog.logDebug("${LogTags.tag(this)} @@status ${securityIndexResponse.status} ${securityIndexResponse.status == BooleanStatus.True.value}")

                return ResultFactory.fromResponse(response)
            }

            else {
                // Like the other throws here, this never reaches the caller because the catch
                // below handles it.
                throw IllegalArgumentException("No Enum specified for this string")
            }
        } catch (e: Exception) {
            // This is the last of the identical catches. Each method converts every exception from
            // its try block into fromException.
            ResultFactory.fromException(e)
        }
    }
}

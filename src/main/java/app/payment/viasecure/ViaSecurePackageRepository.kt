/*
 * Declares suspending handlers for eSewa and Khalti payment replies, each returning an ApiResult
 * of ApiResponse. The New pair take only a PaymentResponseHandlerRequest. The other pairs also
 * take an appKey, and the WorldCup pair take a ResponseHandlerWorldCupRequest instead.
 */
package app.payment.viasecure

import app.common.ApiResult
import app.ui2.ApiResponse
import com.app.vianet.data.request.PaymentResponseHandlerRequest
import com.app.vianet.data.request.ResponseHandlerWorldCupRequest

interface ViaSecurePackageRepository {
    suspend fun esewaResponseHandlerNew(esewaResponseHandlerRequest: PaymentResponseHandlerRequest): ApiResult<ApiResponse>

    suspend fun khaltiResponseHandlerNew(khaltiResponseHandlerRequest: PaymentResponseHandlerRequest): ApiResult<ApiResponse>

    /**
     * Same request type as esewaResponseHandlerNew, but an appKey must also be supplied.
     */
    suspend fun esewaResponseHandler(appKey: String, esewaResponseHandlerRequest: PaymentResponseHandlerRequest): ApiResult<ApiResponse>

    suspend fun khaltiResponseHandler(appKey: String, khaltiResponseHandlerRequest: PaymentResponseHandlerRequest): ApiResult<ApiResponse>

    suspend fun khaltiResponseWorldCupHandler(appKey: String, khaltiResponseWorldCupHandlerRequest: ResponseHandlerWorldCupRequest): ApiResult<ApiResponse>

    suspend fun esewaResponseWorldCupHandler(appKey: String, esewaResponseHandlerWorldCupRequest: ResponseHandlerWorldCupRequest): ApiResult<ApiResponse>
}

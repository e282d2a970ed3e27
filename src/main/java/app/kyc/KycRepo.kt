/*
 * Declares suspend calls to upload, view and delete a KYC document; each returns its response or
 * the server's error as an ApiResult.
 */
package app.kyc

import app.common.ApiResult
import app.ui2.ApiResponse
import com.app.vianet.data.request.CuIdRequest
import com.app.vianet.data.request.KYCUploadRequest
import com.app.vianet.data.response.ViewKYCResponse

interface KycRepo {
    suspend fun uploadImage(request: KYCUploadRequest): ApiResult<ApiResponse>

    suspend fun viewKycDocument(request: CuIdRequest): ApiResult<ViewKYCResponse>

    suspend fun deleteKYCDocument(request: CuIdRequest): ApiResult<ApiResponse>
}

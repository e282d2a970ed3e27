/*
 * Declares the suspending package calls, each wrapped in an ApiResult: IPTV and internet package
 * lists, ordering an IPTV package, renewal payment details and paying a renewal later.
 */
package calvotec

import app.common.ApiResult
import app.ui2.ApiResponse
import com.app.vianet.data.request.OrderIPTVRequest
import com.app.vianet.data.request.PackageListRequest
import com.app.vianet.data.request.PayLaterRenewRequest
import com.app.vianet.data.request.PaymentRenewRequest
import com.app.vianet.data.response.PackageIPTVResponse
import com.app.vianet.data.response.PackageRenewResponse
import com.app.vianet.data.response.RenewPaymentResponse

interface CalvoTecRepo {
    suspend fun getIPTVPackageList(request: PackageListRequest): ApiResult<PackageIPTVResponse>

    /**
     * Returns the same PackageRenewResponse type as getPackageList; CalvoTecActivity calls this
     * one with the type "internet" for its package options.
     */
    suspend fun getIPTVPackageListInternet(request: PackageListRequest): ApiResult<PackageRenewResponse>

    suspend fun orderNewIptvPackage(request: OrderIPTVRequest): ApiResult<ApiResponse>

    suspend fun getPackageList(request: PackageListRequest): ApiResult<PackageRenewResponse>

    suspend fun getRenewPaymentDetails(request: PaymentRenewRequest): ApiResult<RenewPaymentResponse>

    suspend fun payLaterRenewData(request: PayLaterRenewRequest): ApiResult<ApiResponse>
}

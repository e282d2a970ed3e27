/*
 * Declares the suspending calls that fetch usage graph details and per-package data usage, each
 * wrapped in an ApiResult.
 */
package app.usage.repo

import app.common.ApiResult
import com.app.vianet.data.request.PackageUsageRequest
import com.app.vianet.data.request.UsageGraphRequest
import com.app.vianet.data.response.PackageDataUsageResponse
import com.app.vianet.data.response.UsageGraphResponse

interface UsageRepository {
    suspend fun getUsageGraphDetails(request: UsageGraphRequest): ApiResult<UsageGraphResponse>

    suspend fun getPackageUsageData(request: PackageUsageRequest): ApiResult<PackageDataUsageResponse>
}

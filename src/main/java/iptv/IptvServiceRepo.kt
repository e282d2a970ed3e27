/*
 * Suspend calls for a customer's IPTV service and its alias. Each returns an ApiResult that holds
 * either the typed response or an error.
 */
package iptv

import app.common.ApiResult
import app.ui2.ApiResponse
import com.app.vianet.data.request.CancelIptvOrderRequest
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.request.SaveAliasRequest
import com.app.vianet.data.response.AliasResponse
import com.app.vianet.data.response.IptvServiceResponse

interface IptvServiceRepo {
    suspend fun getIptvDetails(request: CustomerIdRequest): ApiResult<IptvServiceResponse>

    suspend fun cancelIptvOrdered(request: CancelIptvOrderRequest): ApiResult<ApiResponse>

    suspend fun saveAliasData(request: SaveAliasRequest): ApiResult<ApiResponse>

    /**
     * Takes the alias name as a plain string rather than a request object.
     */
    suspend fun getAliasData(aliasName: String): ApiResult<AliasResponse>
}

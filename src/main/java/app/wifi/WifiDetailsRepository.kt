/*
 * Declares the suspending router and Wi-Fi calls. Reads return typed responses: Wi-Fi details,
 * connected devices and blacklisted devices. Actions return an ApiResult of some ApiResponse
 * subtype: changing PPPoE or Wi-Fi settings, blocking or unblocking devices, restarting the router
 * and raising an optical power ticket.
 */
package app.wifi

import app.common.ApiResult
import app.ui2.ApiResponse
import com.app.vianet.data.request.BlockUnblockRequest
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.request.InternetServiceRequest
import com.app.vianet.data.request.OpticalPowerLossRequest
import com.app.vianet.data.request.PasswordPPOERequest
import com.app.vianet.data.request.RestartRouterRequest
import com.app.vianet.data.request.WifiChangeRequest
import com.app.vianet.data.response.ConnectedDeviceResponse
import com.app.vianet.data.response.WifiDetailsResponse

interface WifiDetailsRepository {
    /**
     * The out projection lets an implementation return an ApiResult of any ApiResponse subtype for
     * these actions.
     */
    suspend fun changePPOESettings(request: PasswordPPOERequest): ApiResult<out ApiResponse>

    suspend fun addTicketOpticalPower(request: OpticalPowerLossRequest): ApiResult<out ApiResponse>

    suspend fun getBlackListDevices(request: CustomerIdRequest): ApiResult<ConnectedDeviceResponse>

    suspend fun blockUnblockDevices(request: BlockUnblockRequest): ApiResult<out ApiResponse>

    suspend fun getConnectDevices(request: CustomerIdRequest): ApiResult<ConnectedDeviceResponse>

    suspend fun changeWifiSettings(request: WifiChangeRequest): ApiResult<out ApiResponse>

    suspend fun getWifiDetails(request: InternetServiceRequest): ApiResult<WifiDetailsResponse>

    suspend fun restartRouter(request: RestartRouterRequest): ApiResult<out ApiResponse>
}

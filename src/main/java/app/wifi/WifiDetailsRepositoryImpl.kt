/*
 * Implements WifiDetailsRepository by sending each request to the customer API and turning the
 * outcome into an ApiResult through ResultFactory. Every method runs the same steps in the same
 * order: a connectivity check that returns ResultFactory.noInternet early, the API call, a check
 * of the response's isSuccessful flag, and then a check of the body's status field against
 * BooleanStatus.True and BooleanStatus.False. Only a successful response whose status matches True
 * becomes ResultFactory.success. A False status and an unsuccessful response both go to
 * ResultFactory.fromResponse. Any exception thrown inside the try, including those raised by the
 * status checks, becomes ResultFactory.error, and the class keeps no state beyond the api and
 * context it is given.
 */
package app.wifi

import android.content.Context
import app.common.BooleanStatus
import app.util.tag
import app.common.ApiResult
import app.result.ResultFactory
import app.ui.AppLog
import app.ui.NetworkChecker
import app.ui2.ApiResponse
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.request.BlockUnblockRequest
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.request.InternetServiceRequest
import com.app.vianet.data.request.OpticalPowerLossRequest
import com.app.vianet.data.request.PasswordPPOERequest
import com.app.vianet.data.request.RestartRouterRequest
import com.app.vianet.data.request.WifiChangeRequest
import com.app.vianet.data.response.ConnectedDeviceResponse
import com.app.vianet.data.response.WifiDetailsResponse

/**
 * Both constructor values are public properties. The context is used only for the connectivity
 * check and for building the noInternet result, and the api is used for every remote call.
 */
class WifiDetailsRepositoryImpl(val api: VianetCustomerApi,val context: Context) : WifiDetailsRepository {


    /**
     * The declared return type ApiResult<out ApiResponse> is a covariant projection, so a result
     * built from a response whose body is any ApiResponse subtype satisfies it.
     */
    override  suspend fun changePPOESettings(request: PasswordPPOERequest): ApiResult<out ApiResponse> {
        // This check runs before the try, so with no connection the API is never called and the
        // catch is never involved.
        if (!NetworkChecker.isConnected(context)) {
            return ResultFactory.noInternet(context)
        } else {
            // Left unset when the body is null; reading it then throws and ends in the catch below.
            lateinit var wifiDetailsResponse: ApiResponse
            try {
                // The call sits inside the try, so an exception it throws becomes
                // ResultFactory.error instead of leaving this suspend function.
                val ppoe=api.changePPOEDetails(request)
                if(ppoe.isSuccessful)
                {
                    // body() is nullable, which is why the body is checked before its status is
                    // read or logged.
                    val responseBody=ppoe.body()
                    if(responseBody!=null) {
                        // The log text evaluates a when over the status. A value that is neither
                        // BooleanStatus.True.value nor BooleanStatus.False.value throws
                        // IllegalArgumentException here, before the assignment below, so the
                        // method ends in ResultFactory.error and nothing is logged.
                        AppLog.logDebug("${this.tag()} @@status ${responseBody.status} ${ when(responseBody.status){
                            BooleanStatus.True.value->
                                true
                            BooleanStatus.False.value-> false
                            else-> throw IllegalArgumentException("No Enum specified for this string")
                        }}")
                        wifiDetailsResponse=responseBody
                    }
                    // The result is chosen from the body's status, not from the HTTP outcome. For
                    // example, a response with isSuccessful true and status equal to
                    // BooleanStatus.False.value returns fromResponse(ppoe), not success.
                    when(wifiDetailsResponse.status)
                    {
                        BooleanStatus.True.value->{
                            // success is given the whole response object rather than the extracted
                            // body.
                            return ResultFactory.success(ppoe)
                        }
                        BooleanStatus.False.value ->{
                            // Goes through the same factory method as the unsuccessful-response
                            // branch below, so a False status and an HTTP failure reach callers by
                            // one path.
                            return ResultFactory.fromResponse(ppoe)
                        }
                        else-> throw IllegalArgumentException("No Enum specified for this string")
                    }
                }else
                {
                    // Reached when isSuccessful is false, and the body is never read on this path.
                    return ResultFactory.fromResponse(ppoe)
                }
            }catch (ex:Exception)
            {
                // Catches Exception, so errors from the API call, the IllegalArgumentException
                // from either status check and the error from reading the unassigned lateinit all
                // end here.
                return ResultFactory.error(ex)
            }
        }
    }

    /**
     * Uses the same steps as changePPOESettings, with api.addTicketOpticalPower and an
     * OpticalPowerLossRequest.
     */
    override  suspend fun addTicketOpticalPower(request: OpticalPowerLossRequest): ApiResult<out ApiResponse> {
        if (!NetworkChecker.isConnected(context)) {
            return ResultFactory.noInternet(context)
        } else {
            // Typed as the shared ApiResponse, so only its status field is read here.
            lateinit var wifiDetailsResponse: ApiResponse
            try {
                val optical=api.addTicketOpticalPower(request)
                if(optical.isSuccessful)
                {
                    val blockedDevices=optical.body()
                    // Only a non-null body is logged and assigned. A null body skips both and
                    // fails at the when below.
                    if(blockedDevices!=null) {
                        AppLog.logDebug("${this.tag()} @@status ${blockedDevices.status} ${ when(blockedDevices.status){
                            BooleanStatus.True.value->
                                true
                            BooleanStatus.False.value-> false
                            else-> throw IllegalArgumentException("No Enum specified for this string")
                        }}")
                        wifiDetailsResponse=blockedDevices
                    }
                    // Trace: isSuccessful true and status matching BooleanStatus.True.value gives
                    // success(optical), while the same response with a False status gives
                    // fromResponse(optical).
                    when(wifiDetailsResponse.status)
                    {
                        BooleanStatus.True.value->{
                            return ResultFactory.success(optical)
                        }
                        BooleanStatus.False.value ->{
                            return ResultFactory.fromResponse(optical)
                        }
                        else-> throw IllegalArgumentException("No Enum specified for this string")
                    }
                }else
                {
                    // An unsuccessful response goes straight to fromResponse without its body
                    // being inspected.
                    return ResultFactory.fromResponse(optical)
                }
            }catch (ex:Exception)
            {
                return ResultFactory.error(ex)
            }
        }
    }

    /**
     * Calls api.getBlockedDevices and returns ApiResult<ConnectedDeviceResponse>, the same result
     * type as getConnectDevices, so both device lists share one response type.
     */
    override suspend fun getBlackListDevices(request: CustomerIdRequest): ApiResult<ConnectedDeviceResponse> {
        if (!NetworkChecker.isConnected(context)) {
            return ResultFactory.noInternet(context)
        } else {
            // Typed as ConnectedDeviceResponse rather than ApiResponse, matching the non-projected
            // result type of this method.
            lateinit var wifiDetailsResponse: ConnectedDeviceResponse
            try {
                val blackListDevices=api.getBlockedDevices(request)
                if(blackListDevices.isSuccessful)
                {
                    val blockedDevices=blackListDevices.body()
                    if(blockedDevices!=null) {
                        // Evaluating this message is what first validates the status. An
                        // unrecognised value stops the method here with an exception.
                        AppLog.logDebug("${this.tag()} @@status ${blockedDevices.status} ${ when(blockedDevices.status){
                            BooleanStatus.True.value->
                                true
                            BooleanStatus.False.value-> false
                            else-> throw IllegalArgumentException("No Enum specified for this string")
                            }}")
                        wifiDetailsResponse=blockedDevices
                    }
                    // The status is read from the assigned local rather than from the nullable
                    // body.
                    when(wifiDetailsResponse.status)
                    {
                        BooleanStatus.True.value->{
                            // Passes the response from api.getBlockedDevices unchanged to success.
                            return ResultFactory.success(blackListDevices)
                        }
                        BooleanStatus.False.value ->{
                            return ResultFactory.fromResponse(blackListDevices)
                        }
                        else-> throw IllegalArgumentException("No Enum specified for this string")
                    }
                }else
                {
                    return ResultFactory.fromResponse(blackListDevices)
                }
            }catch (ex:Exception)
            {
                // Every failure inside the try, whatever its type, maps to ResultFactory.error.
                return ResultFactory.error(ex)
            }
        }
    }

    /**
     * Sends a BlockUnblockRequest through api.blockUnblockDevices. Whether the device is blocked
     * or unblocked is decided by the request, not here.
     */
    override suspend fun blockUnblockDevices(request: BlockUnblockRequest): ApiResult<out ApiResponse> {
        if (!NetworkChecker.isConnected(context)) {
            return ResultFactory.noInternet(context)
        } else {
            lateinit var wifiDetailsResponse: ApiResponse
            try {
                val blockUnblockDevices=api.blockUnblockDevices(request)
                if(blockUnblockDevices.isSuccessful)
                {
                    val blackListDevices=blockUnblockDevices.body()
                    // The body is checked for null before its status is read, because body() may
                    // return null even when isSuccessful is true.
                    if(blackListDevices!=null) {
                        AppLog.logDebug("${this.tag()} @@status ${blackListDevices.status} ${ when(blackListDevices.status){
                            BooleanStatus.True.value->
                                true
                            BooleanStatus.False.value-> false
                            else-> throw IllegalArgumentException("No Enum specified for this string")
                        }}")
                        wifiDetailsResponse=blackListDevices
                    }
                    // Exactly one of three outcomes happens: True returns success, False returns
                    // fromResponse, and any other value throws into the catch.
                    when(wifiDetailsResponse.status)
                    {
                        BooleanStatus.True.value->{
                            return ResultFactory.success(blockUnblockDevices)
                        }
                        BooleanStatus.False.value ->{
                            return ResultFactory.fromResponse(blockUnblockDevices)
                        }
                        else-> throw IllegalArgumentException("No Enum specified for this string")
                    }
                }else
                {
                    // An HTTP failure reaches the same factory method as a False status above.
                    return ResultFactory.fromResponse(blockUnblockDevices)
                }
            }catch (ex:Exception)
            {
                return ResultFactory.error(ex)
            }
        }
    }

    /**
     * Fetches connected devices with a CustomerIdRequest, the same request type
     * getBlackListDevices takes.
     */
    override suspend fun getConnectDevices(request: CustomerIdRequest): ApiResult<ConnectedDeviceResponse> {
        if (!NetworkChecker.isConnected(context)) {
            return ResultFactory.noInternet(context)
        } else {
            lateinit var wifiDetailsResponse: ConnectedDeviceResponse
            try {
                // The response is kept whole so that success and fromResponse can both receive it.
                val connectedDevices=api.getConnectedDevices(request)
                if(connectedDevices.isSuccessful)
                {
                    val wifiDetails=connectedDevices.body()
                    if(wifiDetails!=null) {
                        // An unrecognised status throws while this log text is built, before the
                        // assignment.
                        AppLog.logDebug("${this.tag()} @@status ${wifiDetails.status} ${ when(wifiDetails.status){
                            BooleanStatus.True.value->
                                true
                            BooleanStatus.False.value-> false
                            else-> throw IllegalArgumentException("No Enum specified for this string")
                        }}")
                        wifiDetailsResponse=wifiDetails
                    }
                    // Trace: isSuccessful true and a null body means wifiDetailsResponse was never
                    // assigned, so reading its status throws and the result is
                    // ResultFactory.error.
                    when(wifiDetailsResponse.status)
                    {
                        BooleanStatus.True.value->{
                            return ResultFactory.success(connectedDevices)
                        }
                        BooleanStatus.False.value ->{
                            return ResultFactory.fromResponse(connectedDevices)
                        }
                        else-> throw IllegalArgumentException("No Enum specified for this string")
                    }
                }else
                {
                    return ResultFactory.fromResponse(connectedDevices)
                }
            }catch (ex:Exception)
            {
                // Catching here means this method returns an ApiResult for every failure inside
                // the try instead of throwing.
                return ResultFactory.error(ex)
            }
        }
    }

    /**
     * Sends a WifiChangeRequest through api.changeWifiSettings and returns the projected
     * ApiResult<out ApiResponse>, like the other commands that change state.
     */
    override suspend fun changeWifiSettings(request: WifiChangeRequest): ApiResult<out ApiResponse> {
        if (!NetworkChecker.isConnected(context)) {
            return ResultFactory.noInternet(context)
        } else {
            lateinit var wifiDetailsResponse: ApiResponse
            try {
                val changeWifiSettings=api.changeWifiSettings(request)
                if(changeWifiSettings.isSuccessful)
                {
                    val responseBody=changeWifiSettings.body()
                    // Logging and assignment happen only for a non-null body, so the when below
                    // depends on this branch having run.
                    if(responseBody!=null) {
                        AppLog.logDebug("${this.tag()} @@status ${responseBody.status} ${ when(responseBody.status){
                            BooleanStatus.True.value->
                                true
                            BooleanStatus.False.value-> false
                            else-> throw IllegalArgumentException("No Enum specified for this string")
                        }}")
                        wifiDetailsResponse=responseBody
                    }
                    // The status decides the result even though the HTTP call already succeeded.
                    when(wifiDetailsResponse.status)
                    {
                        BooleanStatus.True.value->{
                            return ResultFactory.success(changeWifiSettings)
                        }
                        BooleanStatus.False.value ->{
                            return ResultFactory.fromResponse(changeWifiSettings)
                        }
                        else-> throw IllegalArgumentException("No Enum specified for this string")
                    }
                }else
                {
                    // Taken for any response whose isSuccessful flag is false.
                    return ResultFactory.fromResponse(changeWifiSettings)
                }
            }catch (ex:Exception)
            {
                return ResultFactory.error(ex)
            }
        }
    }

    /**
     * Returns ApiResult<WifiDetailsResponse>, so the local below keeps that exact type instead of
     * ApiResponse.
     */
    override  suspend fun getWifiDetails(request: InternetServiceRequest): ApiResult<WifiDetailsResponse> {
        if (!NetworkChecker.isConnected(context)) {
            return ResultFactory.noInternet(context)
        } else {
            lateinit var wifiDetailsResponse: WifiDetailsResponse
            try {
                val wifiDetails=api.getWifiDetails(request)
                if(wifiDetails.isSuccessful)
                {
                    // body() may be null even when isSuccessful is true, so it is checked before
                    // use.
                    val responseBody=wifiDetails.body()
                    if(responseBody!=null) {
                        AppLog.logDebug("${this.tag()} @@status ${responseBody.status} ${ when(responseBody.status){
                            BooleanStatus.True.value->
                                true
                            BooleanStatus.False.value-> false
                            else-> throw IllegalArgumentException("No Enum specified for this string")
                        }}")
                        wifiDetailsResponse=responseBody
                    }
                    // Trace: a status matching BooleanStatus.True.value returns
                    // success(wifiDetails), a status matching BooleanStatus.False.value returns
                    // fromResponse(wifiDetails), and any other value throws.
                    when(wifiDetailsResponse.status)
                    {
                        BooleanStatus.True.value->{
                            return ResultFactory.success(wifiDetails)
                        }
                        BooleanStatus.False.value ->{
                            return ResultFactory.fromResponse(wifiDetails)
                        }
                        else-> throw IllegalArgumentException("No Enum specified for this string")
                    }
                }else
                {
                    return ResultFactory.fromResponse(wifiDetails)
                }
            }catch (ex:Exception)
            {
                // Any exception raised during the call or the status checks becomes
                // ResultFactory.error.
                return ResultFactory.error(ex)
            }
        }
    }


    /**
     * Sends a RestartRouterRequest through api.restartRouter. The body's status alone decides
     * whether the outcome counts as success.
     */
    override  suspend fun restartRouter(request: RestartRouterRequest): ApiResult<out ApiResponse> {
        if (!NetworkChecker.isConnected(context)) {
            return ResultFactory.noInternet(context)
        } else {
            lateinit var wifiDetailsResponse: ApiResponse
            try {
                val restartRouter=api.restartRouter(request)
                if(restartRouter.isSuccessful)
                {
                    val responseBody=restartRouter.body()
                    // Only a non-null body is logged and stored.
                    if(responseBody!=null) {
                        AppLog.logDebug("${this.tag()} @@status ${responseBody.status} ${ when(responseBody.status){
                            BooleanStatus.True.value->
                                true
                            BooleanStatus.False.value-> false
                            else-> throw IllegalArgumentException("No Enum specified for this string")
                        }}")
                        wifiDetailsResponse=responseBody
                    }
                    // A False status is not treated as an exception; it returns through
                    // fromResponse.
                    when(wifiDetailsResponse.status)
                    {
                        BooleanStatus.True.value->{
                            return ResultFactory.success(restartRouter)
                        }
                        BooleanStatus.False.value ->{
                            return ResultFactory.fromResponse(restartRouter)
                        }
                        else-> throw IllegalArgumentException("No Enum specified for this string")
                    }
                }else
                {
                    // An unsuccessful response returns without its body being read.
                    return ResultFactory.fromResponse(restartRouter)
                }
            }catch (ex:Exception)
            {
                // The last fallback, so restartRouter returns an ApiResult for every failure
                // inside the try instead of throwing.
                return ResultFactory.error(ex)
            }
        }
    }


}

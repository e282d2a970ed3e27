/*
 * Wraps the customer API calls for changing volume and speed, loading the dashboard, disabling an
 * alert message and enabling an account, and turns each call into an ApiResult. Every method takes
 * the same path: it checks connectivity through NetworkChecker, calls the API, and treats the call
 * as a success only when the HTTP response is successful and the body's status string maps to
 * true. An unreachable network yields noNetwork, an unsuccessful response or a false status yields
 * failure, and any thrown exception yields exception. Only the dashboard call has a side effect:
 * it replaces the rows held by DashboardDao with the fetched body.
 */
package o3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.content.Context
import app.database.dao.DashboardDao
import app.ui.AppLog
import app.ui.NetworkChecker
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.request.ChangeSpeedRequest
import com.app.vianet.data.request.ChangeVolumeRequest
import com.app.vianet.data.request.DashBoardRequest
import com.app.vianet.data.request.DisableAlertMessageRequest
import com.app.vianet.data.request.EnableAccountRequest
import com.app.vianet.data.response.DashboardResponse
import app.common.BooleanStatus
import app.common.ApiResult
import app.result.ResultFactory
import app.util.LogTags
import app.ui2.ApiResponse

class DashboardRepoImpl(private val api: VianetCustomerApi, private val dashboardDao: DashboardDao, private val context: Context) :
    DashboardRepo
{

    // Maps a status string to its BooleanStatus meaning; any other value is rejected.
    private fun String.toStatusBoolean(): Boolean = when (this) {
        // Because any other string throws, an unexpected status from the server reaches the
        // callers' catch blocks, so they return exception rather than failure.
        BooleanStatus.True.value -> true
        BooleanStatus.False.value -> false
        else -> throw IllegalArgumentException("No Enum specified for this string")
    }

    // For example, a 2xx response whose status equals BooleanStatus.True.value returns success. A
    // 2xx response with BooleanStatus.False.value, or any non-2xx code, returns failure wrapping
    // the same Response.
    override suspend fun changeVolumeRequest(request: ChangeVolumeRequest): ApiResult<ApiResponse> {
        // Connectivity is checked before any request, so no API call is attempted while offline.
        if(NetworkChecker.isNetworkAvailable(context) ){
            // This is assigned only inside the body's let block. When the body is null it stays
            // uninitialised, so the status read below throws and the inner catch returns
            // exception.
            lateinit var changeSpeedResponse: ApiResponse
            try {
                // Exceptions from the call itself, such as I/O errors, fall to the outer catch.
                // Both catches produce the same exception result.
                val response = api.changeVolume(request)
                try {
                    if(response.isSuccessful)
                    {
                        response.body()?.let {
                            // The log line already converts the status, so an unrecognised status
                            // throws here, before the value is assigned.
                            AppLog.logDebug("${LogTags.tagOf(this)} @@status ${it.status} ${it.status.toStatusBoolean()}")
                            changeSpeedResponse = it
                        }
                        if(changeSpeedResponse.status.toStatusBoolean())
                        {
                            return ResultFactory.success(response)
                        }
                    }
                    // Reached both for non-2xx responses and for a 2xx body whose status is false.
                    return ResultFactory.failure(response)
                }catch (e: Exception){
                    return ResultFactory.exception(e)
                }
            }catch (e: Exception){
                return ResultFactory.exception(e)
            }
        }
        return ResultFactory.noNetwork(context)
    }

    // Follows the same flow and result mapping as changeVolumeRequest, against the speed-boost
    // endpoint.
    override suspend fun changeSpeedOption(request: ChangeSpeedRequest): ApiResult<ApiResponse> {
        if(NetworkChecker.isNetworkAvailable(context) ){
            lateinit var changeSpeedResponse: ApiResponse
            try {
                val response = api.changeSpeedBoost(request)
                try {
                    if(response.isSuccessful)
                    {
                        response.body()?.let {
                            AppLog.logDebug("${LogTags.tagOf(this)} @@status ${it.status} ${it.status.toStatusBoolean()}")
                            changeSpeedResponse = it
                        }
                        if(changeSpeedResponse.status.toStatusBoolean())
                        {
                            return ResultFactory.success(response)
                        }
                    }
                    return ResultFactory.failure(response)
                }catch (e: Exception){
                    return ResultFactory.exception(e)
                }
            }catch (e: Exception){
                return ResultFactory.exception(e)
            }
        }
        return ResultFactory.noNetwork(context)
    }

    // Follows the flow of the other calls, but status is nullable here. The body is cached locally
    // before the status check, so a body whose status is false is still stored.
    override suspend fun getDashBoardData(request: DashBoardRequest): ApiResult<DashboardResponse> {
        if(NetworkChecker.isNetworkAvailable(context) ){
            lateinit var dashboardResponse: DashboardResponse
            try {
                val response = api.getDashBoardDetails(request)
                try {
                    if(response.isSuccessful)
                    {
                        response.body()?.let {
                            // A null status makes the !! throw inside the let, before anything is
                            // cached, and the inner catch returns exception.
                            AppLog.logDebug("${LogTags.tagOf(this)} @@status ${it.status} ${it.status!!.toStatusBoolean()}")
                            dashboardResponse = it
                            try {
                                // Clearing before inserting leaves only the latest dashboard in
                                // the table. Both steps run on the IO dispatcher, which keeps
                                // database work off the caller's thread.
                                withContext(Dispatchers.IO) { dashboardDao.clear()
                                dashboardDao.insert(it) }
                            } catch (e: Exception) {
                                // Cache errors are printed and swallowed, so they never change the
                                // result returned to the caller.
                                e.printStackTrace()
                            }
                        }
                        // The status check comes after the cache write, so the stored dashboard
                        // does not depend on whether the server reported success.
                        if(dashboardResponse.status!!.toStatusBoolean())
                        {
                            return ResultFactory.success(response)
                        }
                    }
                    return ResultFactory.failure(response)
                }catch (e: Exception){
                    return ResultFactory.exception(e)
                }
            }catch (e: Exception){
                return ResultFactory.exception(e)
            }
        }
        return ResultFactory.noNetwork(context)
    }

    // Follows the same flow and result mapping as changeVolumeRequest, against the
    // disableAlterMessage endpoint.
    override suspend fun disableMessage(request: DisableAlertMessageRequest): ApiResult<ApiResponse> {
        if(NetworkChecker.isNetworkAvailable(context) ){
            lateinit var enableAccountResponse: ApiResponse
            try {
                val response = api.disableAlterMessage(request)
                try {
                    if(response.isSuccessful)
                    {
                        response.body()?.let {
                            AppLog.logDebug("${LogTags.tagOf(this)} @@status ${it.status} ${it.status.toStatusBoolean()}")
                            enableAccountResponse = it
                        }
                        if(enableAccountResponse.status.toStatusBoolean())
                        {
                            return ResultFactory.success(response)
                        }
                    }
                    return ResultFactory.failure(response)
                }catch (e: Exception){
                    return ResultFactory.exception(e)
                }
            }catch (e: Exception){
                return ResultFactory.exception(e)
            }
        }
        return ResultFactory.noNetwork(context)
    }

    // Follows the same flow and result mapping as changeVolumeRequest, against the enableAccount
    // endpoint.
    override suspend fun enableAccount(request: EnableAccountRequest): ApiResult<ApiResponse> {
        if(NetworkChecker.isNetworkAvailable(context) ){
            lateinit var enableAccountResponse: ApiResponse
            try {
                val response = api.enableAccount(request)
                try {
                    if(response.isSuccessful)
                    {
                        response.body()?.let {
                            AppLog.logDebug("${LogTags.tagOf(this)} @@status ${it.status} ${it.status.toStatusBoolean()}")
                            enableAccountResponse = it
                        }
                        // A body whose status is false falls through to the failure result below,
                        // carrying the original Response so the caller can inspect it.
                        if(enableAccountResponse.status.toStatusBoolean())
                        {
                            return ResultFactory.success(response)
                        }
                    }
                    return ResultFactory.failure(response)
                }catch (e: Exception){
                    return ResultFactory.exception(e)
                }
            }catch (e: Exception){
                return ResultFactory.exception(e)
            }
        }
        // Returned without touching the API or the DAO, so offline calls leave the local data
        // unchanged.
        return ResultFactory.noNetwork(context)
    }


}

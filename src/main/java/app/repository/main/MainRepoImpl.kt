/*
 * Requests refreshed login data and user info from the remote API and turns each reply into an
 * ApiResult. Both calls check connectivity first and return a no-network result when offline.
 * Otherwise a thrown exception becomes an error result, a non-successful HTTP reply becomes a
 * failure, and the reply's status field picks success or failure. On the refresh path, a True
 * status also replaces the user stored through the DAO.
 */
package app.repository.main

import android.content.Context
import app.database.dao.LoginDao
import app.common.BooleanStatus
import app.common.ApiResult
import app.result.ResultFactory
import app.ui.AppLog
import app.ui.NetworkChecker
import app.util.LogTags
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.request.LoginOtpDataRequest
import com.app.vianet.data.request.UserInfoRequest
import com.app.vianet.data.response.LoginDataResponse
import com.app.vianet.data.response.UserInfoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class MainRepoImpl(
    private val api: VianetCustomerApi,
    private val context: Context,
    val userDao : LoginDao
    ) : MainRepo
{
    override suspend fun getRefreshData(request:LoginOtpDataRequest) : ApiResult<LoginDataResponse>
    {
        if ( NetworkChecker.isOnline(context) ) {

            // A null body skips the let block below and leaves this unset, so reading it in the
            // when throws and the outer catch returns an error result.
            lateinit var loginDataResponse : LoginDataResponse
            val response : Response<LoginDataResponse>
            // The call has its own try so that request exceptions return an error before a
            // response exists to inspect.
            try {
                response = api.getRefreshData(request)
            } catch (e: Exception) {
                return ResultFactory.error(e)
            }

            try
            {
                val res = response.body()

                // GUARD CONDITION
                //---------------------------------------------------------------------------------
                if ( !response.isSuccessful ) return ResultFactory.failure(response)

                // BUSINESS LOGIC
                //---------------------------------------------------------------------------------
                res?.let {
                    loginDataResponse = res
                    // Clearing first leaves only the latest user stored. Only a response whose
                    // status is True replaces the stored user.
                    if (loginDataResponse.status == BooleanStatus.True.value)
                    // Clearing and inserting run on the IO dispatcher so that database work stays
                    // off the caller's thread.
                    withContext(Dispatchers.IO) { userDao.clear()
                    userDao.insert(loginDataResponse.user) }
                }

                // The status string maps to success for True and to failure for False; any other
                // value throws, and the catch turns that into an error result.
                return when(loginDataResponse.status)
                {
                    BooleanStatus.True.value -> ResultFactory.success(response)
                    BooleanStatus.False.value -> ResultFactory.failure(response)
                    else -> throw IllegalArgumentException("No Enum specified for this string")
                }
            }
            catch (e : Exception)
            {
                return ResultFactory.error(e)
            }
        }
        else return ResultFactory.noNetwork(context)
    }

    override suspend fun getUserInfo(request:UserInfoRequest) : ApiResult<UserInfoResponse>
    {
        if ( NetworkChecker.isOnline(context) ) {

            // As with the refresh path, a null body leaves this unset and the later read ends in
            // an error result.
            lateinit var userInfoResponse : UserInfoResponse
            val response : Response<UserInfoResponse>
            try {
                response = api.getUserInfo(request)
            } catch (e: Exception) {
                return ResultFactory.error(e)
            }

            try
            {
                val res = response.body()

                // GUARD CONDITION
                //---------------------------------------------------------------------------------
                if ( !response.isSuccessful ) return ResultFactory.failure(response)

                // BUSINESS LOGIC
                //---------------------------------------------------------------------------------
                res?.let {
                    // The when inside the log message throws on an unknown status before the
                    // assignment below, so such a reply becomes an error result through the catch.
                    AppLog.logDebug("${LogTags.tag(this)} @@status ${res.status} ${
                        when(res.status) {
                            BooleanStatus.True.value -> true
                            BooleanStatus.False.value -> false
                            else -> throw IllegalArgumentException("No Enum specified for this string")
                        }}")
                    userInfoResponse = res
                }

                // Unlike the refresh path, a successful user-info reply stores nothing locally;
                // only its status picks the result.
                return when(userInfoResponse.status)
                {
                    BooleanStatus.True.value -> ResultFactory.success(response)
                    BooleanStatus.False.value -> ResultFactory.failure(response)
                    else -> throw IllegalArgumentException("No Enum specified for this string")
                }
            }
            catch (e : Exception)
            {
                return ResultFactory.error(e)
            }
        }
        else return ResultFactory.noNetwork(context)
    }
}

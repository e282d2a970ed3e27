/*
 * Checks the network first, then sends the request and maps the retrofit reply through
 * ResultFactory. Offline, server errors and thrown exceptions all come back as an ApiResult Error.
 * Coroutine cancellation is the one exception, since ResultFactory.error rethrows it.
 */
package app.repository.notification

import android.content.Context
import app.common.ApiResult
import app.result.ResultFactory
import app.ui.NetworkChecker
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.request.NotificationRequest
import com.app.vianet.data.response.NotificationResponse

/**
 * Loads the user's notifications (notification/getAll). Offline, no request is sent.
 */
class NotificationRepoImpl(private val api: VianetCustomerApi, private val context: Context) : NotificationRepository {

    override suspend fun showNotification(request: NotificationRequest): ApiResult<NotificationResponse> {
        if (!NetworkChecker.isNetworkAvailable(context)) {
            // Returns an Error with statusCode -1 and the no-connection message, without calling
            // the API.
            return ResultFactory.noNetwork(context)
        }
        return try {
            // A 2xx reply counts as Success only if its body's status matches BooleanStatus.True;
            // otherwise the server's message becomes the Error.
            ResultFactory.fromResponse(api.showNotification(request))
        } catch (e: Exception) {
            // The Error carries statusCode -1 and the exception's message.
            ResultFactory.error(e)
        }
    }
}

/*
 * Declares one suspending call that fetches notifications for a NotificationRequest, returning an
 * ApiResult of NotificationResponse.
 */
package app.repository.notification

import app.common.ApiResult
import com.app.vianet.data.request.NotificationRequest
import com.app.vianet.data.response.NotificationResponse

interface NotificationRepository {
    suspend fun showNotification(request: NotificationRequest): ApiResult<NotificationResponse>
}

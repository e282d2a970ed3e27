/*
 * Declares suspending calls to report a bug and to send feedback, each returning an ApiResult.
 */
package app.repository.feedback

import app.common.ApiResult
import app.ui2.ApiResponse
import com.app.vianet.data.request.ReportBugRequest
import com.app.vianet.data.request.SendFeedBackRequest
import com.app.vianet.data.response.NotificationResponse

interface FeedbackRepository {
    suspend fun reportBug(reportBug: ReportBugRequest): ApiResult<ApiResponse>

    /**
     * The success type here is NotificationResponse, not the ApiResponse used by reportBug.
     */
    suspend fun sendFeedBack(sendFeedbackRequest: SendFeedBackRequest): ApiResult<NotificationResponse>
}

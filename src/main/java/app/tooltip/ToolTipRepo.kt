package app.tooltip

import app.common.ApiResult
import com.app.vianet.data.response.ToolTipResponse

/**
 * Declares one suspending fetch of tooltip data that takes no request argument.
 */
interface ToolTipRepo {
    suspend fun getToolTipData(): ApiResult<ToolTipResponse>
}

/*
 * Loads tooltip content on each call of getToolTipData and exposes it through LiveData. A
 * successful repository result stores the ToolTipResponse and sets the error event to null. An
 * error result is logged at debug level and sent to errorLiveData.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ApiResult
import app.common.SingleLiveEvent
import app.tooltip.ToolTipRepo
import app.ui.AppLog
import app.util.LogTags
import com.app.vianet.data.response.ErrorDataResponse
import com.app.vianet.data.response.ToolTipResponse
import kotlinx.coroutines.launch

class ToolTipViewModel(private val toolTipRepository: ToolTipRepo) : ViewModel() {
    private val errorEvent = SingleLiveEvent<ErrorDataResponse>()
    private val toolTipData = MutableLiveData<ToolTipResponse>()

    val errorLiveData: SingleLiveEvent<ErrorDataResponse>
        get() = errorEvent

    val toolTipLiveData: MutableLiveData<ToolTipResponse>
        get() = toolTipData

    /**
     * Takes no input; repeated calls fetch again and replace the held response.
     */
    fun getToolTipData() {
        viewModelScope.launch {
            when (val result = toolTipRepository.getToolTipData()) {
                is ApiResult.Success -> {
                    toolTipData.value = result.data
                    errorEvent.value = null
                }

                is ApiResult.Error -> {
                    AppLog.logDebug(LogTags.tag(this) + "Error Message: " + result.exception.message)
                    errorEvent.value = result.exception
                }
            }
        }
    }
}

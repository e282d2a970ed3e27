/*
 * Turns Wi-Fi and router repository calls into LiveData updates for a screen. Every public method
 * launches a coroutine in viewModelScope, awaits one repository call and checks its ApiResult. On
 * Success it writes the payload to one result field and sets errorData to null; on Error it logs
 * the message and writes the error to errorData. Several methods share a result field, so an
 * observer sees the latest completion among them and cannot tell which call produced it. A result
 * that is neither Success nor Error writes nothing.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ApiResult
import app.common.SingleLiveEvent
import app.ui.AppLog
import app.ui2.ApiResponse
import app.util.LogTags
import app.wifi.WifiDetailsRepository
import com.app.vianet.data.request.BlockUnblockRequest
import com.app.vianet.data.request.CustomerIdRequest
import com.app.vianet.data.request.InternetServiceRequest
import com.app.vianet.data.request.OpticalPowerLossRequest
import com.app.vianet.data.request.PasswordPPOERequest
import com.app.vianet.data.request.RestartRouterRequest
import com.app.vianet.data.request.WifiChangeRequest
import com.app.vianet.data.response.ConnectedDeviceResponse
import com.app.vianet.data.response.ErrorDataResponse
import com.app.vianet.data.response.WifiDetailsResponse
import kotlinx.coroutines.launch

/**
 * The class holds no state besides the LiveData fields below.
 */
class WifiDetailsViewModel(private val wifiRepository: WifiDetailsRepository) : ViewModel() {


    /**
     * Written only by getWifiDetails.
     */
    val wifiDetailsResult = MutableLiveData<WifiDetailsResponse>()

    /**
     * Shared by changePasswordPPOE, changeWifiSettings and restartRouter; if two of these run at
     * once, the response that arrives last leaves its value here.
     */
    val settingsResult = MutableLiveData<ApiResponse>()
    /**
     * Shared by getBlackListDevices and getConnectedDevices, so their responses overwrite each
     * other.
     */
    val connectedDevicesResult = MutableLiveData<ConnectedDeviceResponse>()
    val channelResult = MutableLiveData<ApiResponse>()
    /**
     * Receives results from both blockUnblockDevices and changeWifiSwitchSettings.
     */
    val blockUnblockResult = MutableLiveData<ApiResponse>()
    /**
     * Written only by reportOpticalPowerLoss.
     */
    val ticketResult = MutableLiveData<ApiResponse>()

    /**
     * Common error channel for all methods; any successful call resets it to null, so observers
     * must accept null, and a later success clears an earlier error.
     */
    val errorData = SingleLiveEvent<ErrorDataResponse>()


    /**
     * Writing to value is allowed here because viewModelScope launches on the main dispatcher, and
     * the coroutine resumes there after the suspending repository call.
     */
    fun reportOpticalPowerLoss(powerLossRequest: OpticalPowerLossRequest) {
        viewModelScope.launch {
            val result = wifiRepository.addTicketOpticalPower(powerLossRequest)
            if (result is ApiResult.Success) {
                ticketResult.value = result.data
                // Clearing the error after a success lets a screen hide an error left by an
                // earlier failed call.
                errorData.value = null
            } else if (result is ApiResult.Error) {
                val error = result.error
                // Logs the tag from LogTags followed by the error message; the error object itself
                // goes to errorData on the next line.
                AppLog.logDebug(LogTags.tag(this) + "Error Message: " + error.message)
                errorData.value = error
            }
        }
    }


    fun blockUnblockDevices(customerIdRequest: BlockUnblockRequest) {
        viewModelScope.launch {
            val result = wifiRepository.blockUnblockDevices(customerIdRequest)
            if (result is ApiResult.Success) {
                blockUnblockResult.value = result.data
                errorData.value = null
            } else if (result is ApiResult.Error) {
                val error = result.error
                AppLog.logDebug(LogTags.tag(this) + "Error Message: " + error.message)
                errorData.value = error
            }
        }
    }

    fun changePasswordPPOE(passwordPPOERequest: PasswordPPOERequest) {
        viewModelScope.launch {
            val result = wifiRepository.changePPOESettings(passwordPPOERequest)
            if (result is ApiResult.Success) {
                settingsResult.value = result.data
                errorData.value = null
            } else if (result is ApiResult.Error) {
                val error = result.error
                AppLog.logDebug(LogTags.tag(this) + "Error Message: " + error.message)
                errorData.value = error
            }
        }
    }

    /**
     * Calls the same repository method as changeWifiSettings and changeWifiSwitchSettings; only
     * the field that gets the success payload differs, here channelResult.
     */
    fun changeWifiChannel(wifiChangeRequest: WifiChangeRequest) {
        viewModelScope.launch {
            val result = wifiRepository.changeWifiSettings(wifiChangeRequest)
            if (result is ApiResult.Success) {
                channelResult.value = result.data
                errorData.value = null
            } else if (result is ApiResult.Error) {
                val error = result.error
                AppLog.logDebug(LogTags.tag(this) + "Error Message: " + error.message)
                errorData.value = error
            }
        }
    }

    /**
     * Same request type and repository call as changeWifiChannel, but success goes to
     * settingsResult, which the PPPoE and restart calls also use.
     */
    fun changeWifiSettings(wifiChangeRequest: WifiChangeRequest) {
        viewModelScope.launch {
            val result = wifiRepository.changeWifiSettings(wifiChangeRequest)
            if (result is ApiResult.Success) {
                settingsResult.value = result.data
                errorData.value = null
            } else if (result is ApiResult.Error) {
                val error = result.error
                AppLog.logDebug(LogTags.tag(this) + "Error Message: " + error.message)
                errorData.value = error
            }
        }
    }

    /**
     * Success lands in blockUnblockResult, so an observer of that field cannot tell a switch
     * change from a block or unblock.
     */
    fun changeWifiSwitchSettings(wifiChangeRequest: WifiChangeRequest) {
        viewModelScope.launch {
            val result = wifiRepository.changeWifiSettings(wifiChangeRequest)
            if (result is ApiResult.Success) {
                blockUnblockResult.value = result.data
                errorData.value = null
            } else if (result is ApiResult.Error) {
                val error = result.error
                AppLog.logDebug(LogTags.tag(this) + "Error Message: " + error.message)
                errorData.value = error
            }
        }
    }


    /**
     * The blacklist payload is a ConnectedDeviceResponse and goes into connectedDevicesResult, the
     * same field that getConnectedDevices fills.
     */
    fun getBlackListDevices(customerIdRequest: CustomerIdRequest) {
        viewModelScope.launch {
            val result = wifiRepository.getBlackListDevices(customerIdRequest)
            if (result is ApiResult.Success) {
                connectedDevicesResult.value = result.data
                errorData.value = null
            } else if (result is ApiResult.Error) {
                val error = result.error
                AppLog.logDebug(LogTags.tag(this) + "Error Message: " + error.message)
                errorData.value = error
            }
        }
    }

    /**
     * Example: if getBlackListDevices and then getConnectedDevices are called, and the blacklist
     * response arrives second, connectedDevicesResult ends up holding the blacklist.
     */
    fun getConnectedDevices(customerIdRequest: CustomerIdRequest) {
        viewModelScope.launch {
            val result = wifiRepository.getConnectDevices(customerIdRequest)
            if (result is ApiResult.Success) {
                connectedDevicesResult.value = result.data
                errorData.value = null
            } else if (result is ApiResult.Error) {
                val error = result.error
                AppLog.logDebug(LogTags.tag(this) + "Error Message: " + error.message)
                errorData.value = error
            }
        }
    }


    /**
     * Takes an InternetServiceRequest; its payload is the only WifiDetailsResponse this class
     * publishes.
     */
    fun getWifiDetails(wifiDetailsRequest: InternetServiceRequest) {
        viewModelScope.launch {
            val result = wifiRepository.getWifiDetails(wifiDetailsRequest)
            if (result is ApiResult.Success) {
                wifiDetailsResult.value = result.data
                errorData.value = null
            } else if (result is ApiResult.Error) {
                val error = result.error
                AppLog.logDebug(LogTags.tag(this) + "Error Message: " + error.message)
                errorData.value = error
            }
        }
    }

    /**
     * Success reuses settingsResult; failure goes to errorData, as in every other method.
     */
    fun restartRouter(restartRouterRequest: RestartRouterRequest) {
        viewModelScope.launch {
            val result = wifiRepository.restartRouter(restartRouterRequest)
            if (result is ApiResult.Success) {
                settingsResult.value = result.data
                errorData.value = null
            } else if (result is ApiResult.Error) {
                val error = result.error
                AppLog.logDebug(LogTags.tag(this) + "Error Message: " + error.message)
                errorData.value = error
            }
        }
    }
}

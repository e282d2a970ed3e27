/*
 * Lets the UI upload, view and delete KYC documents by running each KycRepo call in a
 * viewModelScope coroutine and mapping the ApiResult into LiveData. On success the payload goes to
 * that action's own field and null is written to errorEvent. On error the message is logged and
 * the error is published to errorEvent, which all three methods share. Upload and delete outcomes
 * go to separate fields, while the fetched document is held in kycDocumentResponse.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ApiResult
import app.common.SingleLiveEvent
import app.kyc.KycRepo
import app.ui.AppLog
import app.ui2.ApiResponse
import app.util.TAG
import com.app.vianet.data.request.CuIdRequest
import com.app.vianet.data.request.KYCUploadRequest
import com.app.vianet.data.response.ErrorDataResponse
import com.app.vianet.data.response.ViewKYCResponse
import kotlinx.coroutines.launch

class KycViewModel(
    private val kycRepository: KycRepo
) : ViewModel() {

    /**
     * Every method writes to this field, so the last call to finish decides whether it holds an
     * error or null.
     */
    val errorEvent = SingleLiveEvent<ErrorDataResponse>()

    val uploadResult = MutableLiveData<ApiResponse>()

    val deleteResult = MutableLiveData<ApiResponse>()

    val kycDocumentResponse = MutableLiveData<ViewKYCResponse>()

    /**
     * Each call starts a new coroutine without cancelling earlier ones, so two uploads in flight
     * both publish to uploadResult in the order their responses arrive.
     */
    fun uploadKycImage(kycUploadRequest: KYCUploadRequest) {
        viewModelScope.launch {
            when (val result = kycRepository.uploadImage(kycUploadRequest)) {
                is ApiResult.Success -> {
                    uploadResult.value = result.data
                    errorEvent.value = null
                }
                is ApiResult.Error -> {
                    AppLog.logDebug(TAG + "Error Message: " + result.error.message)
                    errorEvent.value = result.error
                }
            }
        }
    }
    fun loadKycDocument(viewKycRequest: CuIdRequest) {
        viewModelScope.launch {
            when (val result = kycRepository.viewKycDocument(viewKycRequest)) {
                is ApiResult.Success -> {
                    kycDocumentResponse.value = result.data
                    errorEvent.value = null
                }
                is ApiResult.Error -> {
                    AppLog.logDebug(TAG + "Error Message: " + result.error.message)
                    errorEvent.value = result.error
                }
            }
        }
    }

    /**
     * Takes the same request type as loadKycDocument but only publishes to deleteResult, so
     * kycDocumentResponse keeps the old document until it is fetched again.
     */
    fun deleteKycDocument(viewKycRequest: CuIdRequest) {
        viewModelScope.launch {
            when (val result = kycRepository.deleteKYCDocument(viewKycRequest)) {
                is ApiResult.Success -> {
                    deleteResult.value = result.data
                    errorEvent.value = null
                }
                is ApiResult.Error -> {
                    AppLog.logDebug(TAG + "Error Message: " + result.error.message)
                    errorEvent.value = result.error
                }
            }
        }
    }

}

/*
 * Drives the new-customer registration screens by turning each request into a repository call and
 * publishing the outcome through observable holders. Each public method follows the same path: it
 * raises loading at once, launches a coroutine in viewModelScope that awaits the repository,
 * lowers loading, then on ApiResult.Success writes the payload into that method's own result
 * holder and clears error, or on ApiResult.Error logs the message and publishes the error. The
 * error holder is shared by all five operations, so an observer of error sees the outcome of
 * whichever call finished last.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ApiResult
import app.common.SingleLiveEvent
import u3.NewRegistrationRepo
import app.ui.logDebug
import app.util.logTags
import com.app.vianet.data.request.GetPackageListRequest
import com.app.vianet.data.request.NewRegistrationRequest
import com.app.vianet.data.request.PackageSelectedRequest
import com.app.vianet.data.request.PayLaterNewRegisterRequest
import com.app.vianet.data.request.PayNowNewRegisterRequest
import com.app.vianet.data.response.CustomerCreatedResponse
import com.app.vianet.data.response.ErrorDataResponse
import com.app.vianet.data.response.NewUserPersonalInfoResponse
import com.app.vianet.data.response.PackListResponse
import com.app.vianet.data.response.PackageSelectedResponse
import com.app.vianet.data.response.RenewPaymentResponse
import kotlinx.coroutines.launch

/**
 * The repository is supplied from outside, so this class holds no network logic itself and only
 * maps its results onto the holders below.
 */
class NewRegistrationViewModel(private val repository: NewRegistrationRepo) : ViewModel() {

    /**
     * Set true synchronously before the coroutine starts, so the UI can show progress at once, and
     * set false once the repository call returns, on success and on failure alike.
     */
    val loading = SingleLiveEvent<Boolean>()
    /**
     * Nullable so that a success can clear it with null; observers should treat null as no error
     * rather than as a failure.
     */
    val error = SingleLiveEvent<ErrorDataResponse?>()
    val newUserPersonalInfo = MutableLiveData<NewUserPersonalInfoResponse>()
    val packList = MutableLiveData<PackListResponse>()
    val packageSelected = MutableLiveData<PackageSelectedResponse>()
    val customerCreated = MutableLiveData<CustomerCreatedResponse>()
    /**
     * Receives the pay-now registration result, because payNowNewRegister writes here rather than
     * into customerCreated.
     */
    val renewPayment = MutableLiveData<RenewPaymentResponse>()

    fun getPackageDetails(packageListRequest: GetPackageListRequest) {
        loading.value = true
        // viewModelScope cancels this coroutine when the view model is cleared, so a response
        // arriving after that is never written to the holders.
        viewModelScope.launch {
            val response = repository.getPackageList(packageListRequest)
            // Lowered before the branch so it is cleared on both the success and the error path.
            loading.value = false
            when (response) {
                is ApiResult.Success -> {
                    packList.value = response.data
                    // Clearing after publishing the data withdraws an error left by any earlier
                    // call on this view model once a later call succeeds.
                    error.value = null
                }
                is ApiResult.Error -> {
                    logDebug(logTags() + "Error Message: " + response.error.message)
                    error.value = response.error
                }
            }
        }
    }

    fun packageSelected(packageSelectedRequest: PackageSelectedRequest) {
        loading.value = true
        viewModelScope.launch {
            val response = repository.packageSelected(packageSelectedRequest)
            loading.value = false
            when (response) {
                is ApiResult.Success -> {
                    packageSelected.value = response.data
                    error.value = null
                }
                is ApiResult.Error -> {
                    logDebug(logTags() + "Error Message: " + response.error.message)
                    error.value = response.error
                }
            }
        }
    }

    fun payLaterNewRegister(payLaterNewRegisterRequest: PayLaterNewRegisterRequest) {
        loading.value = true
        viewModelScope.launch {
            val response = repository.payLaterNewCustomer(payLaterNewRegisterRequest)
            loading.value = false
            when (response) {
                is ApiResult.Success -> {
                    // Only the pay-later flow fills customerCreated.
                    customerCreated.value = response.data
                    error.value = null
                }
                is ApiResult.Error -> {
                    logDebug(logTags() + "Error Message: " + response.error.message)
                    error.value = response.error
                }
            }
        }
    }

    fun payNowNewRegister(payNowNewRegisterRequest: PayNowNewRegisterRequest) {
        loading.value = true
        viewModelScope.launch {
            val response = repository.payNowNewCustomer(payNowNewRegisterRequest)
            loading.value = false
            when (response) {
                is ApiResult.Success -> {
                    // The pay-now flow publishes to renewPayment, so screens waiting on
                    // customerCreated hear only from payLaterNewRegister.
                    renewPayment.value = response.data
                    error.value = null
                }
                is ApiResult.Error -> {
                    logDebug(logTags() + "Error Message: " + response.error.message)
                    error.value = response.error
                }
            }
        }
    }

    fun registerNewUser(newRegistrationRequest: NewRegistrationRequest) {
        loading.value = true
        viewModelScope.launch {
            val response = repository.registerNewUser(newRegistrationRequest)
            loading.value = false
            when (response) {
                is ApiResult.Success -> {
                    newUserPersonalInfo.value = response.data
                    error.value = null
                }
                is ApiResult.Error -> {
                    logDebug(logTags() + "Error Message: " + response.error.message)
                    error.value = response.error
                }
            }
        }
    }
}

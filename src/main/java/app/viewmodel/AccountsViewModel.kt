/*
 * Runs account operations through the repository, each in its own viewModelScope coroutine, and
 * publishes their outcomes through LiveData fields for the UI to observe. Each public method
 * awaits one repository call that yields an ApiResult. On Success it posts the data to that
 * operation's field and posts null to errorMessage. On Error it logs the message and posts the
 * error object instead. Calls are not serialised, so overlapping requests can finish in any order
 * and whichever posts last wins.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import j3.AccountsRepo
import app.ui.AppLog
import app.ui2.ApiResponse
import app.common.ApiResult
import app.util.LogTags
import app.common.SingleLiveEvent
import com.app.vianet.data.request.AddNewSwitchUserRequest
import com.app.vianet.data.request.DeleteAccountRequest
import com.app.vianet.data.request.EditAvatarRequest
import com.app.vianet.data.request.SwitchUserRequest
import com.app.vianet.data.request.UserAccountList
import com.app.vianet.data.response.ErrorDataResponse
import com.app.vianet.data.response.GetAvatarResponse
import com.app.vianet.data.response.LoginDataResponse
import com.app.vianet.data.response.UserAccountListResponse
import kotlinx.coroutines.launch

class AccountsViewModel(private val accountsRepository: AccountsRepo) : ViewModel() {
    /**
     * All six operations share this field, so a null value only means the most recently finished
     * operation succeeded, not which one.
     */
    val errorMessage = SingleLiveEvent<ErrorDataResponse>()

    val userAccountList = MutableLiveData<UserAccountListResponse>()
    val avatars = MutableLiveData<GetAvatarResponse>()
    /**
     * Both deleteUser and editUserAvatar post here, so an observer cannot tell the two results
     * apart from this field alone.
     */
    val editResult = MutableLiveData<ApiResponse>()
    val addUserResult = MutableLiveData<ApiResponse>()
    val switchUserResult = MutableLiveData<LoginDataResponse>()

    /**
     * On success, posts the repository's ApiResponse to addUserResult and then clears errorMessage
     * with null.
     */
    fun addNewSwitchUser(addNewSwitchUserRequest: AddNewSwitchUserRequest) {
        viewModelScope.launch {
            val response = accountsRepository.addNewSwitchUser(addNewSwitchUserRequest)
            when (response) {
                is ApiResult.Success -> {
                    // postValue hands the value to the main thread, so this method can run off it.
                    // If several values are posted before dispatch, observers receive only the
                    // last one.
                    addUserResult.postValue(response.data)
                    errorMessage.postValue(null)
                }


                is ApiResult.Error -> {
                    // Only the message text is logged. The full error object goes to errorMessage
                    // on the next line.
                    AppLog.logDebug(LogTags.tag(this) + "Error Message: " + response.error.message)
                    errorMessage.postValue(response.error)
                }
            }
        }
    }

    /**
     * The result lands in editResult, the same field that editUserAvatar uses.
     */
    fun deleteUser(deleteAccountRequest: DeleteAccountRequest) {
        viewModelScope.launch {
            val response = accountsRepository.deleteUser(deleteAccountRequest)
            when (response) {
                is ApiResult.Success -> {
                    editResult.postValue(response.data)
                    errorMessage.postValue(null)
                }


                is ApiResult.Error -> {
                    AppLog.logDebug(LogTags.tag(this) + "Error Message: " + response.error.message)
                    errorMessage.postValue(response.error)
                }
            }
        }
    }

    /**
     * Shares editResult with deleteUser. The success and failure handling match the other
     * operations.
     */
    fun editUserAvatar(editAvatarRequest: EditAvatarRequest) {
        viewModelScope.launch {
            val response = accountsRepository.editUserAvatar(editAvatarRequest)
            when (response) {
                is ApiResult.Success -> {
                    editResult.postValue(response.data)
                    errorMessage.postValue(null)
                }


                is ApiResult.Error -> {
                    AppLog.logDebug(LogTags.tag(this) + "Error Message: " + response.error.message)
                    errorMessage.postValue(response.error)
                }
            }
        }
    }

    /**
     * Takes no request and fetches the avatar data into avatars, following the same success and
     * error handling as the other methods.
     */
    fun loadAvatars() {
        viewModelScope.launch {
            val response = accountsRepository.getAvatars()
            when (response) {
                is ApiResult.Success -> {
                    avatars.postValue(response.data)
                    errorMessage.postValue(null)
                }


                is ApiResult.Error -> {
                    AppLog.logDebug(LogTags.tag(this) + "Error Message: " + response.error.message)
                    errorMessage.postValue(response.error)
                }
            }
        }
    }

    /**
     * A successful switch posts a LoginDataResponse rather than an ApiResponse, so its observer
     * gets login data.
     */
    fun switchUser(switchUserRequest: SwitchUserRequest) {
        viewModelScope.launch {
            val response = accountsRepository.switchUser(switchUserRequest)
            when (response) {
                is ApiResult.Success -> {
                    switchUserResult.postValue(response.data)
                    errorMessage.postValue(null)
                }


                is ApiResult.Error -> {
                    AppLog.logDebug(LogTags.tag(this) + "Error Message: " + response.error.message)
                    errorMessage.postValue(response.error)
                }
            }
        }
    }

    /**
     * The parameter has the same name as the userAccountList property.
     */
    fun loadUserAccounts(userAccountList: UserAccountList) {
        viewModelScope.launch {
            val response = accountsRepository.getUserAccounts(userAccountList)
            when (response) {
                is ApiResult.Success -> {
                    // The qualified this is needed because the bare name would resolve to the
                    // parameter, not the LiveData property.
                    this@AccountsViewModel.userAccountList.postValue(response.data)
                    errorMessage.postValue(null)
                }


                is ApiResult.Error -> {
                    AppLog.logDebug(LogTags.tag(this) + "Error Message: " + response.error.message)
                    errorMessage.postValue(response.error)
                }
            }
        }
    }
}

/*
 * Loads session and dashboard data from CommonRepository and the current user from LoginDao, and
 * publishes them to the UI as LiveData. Each method starts its own coroutine and writes to its own
 * holder, with no shared state between calls.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.dao.LoginDao
import app.repository.common.CommonRepository
import com.app.vianet.data.response.DashboardResponse
import com.app.vianet.data.response.LoginDataResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All methods run on viewModelScope.
 */
class CommonDatabaseViewModel(private val databaseRepository: CommonRepository, private val userDao: LoginDao) :
    ViewModel() {
    val isLoggedLiveData = MutableLiveData<Boolean>()
    val userLiveData = MutableLiveData<LoginDataResponse.User>()
    private val objectData = MutableLiveData<Any>()
    private val listData = MutableLiveData<List<Any>>()
    val dashboardLiveData = MutableLiveData<DashboardResponse>()

    fun clearData() {
        viewModelScope.launch {
            // This runs as fire-and-forget: no LiveData reports when clearing is done or whether
            // it failed.
            databaseRepository.clearData()
        }
    }

    fun getDashboardData() {
        viewModelScope.launch {
            val response = databaseRepository.getDashboard()
            // The repository result is published as returned, with no error branch, so an
            // exception would end the coroutine without any value being posted.
            dashboardLiveData.value = response
        }
    }

    fun getIsLogged() {
        viewModelScope.launch {
            val response = databaseRepository.isLogged()
            isLoggedLiveData.value = response
        }
    }

    fun fetchUser() {
        // Keeps only the first row. Nothing is posted when loadUsers returns an empty list.
        viewModelScope.launch {
            // The DAO call runs on Dispatchers.IO so a blocking query does not stall the main
            // thread. The LiveData is then set back on the main dispatcher of viewModelScope.
            val user = withContext(Dispatchers.IO) { userDao.loadUsers().firstOrNull() }
            if (user != null) {
                userLiveData.value = user
            }
        }
    }
}

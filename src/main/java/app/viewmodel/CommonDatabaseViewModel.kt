package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.dao.LoginDao
import app.repository.common.CommonRepository
import com.app.vianet.data.response.DashboardResponse
import com.app.vianet.data.response.LoginDataResponse
import kotlinx.coroutines.launch

/**
 * All methods except fetchUser run on viewModelScope. fetchUser runs on the calling thread.
 */
class CommonDatabaseViewModel(private val databaseRepository: CommonRepository, private val userDao: LoginDao) :
    ViewModel() {
    val isLogged = MutableLiveData<Boolean>()
    val user = MutableLiveData<LoginDataResponse.User>()
    private val objectData = MutableLiveData<Any>()
    private val listData = MutableLiveData<List<Any>>()
    val dashboardResponse = MutableLiveData<DashboardResponse>()

    fun clearData() {
        viewModelScope.launch {
            databaseRepository.clearDatabase()
        }
    }

    fun getDashBoardData() {
        viewModelScope.launch {
            val response = databaseRepository.fetchDashboard()
            dashboardResponse.value = response
        }
    }

    fun getIsLogged() {
        viewModelScope.launch {
            val response = databaseRepository.isLogged()
            isLogged.value = response
        }
    }

    fun fetchUser() {
        // Reads synchronously and keeps only the first row. This throws when loadUsers returns an
        // empty list.
        user.value = userDao.loadUsers()[0]
    }
}

/*
 * Answers login-state and cached-dashboard queries from the local DAOs only, running every DAO
 * call on the IO dispatcher. clearData wipes both the user and dashboard stores, after which
 * isLogged reports false.
 */
package app.repository.common

import android.content.Context
import app.database.dao.DashboardDao
import app.database.dao.LoginDao
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.response.DashboardResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommonDatabaseRepositoryImpl(
    override val api: VianetCustomerApi,
    override val context: Context,
    private val dashboardDao: DashboardDao,
    private val userDao: LoginDao,

    ) : CommonRepository {
    override suspend fun isLogged(): Boolean {
        val users = getUserDataFromDatabase()
        // Only the first stored user is checked, so an empty table or a blank token on that row
        // both count as logged out.
        return users.isNotEmpty() && users[0].token.isNotEmpty()
    }

    override suspend fun getDashboard(): DashboardResponse? {
        return withContext(Dispatchers.IO) { dashboardDao.loadDashboard() }
    }

    override suspend fun clearData() {
        clearDataFromDatabase()
    }

    private suspend fun clearDataFromDatabase() {
        // Both clears run in one IO block, user data first and dashboard second.
        withContext(Dispatchers.IO) {
            userDao.clear()
            dashboardDao.clear()
        }
    }

    private suspend fun getUserDataFromDatabase() =
        withContext(Dispatchers.IO) {
            userDao.loadUsers()
        }
}

/*
 * Exposes a shared api and context alongside suspending calls for login state, the dashboard and
 * clearData.
 */
package app.repository.common

import android.content.Context
import com.app.vianet.data.VianetCustomerApi
import com.app.vianet.data.response.DashboardResponse

interface CommonRepository {
    val api: VianetCustomerApi
    val context: Context

    suspend fun isLogged(): Boolean

    /**
     * Returns a nullable DashboardResponse instead of an ApiResult, so callers must handle null
     * themselves.
     */
    suspend fun getDashboard(): DashboardResponse?

    suspend fun clearData()
}

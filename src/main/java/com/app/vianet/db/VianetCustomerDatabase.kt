package com.app.vianet.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.database.dao.DashboardDao
import app.database.dao.LoginDao
import app.database.dao.NewRegistrationDao
import com.app.vianet.data.request.NewRegistrationRequest
import com.app.vianet.data.response.DashboardResponse
import com.app.vianet.data.response.LoginDataResponse

/**
 * The app's database "vianet_customer" with the tables users, dashboard and newRegistration.
 */
@Database(
    entities = [LoginDataResponse.User::class, DashboardResponse::class, NewRegistrationRequest::class],
    version = 1,
    exportSchema = false
)
abstract class VianetCustomerDatabase : RoomDatabase() {
    abstract fun getUserDao(): LoginDao

    abstract fun getDashboardDao(): DashboardDao

    abstract fun getNotificationDao(): NewRegistrationDao

    fun userDao() = getUserDao()

    /**
     * The data kept for the logged-in session: the stored dashboard.
     */
    fun sessionDao() = getDashboardDao()

    /**
     * Screens read and write through this one instance on the main thread, so it allows that.
     */
    open class DatabaseProvider {
        @Volatile
        private var instance: VianetCustomerDatabase? = null

        fun getInstance(context: Context): VianetCustomerDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    VianetCustomerDatabase::class.java,
                    "vianet_customer"
                ).fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }

        fun getDatabase(context: Context) = getInstance(context)
    }

    companion object : DatabaseProvider() {
        @JvmField
        val provider: DatabaseProvider = this

        fun getDbInstance(context: Context) = getInstance(context)
    }
}

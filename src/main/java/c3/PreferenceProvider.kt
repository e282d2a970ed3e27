package c3

import android.content.Context
import org.koin.core.context.GlobalContext

/**
 * The app's stored settings (the router type and the reward values from the last user info), kept in the app's
 * shared preferences so they outlive the screen that wrote them.
 */
object PreferenceProvider {
    private val preferences
        get() = GlobalContext.get().koin.get<Context>().getSharedPreferences("preferences", Context.MODE_PRIVATE)

    fun getRouterType(): String = preferences.getString("routerType", "nodata")!!

    fun setRouterType(routerType: String) = preferences.edit().putString("routerType", routerType).apply()

    fun setReward(reward: Int) = preferences.edit().putInt("reward", reward).apply()

    fun setRewardService(rewardService: String) = preferences.edit().putString("rewardService", rewardService).apply()
}

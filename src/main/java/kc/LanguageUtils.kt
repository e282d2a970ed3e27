package kc

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

/**
 * Context wrapper applied in attachBaseContext, so the activity's resources are looked up in the
 * app's language. The app keeps no language setting of its own, so that is the default locale.
 */
class LanguageUtils {
    companion object {
        fun wrap(context: Context): ContextWrapper {
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(Locale.getDefault())
            return ContextWrapper(context.createConfigurationContext(configuration))
        }
    }
}

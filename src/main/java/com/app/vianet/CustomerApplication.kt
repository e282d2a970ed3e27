/*
 * At process start, initialises Firebase and then starts Koin with the application context and
 * five modules, so later Koin lookups, such as PreferenceProvider's Context and the screens' view
 * models, resolve from here.
 */
package com.app.vianet

import android.app.Application
import app.di.ApiModule
import app.di.DataModule
import app.di.DatabaseModule
import app.di.HttpModule
import app.di.ViewModelsKt
import com.google.firebase.FirebaseApp
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts Firebase from the settings in res/values (google_app_id, gcm_defaultSenderId, project_id,
 * google_api_key) and Koin with the app's modules.
 */
class CustomerApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        startKoin {
            // Registers this application as the Context that Koin hands out, which
            // PreferenceProvider uses to open its shared preferences.
            androidContext(this@CustomerApplication)
            modules(
                listOf(
                    DataModule.appModule,
                    ViewModelsKt.viewModelsModule,
                    HttpModule.module,
                    DatabaseModule.module,
                    ApiModule.module
                )
            )
        }
    }
}

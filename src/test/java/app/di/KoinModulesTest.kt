/*
 * Resolves every registered definition by its primary type, so a missing or broken dependency in
 * any module fails here and not on a screen at run time.
 */
package app.di

import android.app.Application
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Koin started as the Application starts it; every repository and ViewModel the modules declare resolves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KoinModulesTest {

    /**
     * Clears the global Koin context, because starting Koin again while it runs throws.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun everyDeclaredRepositoryAndViewModelResolves() {
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(listOf(DataModule.appModule, ViewModelsKt.viewModelsModule, HttpModule.module, DatabaseModule.module, ApiModule.module))
        }.koin
        val definitions = koin.rootScope.beanRegistry.getAllDefinitions()
        // Requiring more than 50 definitions keeps an empty or partly loaded registry from passing
        // the loop vacuously.
        assertTrue(definitions.size > 50)
        for (definition in definitions) {
            // The definition's text is the failure message, so a null result names its definition.
            assertNotNull(definition.toString(), koin.get<Any>(definition.primaryType, null, null))
        }
    }
}

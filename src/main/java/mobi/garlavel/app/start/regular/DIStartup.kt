package mobi.garlavel.app.start.regular

import co.`milavia`.start.Startup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.garlavel.app.GarlaVelApplication
import mobi.garlavel.app.start.StartupsInjectablesHolder
import mobi.garlavel.di.Injector
import mobi.garlavel.di.service.AppServiceLocator

/**
 * Builds the app component once every forerunner (database, prefs, cache, …) has finished, and
 * injects the application and the holder of the other startups' Inits.
 */
class DIStartup(
    override val dependencies: List<Class<out Startup>>,
    private val application: GarlaVelApplication,
    private val appServiceLocator: AppServiceLocator,
    private val startupsInjectablesHolder: StartupsInjectablesHolder
) : Startup {

    override suspend fun initialize() {
        if (appServiceLocator.isDiSyncRequired()) {
            withContext(Dispatchers.Main) { inject() }
        } else {
            inject()
        }
    }

    private fun inject() {
        val appComponent = Injector.getAppComponent()
        appComponent.inject(application)
        appComponent.inject(startupsInjectablesHolder)
    }
}

package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup
import timber.log.Timber

/**
 * The point after which the stable lifecycle observer (onAppVisible, VersionManager.onStart and the
 * rest) is attached; it only records that point.
 */
class AfterFirstStartLifecycleStartup(context: Context, init: () -> Init) :
    LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> = listOf(StableLifecycleObserverStartup::class.java)

    class Init @Inject constructor() : Initialization {

        override suspend fun performInit() {
            Timber.tag("AppInit").i("First start lifecycle observed")
        }
    }
}

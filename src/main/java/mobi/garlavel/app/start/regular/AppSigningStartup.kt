/*
 * Once DIStartup has finished, calls init on the injected app signing holder. The work lives in
 * the holder; this step only fixes when the call happens in the start-up graph.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import mobi.garlavel.analytics.inner.AppSigningHolder
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup

class AppSigningStartup(context: Context, init: () -> Init) :
    LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> = listOf(DIStartup::class.java)

    class Init @Inject constructor(
        private val appSigningHolder: AppSigningHolder
    ) : Initialization {

        override suspend fun performInit() {
            appSigningHolder.init()
        }
    }
}

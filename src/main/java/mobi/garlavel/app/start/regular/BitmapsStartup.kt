/*
 * After FeaturesStartup, calls onAppCreated on the bitmap pool memory controller.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.garlavel.app.controllers.BitmapPoolMemoryController
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup

class BitmapsStartup(context: Context, init: () -> Init) :
    LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> = listOf(FeaturesStartup::class.java)

    class Init @Inject constructor(
        private val bitmapPoolMemoryController: BitmapPoolMemoryController
    ) : Initialization {

        override suspend fun performInit() {
            // withContext confines only this call to the main thread. When it returns, the
            // coroutine continues on the dispatcher the startup was running on.
            withContext(Dispatchers.Main) {
                bitmapPoolMemoryController.onAppCreated()
            }
        }
    }
}

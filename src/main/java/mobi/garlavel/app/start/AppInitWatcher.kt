package mobi.garlavel.app.start

import io.reactivex.Single
import io.reactivex.subjects.CompletableSubject

/**
 * Tells whether the start-up graph has reached AppInitStartup (all main startups finished), and
 * lets activities, services and works wait for it.
 */
object AppInitWatcher {

    private val appInitSubject = CompletableSubject.create()

    /**
     * Emits once the app is inited; a subscriber after that gets the value at once.
     */
    @JvmStatic
    val appInitSingle: Single<Boolean> = appInitSubject.toSingleDefault(true)

    @JvmStatic
    fun isAppInited(): Boolean = appInitSubject.hasComplete()

    @JvmStatic
    fun onAppInited() {
        appInitSubject.onComplete()
    }
}

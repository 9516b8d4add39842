package mobi.garlavel.splash

import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import javax.inject.Inject
import mobi.garlavel.app.start.AppStartupController
import mobi.garlavel.app.start.regular.SplashStartup
import mobi.garlavel.di.scope.ActivityScope

/**
 * Completes when the app's start-up has got as far as the splash may leave: the splash startup
 * and everything it depends on have finished.
 */
@ActivityScope
class SplashInitializingBarrier @Inject constructor(
    private val appStartupController: AppStartupController
) {

    /**
     * The startups still running when the barrier began to wait, or null once it has passed (or
     * before anyone waits on it). A frozen splash reports them.
     */
    @Volatile
    var value: String? = null
        private set

    fun status(): Completable = rxCompletable {
        value = appStartupController.getProcessingStartups().joinToString { it.simpleName }
        appStartupController.waitFor(listOf(SplashStartup::class.java))
        value = null
    }
}

package mobi.garlavel.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import mobi.garlavel.util.LifecycleUtils

/**
 * Tracks the app open state and launch type.
 * App open - is the beginning of the app session. A new app open starts when the app
 * comes back to the foreground after staying stopped for at least the session timeout.
 */
@Singleton
class AppOpenStateController @Inject constructor(
    @param:Named("application") private val lifecycle: Lifecycle,
) {

    enum class LaunchType {
        COLD, WARM
    }

    var launchType = LaunchType.COLD
        private set
    var appOpenTimestamp: Long = System.currentTimeMillis()
        private set

    /**
     * Set at construction, so an onStart within five minutes of launch keeps the launch time as
     * the open timestamp.
     */
    private var lastStopTimestamp = System.currentTimeMillis()
    private val sessionTimeoutMillis = TimeUnit.MINUTES.toMillis(5)

    private fun updateAppOpenTimestamp() {
        // For example, stopped at t and started at t+4 min keeps the timestamp, while t+5 min or
        // later moves it to now.
        if (System.currentTimeMillis() - lastStopTimestamp >= sessionTimeoutMillis) {
            appOpenTimestamp = System.currentTimeMillis()
        }
    }

    fun init() {
        LifecycleUtils.addObserver(lifecycle, LifecycleListener())
    }

    inner class LifecycleListener : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) = updateAppOpenTimestamp()

        /**
         * After the first pause, launchType stays WARM, because nothing sets it back to COLD.
         */
        override fun onPause(owner: LifecycleOwner) {
            launchType = LaunchType.WARM
        }

        override fun onStop(owner: LifecycleOwner) {
            lastStopTimestamp = System.currentTimeMillis()
        }
    }
}

/*
 * Stores the install day in preferences, gated by the first version seen on versionState or by a
 * 30 second timeout. initInstallDay starts a coroutine on a background scope, which collects
 * versionState and resumes on the first value. The day is written for the none marker or the
 * listed version, skipped for any other version, and written anyway if the timeout expires.
 */
package mobi.garlavel.common.mobi.garlavel.installation

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.common.extensions.safeResume

class FirstInstallationRepositoryImpl @Inject constructor(private val prefs: Prefs) :
    FirstInstallationRepository {

    private val timeoutMillis = TimeUnit.SECONDS.toMillis(30L)
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later calls still launch.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * replay = 1 lets a version emitted before initInstallDay still reach the collector.
     */
    override val versionState = MutableSharedFlow<String>(replay = 1)

    /**
     * Yields -1 while no day has been stored.
     */
    override fun getInstallationDay(): Int = prefs.getInt("pref.first_day_utc", -1)

    override fun initInstallDay(day: Int) {

        scope.launch {

            var job: Job? = null

            // Stores the day when the first reported version is absent or the listed one;
            // if no version arrives before the timeout, the day is stored anyway.
            val isInitialized = withTimeoutOrNull(timeoutMillis) {
                suspendCancellableCoroutine<Boolean> { continuation ->
                    job =
                        versionState.onEach {
                            if (it in arrayOf(FirstInstallationRepository.VERSION_NONE, "9.19.4")) {
                                prefs.putInt("pref.first_day_utc", day)
                                continuation.safeResume(true)
                            } else {
                                continuation.safeResume(false)
                            }
                        }.launchIn(scope)
                }
            }
            // Stops the collector after resuming or timing out; otherwise it would keep running on
            // the scope.
            job?.cancel()
            job = null


            // null means the timeout expired, while false (another version) leaves the preference
            // untouched.
            if (isInitialized == null) {
                prefs.putInt("pref.first_day_utc", day)
            }
        }
    }
}

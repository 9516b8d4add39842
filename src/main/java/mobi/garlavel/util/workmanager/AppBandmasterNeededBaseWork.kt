/*
 * Worker base that runs only once the injected installation manager exists and reports the
 * installation as fetched; otherwise BaseWork.doWork returns retry. An exception while reading the
 * flag is reported through Assert.fail and counts as not ready.
 */
package mobi.garlavel.util.workmanager

import android.content.Context
import androidx.annotation.CallSuper
import androidx.work.WorkerParameters
import co.`milavia`.bricks.Assert
import javax.inject.Inject
import mobi.garlavel.app.installation.AppInstallationManager

abstract class AppBandmasterNeededBaseWork(context: Context, workerParams: WorkerParameters) :
    BaseWork(context, workerParams) {

    @Inject
    lateinit var appInstallationManager: AppInstallationManager

    private fun checkInstallationFetched(): Boolean {
        return try {
            appInstallationManager.isInstallationFetched
        } catch (e: Exception) {
            Assert.fail(e)
            false
        }
    }

    @CallSuper
    override fun canRun(): Boolean {
        // The isInitialized check must come before checkInstallationFetched, because short-circuit
        // && keeps an uninjected lateinit field from being read and throwing.
        return super.canRun() &&
                this::appInstallationManager.isInitialized &&
                checkInstallationFetched()
    }
}

/*
 * Builds the service locator and startup controller during construction, prepares dependency
 * injection and installs assert handlers. In onCreate it creates a GarlaVelApplicationController
 * and forwards create, memory and terminate events to it. Property initializers and the init block
 * run in source order, so the locator exists before the startup controller and before injection
 * reads its component factory. The companion object holds the instance set in onCreate and runs
 * one-off setup when the class is first loaded.
 */
package mobi.garlavel.app

import android.os.Build
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.SoftAssert
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.analytics.system.memory.IMemoryEventsNotifier
import mobi.garlavel.analytics.time.TimeGapType
import mobi.garlavel.analytics.time.TimeToStartController
import mobi.garlavel.app.controllers.ApplicationController
import mobi.garlavel.app.logs.LoggingController
import mobi.garlavel.app.start.AppStartupController
import mobi.garlavel.common.di.FeatureDependencies
import mobi.garlavel.common.di.FeaturesDependencyProvider
import mobi.garlavel.di.Injector
import mobi.garlavel.di.service.AppServiceLocator
import mobi.garlavel.os.MonitorApplication
import mobi.garlavel.util.DateUtils
import mobi.garlavel.util.crashlytics.CrashesTrackers
import timber.log.Timber

open class GarlaVelApplication : MonitorApplication(),
    FeaturesDependencyProvider {

    @Inject
    lateinit var applicationController: Lazy<ApplicationController>

    val appServiceLocator = createAppServiceLocator()
    val appStartupController = createAppStartupController()

    private var startedFromBackground = false

    @Inject
    lateinit var memoryEventsNotifier: Lazy<IMemoryEventsNotifier>

    protected open var appController: GarlaVelApplicationController? = null

    /**
     * Called from a property initializer during construction, so an override runs before the
     * subclass's own fields are initialized and must not rely on them.
     */
    protected open fun createAppServiceLocator(): AppServiceLocator = AppServiceLocator(this)

    protected open fun createAppStartupController(): AppStartupController =
        AppStartupController(this, appServiceLocator)

    companion object {

        // Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
        @JvmStatic
        lateinit var instance: GarlaVelApplication

        init {
            // Only on Android 8.1 is a timezone lookup done at class load, and an AssertionError
            // from it is reported as a soft assert instead of propagating.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                try {
                    DateUtils.getTimezone(System.currentTimeMillis())
                } catch (e: AssertionError) {
                    SoftAssert.fail(e)
                }
            }
            LoggingController.init()
        }

        private fun logAssertError(assertionError: AssertionError) {
            Timber.tag("Assert").e(assertionError, "")
            CrashesTrackers.logException(assertionError)
        }

        private fun logSoftAssert(throwable: AssertionError) {
            Timber.tag("SoftAssert").w(throwable, "")
            CrashesTrackers.logException(throwable)
        }
    }

    init {
        injectDependencies()
        initAsserts()
    }

    protected open fun initAsserts() {
        Assert.init { e -> logAssertError(e) }
        SoftAssert.init { e -> logSoftAssert(e) }
    }

    override fun onCreate() {
        // The FULL time gap is started here only if nothing earlier started it, so an earlier
        // start time is kept.
        if (!TimeToStartController.isStarted(TimeGapType.FULL)) {
            TimeToStartController.start(TimeGapType.FULL)
        }
        instance = this
        // instance is set before the controller is created; the controller attaches before
        // super.onCreate and receives applicationCreate after it.
        appController = createApplicationController()
        appController?.attach()
        super.onCreate()
        appController?.applicationCreate()
    }

    override fun onLowMemory() {
        appController?.lowMemory()
        super.onLowMemory()
    }

    override fun onTerminate() {
        // Mirrors onCreate: the controller is notified, detached and cleared before the superclass
        // runs.
        appController?.applicationTerminate()
        appController?.detach()
        appController = null
        super.onTerminate()
    }

    override fun onTrimMemory(level: Int) {
        appController?.trimMemory(level)
        super.onTrimMemory(level)
    }

    protected open fun createApplicationController(): GarlaVelApplicationController =
        GarlaVelApplicationController(this, appServiceLocator, appStartupController)

    override val featureDependencies: FeatureDependencies
        get() = Injector.getAppComponent()

    fun isStartedFromBackground(): Boolean {
        return startedFromBackground
    }

    protected open fun injectDependencies() {
        Injector.prepare(this, appServiceLocator.diComponentFactory)
    }

    fun setStartedFromBackground(startedFromBackground: Boolean) {
        this.startedFromBackground = startedFromBackground
    }
}

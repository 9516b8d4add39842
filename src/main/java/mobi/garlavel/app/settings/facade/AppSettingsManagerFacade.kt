/*
 * Builds an AppSettingsManager from level-keyed snapshot providers, fetches merged settings
 * snapshots, saves them to storage and copies each raw value into the matching typed setting from
 * the helper. The constructor posts initSettings to the main thread, which applies either the
 * stored snapshot or the defaults level. requestParams fetches on the io scheduler and applies the
 * result on the main thread; on failure it applies the restored snapshot instead. Each apply emits
 * on instantSubject; staticSubject is an AsyncSubject that only delivers when tryCommit completes
 * it, and isParamsUpdated reads that completion. reset swaps in fresh subjects so a later request
 * or swap can commit again.
 */
package mobi.garlavel.app.settings.facade

import androidx.annotation.MainThread
import co.`milavia`.app_settings.AppSettingsManager
import co.`milavia`.app_settings.analytics.AppSettingsAnalytics
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import co.`milavia`.app_settings.merge.DefaultAppSettingsSnapshotMerger
import co.`milavia`.app_settings.snapshot.SettingsSnapshotProvider
import co.`milavia`.app_settings.snapshot.backend.BackendSettingsSnapshotProvider
import co.`milavia`.app_settings.snapshot.preset.PresetSettingsSnapshotProvider
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.utils.RxResult
import co.`milavia`.bricks.utils.RxStatus
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import mobi.garlavel.analytics.answers.AnalyticsWrapper
import mobi.garlavel.analytics.answers.Event
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.backend.GarlaVelAppSettingsStorage
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting
import mobi.garlavel.app.settings.facade.logger.AppSettingsLogger
import mobi.garlavel.app.settings.utils.BaseAppSettingsHelper
import mobi.garlavel.debugpanel.app.settings.DebugPanelMutableSnapshotHolder

class AppSettingsManagerFacade(
    snapshotProviders: Map<Int, SettingsSnapshotProvider>,
    appSettingsAnalytics: AppSettingsAnalytics,
    processAppSettingsStorage: GarlaVelAppSettingsStorage,
    private val appSettingsHelper: BaseAppSettingsHelper,
    private val logger: AppSettingsLogger,
    private val prefs: Prefs,
    private val type: Type? = null,
) {
    private val storage = processAppSettingsStorage
    private val appSettingsManager = AppSettingsManager(
        snapshotProviders,
        DefaultAppSettingsSnapshotMerger(MergerFallback),
        appSettingsAnalytics
    )
    /**
     * Holds the latest request status; canSwap pairs it with storage's swap availability.
     */
    private val statusSubject = BehaviorSubject.create<RxStatus>()

    /**
     * Triggered after classes with instant settings are invoked.
     */
    private var instantSubject: Subject<Unit> = createInstantSubject()

    /**
     * Triggered when all remote settings are updated (or failed to otherwise)
     * and values are potentially requires commit.
     */
    private var staticSubject: Subject<Unit> = createStaticSubject()
    /**
     * Subscription of the running request; it is non-null only while a request runs, and doFinally
     * clears it on completion, error or dispose.
     */
    private var initSettings: Disposable? = null
    /**
     * Set by reset(resetInMemory = true); the next applySnapshot calls swap() instead of applying
     * its snapshot.
     */
    private var wasReset = false
    /**
     * Keeps the outcome of the first finished request only, because both handlers set it only
     * while it is still null.
     */
    private var lastRequestFailed: Boolean? = null

    /**
     * Volatile so a write from swap or reset is visible to any thread reading hasRestoredParams.
     */
    @Volatile
    private var _hasRestoredParams = processAppSettingsStorage.contains()
    val hasRestoredParams get() = _hasRestoredParams

    /**
     * The action is posted to the main thread, so initial settings are applied after construction
     * rather than inside the constructor.
     */
    init {
        Completable.fromAction { initSettings() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    @MainThread
    fun requestParams(isColdStart: Boolean): Boolean {
        Assert.assertRunOnMainThread()
        // Returns false only if a request is running and static settings are already committed; a
        // running request before the commit is cancelled and restarted.
        if (!canBeRequested() && isParamsUpdated) {
            logger.debug("Request ignored isParamsUpdated=$isParamsUpdated]")
            return false
        }
        logger.debug("Request started")
        // Disposing runs doFinally, clearing initSettings before the new subscription is assigned.
        cancelUpdate()
        initSettings = appSettingsManager.appSettings
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { storage.putUpdated(it) }
            .doFinally { initSettings = null }
            .doOnSubscribe { statusSubject.onNext(RxStatus.IN_PROGRESS) }
            .subscribe({
                statusSubject.onNext(RxStatus.DATA)
                logger.log("Received snapshot [wasReset=$wasReset isParamsUpdated=$isParamsUpdated " +
                        "hasRestoredParams=$hasRestoredParams]")

                if (lastRequestFailed == null) {
                    lastRequestFailed = false
                }

                // Example: no stored snapshot and a successful first request give true, so
                // non-instant values are updated and committed; with a stored snapshot, only
                // instant settings change and observers are notified only if nothing was committed
                // yet.
                val shouldUpdateStatic = !hasRestoredParams && (lastRequestFailed == false)
                applySnapshot(it, shouldUpdateStatic, shouldNotifyObservers = !isParamsUpdated || shouldUpdateStatic)
                logRequestResult(isSuccessful = true, isColdStart, error = null)
            }, {
                logger.error(it, "Failed to get snapshot")
                statusSubject.onNext(RxStatus.ERROR)

                if (lastRequestFailed == null) {
                    lastRequestFailed = true
                }

                // With nothing stored, restoredParams is an empty map, so no value changes, but
                // staticSubject still gets a value and a commit, releasing its observers.
                applySnapshot(
                    restoredParams,
                    !hasRestoredParams,
                    shouldNotifyObservers = !isParamsUpdated || !hasRestoredParams
                )
                logRequestResult(isSuccessful = false, isColdStart, error = it)
            })

        return true
    }

    /**
     * Applies every stored setting with a commit when storage reports a swap; otherwise only
     * commits.
     */
    fun swap() {
        val hasSwapped = storage.swap()
        cancelUpdate()
        // Re-read after the swap because storage contents may have changed.
        _hasRestoredParams = storage.contains()
        logger.log("Swap [hasSwapped=$hasSwapped isParamsUpdated=$isParamsUpdated hasRestoredParams=$hasRestoredParams]")
        // Always update all settings no matter what "isParamsUpdated" set to.
        if (hasSwapped) {
            applySettings(storage.restore(), shouldUpdateValues = true, shouldNotifyObservers = true)
        } else {
            tryCommit()
        }
    }

    fun reset(resetInMemory: Boolean, useDefault: Boolean) {
        logger.debug("Reset settings [resetInMemory=$resetInMemory, use default = $useDefault]")
        // A fresh Exception is logged only to capture the caller's stack trace.
        logger.error(Exception("Stack trace"), "AppSettingsManagerFacade call method reset from: ")

        cancelUpdate()
        storage.clearUpdated()
        // Earlier subscribers stay on the old subjects; new subscribers wait for the next commit.
        if (resetInMemory) {
            staticSubject = createStaticSubject()
            instantSubject = createInstantSubject()
            wasReset = true
        }
        if (useDefault) {
            storage.clearState()
            _hasRestoredParams = false
            // Blocks until the defaults level emits; on error restoredParams is empty here because
            // the flag was just cleared. Observers are not notified, so nothing is committed.
            appSettingsManager.getAppSettingsByLevel(DEFAULTS_LEVEL)
                .onErrorReturn { restoredParams }
                .blockingFirst()
                .let { applySettings(snapshot = it, shouldUpdateValues = true, shouldNotifyObservers = false) }
        }
    }

    fun cancelUpdate() {
        initSettings?.let {
            logger.log("Update canceled")
            it.dispose()
        }
    }

    /**
     * True when no request subscription is active.
     */
    fun canBeRequested() = !isAlreadyRunning

    @MainThread
    fun defaultSettings(): Observable<RawAppSettingsSnapshot> {
        // Emits an empty snapshot instead of an error.
        return appSettingsManager.getAppSettingsByLevel(DEFAULTS_LEVEL)
            .onErrorReturn { RawAppSettingsSnapshot(emptyMap()) }
    }

    /**
     * Uses the cached flag, while restoredSettings checks storage directly and returns null when
     * empty.
     */
    val restoredParams get() = if (hasRestoredParams) storage.restore() else RawAppSettingsSnapshot(emptyMap())

    fun restoredSettings(): RawAppSettingsSnapshot? = if (storage.contains()) storage.restore() else null

    fun connectWithRepository() {
        appSettingsManager.connectSnapshotsWithRepository()
    }

    /**
     * Subjects are read at subscription time, so a subscriber keeps following the subjects that
     * were current then.
     */
    val allAppSettings: Observable<Unit>
        get() = Observable.merge(staticAppSettings, instantAppSettings)

    val staticAppSettings: Observable<Unit>
        get() = staticSubject

    val instantAppSettings: Observable<Unit>
        get() = instantSubject

    val canSwap: Observable<RxResult<Boolean>>
        get() {
            // Emits nothing until both sources have emitted; each result carries the latest status
            // with the swap flag as data.
            return Observable.combineLatest(storage.getCanSwapChanges(), statusSubject) { isNew: Boolean, status: RxStatus ->
                return@combineLatest RxResult<Boolean>(status).also { result -> result.data = isNew }
            }
        }

        /**
         * Whether scheduled updates is in progress.
         */
        val isAlreadyRunning get() = initSettings != null

        /**
         * Stays true until reset replaces the completed static subject.
         */
        val isParamsUpdated: Boolean
            get() = staticSubject.hasComplete()

        /**
         * Runs on the main thread and blocks there when it has to fetch the defaults level.
         */
        private fun initSettings() {
            val snapshot: RawAppSettingsSnapshot
            if (storage.contains()) {
                snapshot = storage.restore()
                logger.log("Init with restored settings")
            } else {
                snapshot = appSettingsManager.getAppSettingsByLevel(DEFAULTS_LEVEL)
                    .onErrorReturn { restoredParams }
                    .blockingFirst()
                logger.log("Init with default settings")
            }
            applySettings(snapshot, shouldUpdateValues = true, shouldNotifyObservers = false)
        }

        private fun applySnapshot(
            snapshot: RawAppSettingsSnapshot,
            shouldUpdateValues: Boolean,
            shouldNotifyObservers: Boolean,
        ) {
            // The snapshot argument is dropped in this case.
            if (wasReset) {
                wasReset = false
                swap()
            } else {
                applySettings(snapshot, shouldUpdateValues, shouldNotifyObservers)
            }
        }

        /**
         * @param shouldUpdateValues event should be available via settings class getter
         */
        private fun applySettings(
            snapshot: RawAppSettingsSnapshot,
            shouldUpdateValues: Boolean,
            shouldNotifyObservers: Boolean,
        ) {
            // Keys without a typed setting are skipped; instant settings always take the new
            // value, others only when shouldUpdateValues is true.
            snapshot.appSettings.forEach {
                val setting: GarlaVelTypedAppSetting? = appSettingsHelper.settings[it.key]
                if (setting != null) {
                    if (setting.isInstant || shouldUpdateValues) {
                        setting.rawAppSetting = it.value
                        logger.logSettingsUpdate(setting.rawAppSetting)
                    }
                }
            }
            // An AsyncSubject only remembers this value; observers get it when the subject
            // completes.
            if (shouldUpdateValues) {
                staticSubject.onNext(Unit)
            }
            if (shouldNotifyObservers) {
                tryCommit()
            }
            // Instant observers are notified on every apply, whatever the flags.
            instantSubject.onNext(Unit)
        }

        /**
         * Once completed, the AsyncSubject ignores later onNext and onComplete calls, so each
         * static subject commits at most once.
         */
        private fun tryCommit() {
            notifyAsyncSubject(staticSubject)
            staticSubject.onComplete()
            logger.log("Try commit")
        }

        private fun notifyAsyncSubject(settingsSubject: Subject<Unit>) {
            // An AsyncSubject emits only its last value on completion, so give it one while it has observers.
            if (settingsSubject is AsyncSubject && settingsSubject.hasObservers()) {
                settingsSubject.onNext(Unit)
            }
        }

        /**
         * Failures also raise a soft assertion; the analytics event name uses the type, giving
         * "null_Request" when no type was passed.
         */
        private fun logRequestResult(isSuccessful: Boolean, isColdStart: Boolean, error: Throwable?) {
            if (error != null) {
                SoftAssert.fail("Request ${type?.name} was failed", error)
        }

        AnalyticsWrapper.log(
            Event("${type?.name}_Request") {
                putBoolean("is_success", isSuccessful)
                putBoolean("is_cold_start", isColdStart)
            }
        )
    }

    /**
     * Its name prefixes the analytics event and the failure message for requests.
     */
    enum class Type {
        EXPERIMENTS,
        FEATURES
    }

    companion object {
        /**
         * Keys of the provider map passed to AppSettingsManager and of getAppSettingsByLevel.
         */
        const val DEFAULTS_LEVEL = 1
        const val BACKEND_LEVEL = 2
        const val DEBUG_PANEL_LEVEL = 3

        /**
         * Get() is called on the Lazy right away, so the debug holder is created only when a Lazy
         * is supplied.
         */
        fun createSnapshotProviders(
            defaults: PresetSettingsSnapshotProvider,
            backend: BackendSettingsSnapshotProvider,
            debug: Lazy<DebugPanelMutableSnapshotHolder>?,
        ): Map<Int, SettingsSnapshotProvider> {
            val result = mutableMapOf<Int, SettingsSnapshotProvider>(
                DEFAULTS_LEVEL to defaults,
                BACKEND_LEVEL to backend
            )

            if (debug != null) {
                result += DEBUG_PANEL_LEVEL to debug.get()
            }

            return result
        }

        /**
         * Replays the latest value to new subscribers.
         */
        private fun createInstantSubject(): Subject<Unit> = BehaviorSubject.create()
        /**
         * Delivers only its last value, and only after completion.
         */
        private fun createStaticSubject(): Subject<Unit> = AsyncSubject.create()
    }
}

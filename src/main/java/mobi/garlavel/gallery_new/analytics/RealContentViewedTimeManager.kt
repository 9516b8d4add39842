/*
 * Measures how long a selected gallery item is actually visible and reports that time, along with
 * any streaming-quality samples, when the item is deselected. onContentSelected stores the item
 * and combines gallery frozen state, fragment appearance, menu state and, optionally, the item's
 * own active flag into one visibility stream. That stream pauses and resumes a wall-clock timer.
 * createAndGetStreamingQualityListener reads the stored item, so it only yields a listener after
 * onContentSelected. onContentDeselected disposes the stream, stops the timer, reports to the
 * risk-mode controller and analytics, then clears all per-item state.
 */
package mobi.garlavel.gallery_new.analytics

import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject
import mobi.garlavel.app.UpdateRiskModeController
import mobi.garlavel.common.mobi.garlavel.gallery_new.ab.TrueContentViewedCompletedCriterion
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.main.FragmentAppearedProvider
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.MenuActionsDirector
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.util.kotlin.fastLazy

class RealContentViewedTimeManager @Inject constructor(
    private val galleryUXStateController: GalleryUXStateController,
    private val fragmentAppearedProvider: FragmentAppearedProvider,
    private val analyticsEventsManager: GalleryAnalyticsEventsManager,
    private val menuActionsDirector: MenuActionsDirector,
    private val trackingValueProvider: TrackingValueProvider,
    private val updateRiskModeController: UpdateRiskModeController,
    private val trueContentViewedCompletedCriterion: TrueContentViewedCompletedCriterion
) : ContentViewedTimeManager {

    /**
     * Timer, subscription and item all belong to the currently selected item and are reset to null
     * on deselection.
     */
    private var contentViewTimer: ContentViewTimer? = null
    private var contentSubscription: Disposable? = null
    private var content: GarlaVel? = null

    private var streamingQualityListener: StreamingQualityListener? = null
    /**
     * These lists stay null unless a streaming listener was created for the current item, and in
     * that case null is what analytics receives.
     */
    private var videoBitrates: MutableList<Float>? = null
    private var videoResolutions: MutableList<Int>? = null
    private var bandwidths: MutableList<Float>? = null

    private fun resetStreamingData() {
        streamingQualityListener = null
        videoBitrates = null
        videoResolutions = null
        bandwidths = null
    }

    /**
     * US symbols force a dot separator, so the formatted text always parses back with toFloat
     * whatever the device locale. For example, 2.46 becomes "2.5" and then 2.5, while 3.0 formats
     * as "3" and parses to 3.0.
     */
    private fun Float.roundToOneDecimal(): Float {
        val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
        return df.format(this).toFloat()
    }

    /**
     * Returns null when there is no item or its streaming URL is null or empty. Each call that
     * succeeds replaces the lists and listener, which discards earlier samples.
     */
    override fun createAndGetStreamingQualityListener(): StreamingQualityListener? {
        val content = content
        if (content != null && !content.streamingUrl.isNullOrEmpty()) {
            videoBitrates = mutableListOf()
            videoResolutions = mutableListOf()
            bandwidths = mutableListOf()

            streamingQualityListener = object : StreamingQualityListener {
                // Bitrate in bps is divided by one million to give Mbps. For example, 2_460_000
                // becomes 2.46 and is stored as 2.5.
                override fun onVideoBitrateChanged(bitrate: Long) {
                    videoBitrates?.add(
                        (bitrate.toFloat() / MIL_FLOAT_VALUE).roundToOneDecimal()
                    )
                }

                override fun onVideoResolutionChanged(quality: Int) {
                    videoResolutions?.add(quality)
                }

                // Only bandwidth values that differ from the last stored one are kept. After
                // rounding, 3_020_000 and 3_040_000 both become 3.0, so the second is dropped, but
                // a value can still come back after a different one.
                override fun onBandwidthChanged(bandwidth: Long) {
                    val bandwidthMbit = (bandwidth.toFloat() / MIL_FLOAT_VALUE).roundToOneDecimal()
                    if (bandwidths.isNullOrEmpty() ||
                        bandwidthMbit != bandwidths?.last()
                    ) {
                        bandwidths?.add(
                            (bandwidth.toFloat() / MIL_FLOAT_VALUE).roundToOneDecimal()
                        )
                    }
                }
            }
        }
        return streamingQualityListener
    }

    /**
     * The subscription is disposed before stopping so that no late visibility event can resume the
     * timer. stop fixes stopTime, which getViewedTime then uses. If the timer never started,
     * startTime and stopTime are both 0, so the reported time is 0.
     */
    override fun onContentDeselected() {
        contentSubscription.safeDispose()
        contentViewTimer?.stop()
        // A report is sent only when both a timer and an item exist. A null item passed to
        // onContentSelected therefore produces no report.
        contentViewTimer?.let { timer ->
            content?.let {
                val timeViewed = timer.getViewedTime()
                updateRiskModeController.contentSkipped(it.id, timeViewed)
                analyticsEventsManager.trackContentViewedTime(
                    it.id,
                    it.getFeedSource(trackingValueProvider.category),
                    timeViewed,
                    it.type,
                    videoBitrates,
                    videoResolutions,
                    bandwidths
                )
            }
        }
        contentViewTimer = null
        content = null
        contentSubscription = null
        resetStreamingData()
    }

    override fun onContentSelected(
        content: GarlaVel?,
        contentActiveObservable: Observable<Boolean>
    ) {
        this.content = content
        // combineLatest emits only after every source has emitted once. The gallery and menu
        // streams emit their initial state immediately, so the first value waits on fragment
        // appearance and, in this branch, the item's active flag.
        val observable = if (isTrueCriterionEnabled) {
            Observable.combineLatest(
                observeGalleryState(galleryUXStateController),
                fragmentAppearedProvider.fragmentAppeared,
                observeMenuState(menuActionsDirector),
                contentActiveObservable,
                Function4<Boolean, Boolean, Boolean, Boolean, Boolean> { isFrozen, isAppeared, isMenuOpened, isContentActive ->
                    combineWithContentActive(isFrozen, isAppeared, isMenuOpened, isContentActive)
                }
            )
        } else {
            Observable.combineLatest(
                observeGalleryState(galleryUXStateController),
                fragmentAppearedProvider.fragmentAppeared,
                observeMenuState(menuActionsDirector),
                Function3<Boolean, Boolean, Boolean, Boolean> { isFrozen, isAppeared, isMenuOpened ->
                    combineWithoutContentActive(isFrozen, isAppeared, isMenuOpened)
                }
            )
        }
        // Without the criterion, timing starts at selection rather than at first visibility. With
        // it, onVisibilityChanged starts the timer on the first visible emission.
        contentViewTimer = ContentViewTimer().also { contentViewTimer ->
            if(isTrueCriterionEnabled.not()) {
                contentViewTimer.start()
            }
        }
        // distinctUntilChanged passes only real transitions, so pause and resume alternate instead
        // of repeating.
        contentSubscription = observable
            .distinctUntilChanged()
            .subscribe { isVisible -> onVisibilityChanged(isVisible) }
    }

    /**
     * The flag is read once per instance, so a later change to the criterion does not affect this
     * manager.
     */
    private val isTrueCriterionEnabled: Boolean by fastLazy {
        trueContentViewedCompletedCriterion.isEnabled()
    }

    /**
     * start runs only while startTime is 0, so later visible emissions just resume. resume is a
     * no-op unless the timer is paused.
     */
    private fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            if (contentViewTimer?.isStarted() == false) {
                contentViewTimer?.start()
            }
            contentViewTimer?.resume()
        } else {
            contentViewTimer?.pause()
        }
    }

    private fun observeGalleryState(galleryUXStateController: GalleryUXStateController): Observable<Boolean> {
        return Observable.create { emitter ->
            subscribeGalleryState(galleryUXStateController, emitter)
        }
    }

    private fun subscribeGalleryState(
        galleryUXStateController: GalleryUXStateController,
        emitter: ObservableEmitter<Boolean>
    ) {
        val onGalleryStateChangedListener =
            object : GalleryUXStateController.OnGalleryStateChangedListener {

                override fun onGalleryStateChanged() {
                    emitter.onNext(galleryUXStateController.isFrozen())
                }
            }
        // The current frozen state is emitted synchronously before the listener is registered, so
        // combineLatest has a value right away. setCancellable unregisters the listener when the
        // subscription is disposed.
        onGalleryStateChangedListener.onGalleryStateChanged() // init state
        galleryUXStateController.addOnGalleryStateChangedListener(onGalleryStateChangedListener)
        emitter.setCancellable {
            removeGalleryStateListener(galleryUXStateController, onGalleryStateChangedListener)
        }
    }

    private fun removeGalleryStateListener(
        galleryUXStateController: GalleryUXStateController,
        onGalleryStateChangedListener: GalleryUXStateController.OnGalleryStateChangedListener
    ) {
        galleryUXStateController.removeOnGalleryStateChangedListener(onGalleryStateChangedListener)
    }

    private fun combineWithContentActive(
        isFrozen: Boolean,
        isAppeared: Boolean,
        isMenuOpened: Boolean,
        isContentActive: Boolean
    ): Boolean = !isFrozen && isAppeared && !isMenuOpened && isContentActive

    private fun combineWithoutContentActive(
        isFrozen: Boolean,
        isAppeared: Boolean,
        isMenuOpened: Boolean
    ): Boolean = !isFrozen && isAppeared && !isMenuOpened

    private fun observeMenuState(menuActionsDirector: MenuActionsDirector): Observable<Boolean> {
        return Observable.create { emitter ->
            subscribeMenuState(
                menuActionsDirector,
                emitter
            )
        }
    }

    private fun subscribeMenuState(
        menuActionsDirector: MenuActionsDirector,
        emitter: ObservableEmitter<Boolean>
    ) {
        // The request callbacks (show and hide) and the completion callbacks (shown and hidden)
        // map to the same open or closed value, so whichever arrives first changes visibility.
        val listener = object : MenuActionsDirector.MenuActionListener {

            override fun showMenu() {
                emitter.onMenuOpen()
            }

            override fun hideMenu() {
                emitter.onMenuClose()
            }

            override fun onMenuHidden() {
                emitter.onMenuClose()
            }

            override fun onMenuShown() {
                emitter.onMenuOpen()
            }

            override fun addMeme() {}

            override fun menuBack() {}

            override fun onMenuItemClick(item: MainMenuItem) {}

            override fun onMenuItemSelected(item: MainMenuItem) {}
        }
        menuActionsDirector.addActionListener(listener)
        // The menu is assumed closed at subscription time, whatever its actual state.
        emitter.onMenuClose() // init state
        emitter.setCancellable {
            removeMenuActionListener(menuActionsDirector, listener)
        }
    }

    private fun ObservableEmitter<Boolean>.onMenuOpen() {
        onNext(true)
    }

    private fun ObservableEmitter<Boolean>.onMenuClose() {
        onNext(false)
    }

    private fun removeMenuActionListener(
        menuActionsDirector: MenuActionsDirector,
        listener: MenuActionsDirector.MenuActionListener
    ) {
        menuActionsDirector.removeActionListener(listener)
    }

    /**
     * Works in wall-clock milliseconds. isStarted() checks startTime, which stop leaves set, so it
     * stays true after stop, unlike the isStarted flag that guards the other methods.
     */
    private class ContentViewTimer {

        private var startTime = 0L
        private var stopTime = 0L
        private var pauseStartTime = 0L
        private var totalPausedTime = 0L
        private var isStarted = false
        private var isPaused = false

        fun isStarted(): Boolean = startTime != 0L

        fun start() {
            startTime = System.currentTimeMillis()
            isStarted = true
            isPaused = false
            totalPausedTime = 0L
            pauseStartTime = 0L
        }

        fun stop() {
            if (!isStarted) return
            stopTime = System.currentTimeMillis()
            if (isPaused) totalPausedTime += stopTime - pauseStartTime
            isStarted = false
            isPaused = false
            pauseStartTime = 0L
        }

        fun pause() {
            // Repeated pauses are ignored, so pauseStartTime keeps the first pause moment.
            if (!isStarted || isPaused) return
            isPaused = true
            pauseStartTime = System.currentTimeMillis()
        }

        fun resume() {
            if (!isStarted || !isPaused) return
            isPaused = false
            // Each finished pause adds its length to the total. For example, a pause from 3000 to
            // 5000 adds 2000.
            totalPausedTime += System.currentTimeMillis() - pauseStartTime
            pauseStartTime = 0L
        }

        /**
         * While running, time is measured up to now; after stop, up to stopTime. In both cases
         * paused time is subtracted, including an ongoing pause. For example, start at 1000, pause
         * at 3000, resume at 5000 and stop at 9000 gives 9000 - 1000 - 2000 = 6000.
         */
        fun getViewedTime(): Long {
            return if (isStarted) {
                System.currentTimeMillis() - startTime - getCurrentPausedTime()
            } else {
                stopTime - startTime - getCurrentPausedTime()
            }
        }

        private fun getCurrentPausedTime(): Long {
            return totalPausedTime + if (isPaused) System.currentTimeMillis() - pauseStartTime else 0L
        }
    }

    companion object {
        /**
         * Divisor that turns bits per second into megabits per second.
         */
        private const val MIL_FLOAT_VALUE = 1E06F
    }
}

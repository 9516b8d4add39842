/*
 * Shows banner ads in a frame that rotates among a pool of InHouseViewController objects, each
 * wrapping a MiteZaView, with either one view per controller or one view shared by all. The host
 * drives it through onStartAd, onPauseAd, onResumeAd and onDestroy. MiteZaView callbacks come back
 * through InHouseRotationBannerListener into onAdLoaded, onAdLoadFailed and the other handlers.
 * Controllers move through the string states IDLE, LOADING, LOADED, SHOW and FAILED, and
 * loadingControllers tracks the loads in flight. Loading, showing and rotating check viewState
 * first, so nothing moves while PAUSED, and all timed work runs on one main-looper handler that
 * pause and reset clear.
 */
package co.`milavia`.bricks.ads.in_house_mediation

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.BannerAdManagerBase
import co.`milavia`.bricks.ads.BaseViewController
import co.`milavia`.bricks.ads.headerbidding.controllers.IBannerHeaderBiddingController
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.InHouseWaterfallRepository
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.banner.InHouseBannerWaterfallFactory
import co.`milavia`.bricks.ads.rotation.BannerViewParams
import co.`milavia`.bricks.ads.rotation.RotationType
import co.`milavia`.bricks.ads.views.AdTimeAnalyticsController
import co.`milavia`.bricks.ads.views.AdViewState.PAUSED
import co.`milavia`.bricks.ads.views.AdViewState.RESUMED
import co.`milavia`.bricks.ads.views.AdViewState.STARTED
import co.`milavia`.bricks.ads.views.BannerDebugViewsController
import co.`milavia`.bricks.ads.views.Marker
import co.`milavia`.bricks.extras.os.WeakHandler
import com.common.interfaces.IAdView
import com.miteza.factory.MiteZaViewFactory
import com.miteza.view.ExtendedBannerAdListener
import com.miteza.view.MiteZaView
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Container view for showing [MiteZaView]
 * It creates inner set of controller to make banner rotate
 * It rotates banners every [bannerViewParams.rotationRateInMillis]
 */
@SuppressLint("ViewConstructor")
class InHouseRotationAdView(
        private val activity: Activity,
        private val bannerHeaderBiddingController: IBannerHeaderBiddingController,
        private val bannerAdAdViewListener: ExtendedBannerAdListener,
        private val bannerViewParams: BannerViewParams,
        private val bannerAdManagerBase: BannerAdManagerBase,
        private val waterfallRepository: InHouseWaterfallRepository,
        private val bannerWaterfallFactory: InHouseBannerWaterfallFactory,
) : FrameLayout(activity), IAdView<MiteZaView> {

    /**
     * The controller whose view is set visible. It can differ from shownController, which is set
     * only once an ad is shown and is cleared when that ad fails or is replaced.
     */
    private var visibleController: InHouseViewController? = null
    private var shownController: InHouseViewController? = null
    /**
     * elapsedRealtime of the last pause. It stays 0 until the first pause, so the first resume can
     * never take the refresh-reset branch.
     */
    private var pauseTime: Long = 0L
    /**
     * Set by onPauseAd and cleared by onResumeAd. When true, resumeRotation rotates at once
     * instead of honouring the remaining display time.
     */
    private var pausedInBackground = false
    /**
     * Set when a network error comes from a bidding load. The next load result reads it to decide
     * whether to report bidLose, then clears it.
     */
    private var hasBidding = false
    /**
     * Starts PAUSED, so no load or rotation happens before onStartAd.
     */
    private var viewState = PAUSED
    private val rotateRunnable = Runnable { rotateToNext() }
    /**
     * Delayed rotations and load retries are all posted here, so removeCallbacksAndMessages(null)
     * in pause and reset cancels every one of them.
     */
    private val handler: WeakHandler = WeakHandler(Looper.getMainLooper())
    private val analyticsController: AdTimeAnalyticsController =
            AdTimeAnalyticsController()
    private val debugViewsController: BannerDebugViewsController? by lazy {
        if (bannerViewParams.isDebugViewEnabled) {
            BannerDebugViewsController(-1)
        } else {
            null
        }
    }
    /**
     * Index 0 sits at the bottom start and index 1 at the bottom end. Both are created while the
     * properties initialise, before the init block runs.
     */
    private val markers: Array<Marker> = arrayOf(
            createMarker(Gravity.START or Gravity.BOTTOM),
            createMarker(Gravity.END or Gravity.BOTTOM)
    )
    /**
     * The pool is filled once in init and is never shrunk before onDestroy.
     */
    private val controllers = ArrayList<InHouseViewController>()
    private val loadingControllers = ArrayList<InHouseViewController>()

    /**
     * Hides the previous controller before showing the new one, so only one controller is set
     * visible here at a time.
     */
    private fun setVisibleController(controller: InHouseViewController) {
        visibleController?.visibility = false
        visibleController = controller
        controller.visibility = true
        markers[0].setOffset(0)
    }

    private fun createController(miteZaView: MiteZaView): InHouseViewController {
        return InHouseViewController(
                miteZaView,
                bannerViewParams.rotationType,
                bannerViewParams.maxLoadTriesCount,
                bannerHeaderBiddingController,
                bannerAdManagerBase,
                bannersDebugViewViewController,
                waterfallRepository,
                bannerWaterfallFactory
        )
    }

    private fun createMiteZaView(activity: Activity): MiteZaView {
        val miteZaView = MiteZaViewFactory.createMiteZa(activity)
        miteZaView.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
                Gravity.CENTER
        )
        miteZaView.visibility = View.GONE
        // Every callback from this view passes through the listener, first to the external
        // listener and then back into this class.
        miteZaView.setBannerAdListener(InHouseRotationBannerListener(this, bannerAdAdViewListener))
        addView(miteZaView)
        return miteZaView
    }

    private fun createMarker(
            gravity: Int
    ): Marker {
        val marker = Marker(context, gravity)
        marker.addToView(this)
        return marker
    }

    /**
     * Picks the LOADED controller with the smallest loadedAt, so ads show in load order: 500 wins
     * over 800. Returns null when none is loaded. The shown controller is in SHOW state, so it is
     * never picked again.
     */
    private fun findOldestLoadedController(): InHouseViewController? {
        return controllers
                .filter { it.state == "LOADED" }
                .minByOrNull { it.loadedAt }
    }

    private fun fillControllers(count: Int, miteZaView: MiteZaView?) {
        // In single-view mode every controller shares the one MiteZaView. Otherwise each
        // controller gets its own.
        while (controllers.size < count) {
            val controller =
                    createController(miteZaView ?: createMiteZaView(activity))
            controllers.add(controller)
        }
    }

    /**
     * Checks the gate before marking the controller LOADING. A refused controller keeps its old
     * state, so a later pass can still pick it up.
     */
    private fun loadController(controller: InHouseViewController) {
        if (!canLoadController(controller)) {
            return
        }
        controller.state = "LOADING"
        loadingControllers.add(controller)
        controller.loadAd()
    }

    /**
     * Loads every controller except the visible one, but only those that InHouseStateCriterion
     * says need a load. Does nothing while PAUSED.
     */
    private fun loadInactiveControllers() {
        if (viewState == PAUSED) {
            return
        }
        controllers
                .filter { it != visibleController }
                .forEach(::loadIfNeeded)
    }

    /**
     * Only sets hasBidding. The controller's state is left unchanged.
     */
    private fun handleNetworkError(banner: MiteZaView) {
        val controller = findController(banner)
        if (controller == null) {
            Assert.fail("MiteZa controller must be initialized")
            return
        }
        if (controller.loadAdData?.isBidding == true) {
            hasBidding = true
        }
    }

    /**
     * Records pauseTime for resumeRotation, then cancels every pending rotation and retry before
     * pausing the controllers.
     */
    private fun pauseRotation() {
        Timber.tag("AdsB").d("pause $this")
        if (viewState == PAUSED) {
            return
        }
        pauseTime = SystemClock.elapsedRealtime()
        viewState = PAUSED
        handler.removeCallbacksAndMessages(null)
        controllers.forEach { it.pause() }
    }

    /**
     * Clearing loadingControllers means callbacks from loads still in flight no longer find their
     * controller. Every controller's content is then cleared and set IDLE, and all bids are
     * dropped.
     */
    private fun resetState() {
        handler.removeCallbacksAndMessages(null)
        loadingControllers.clear()
        shownController = null
        controllers.forEach {
            it.miteZaView.clearAdContentView()
            it.state = "IDLE"
        }
        bannerHeaderBiddingController.clearBids()
        hasBidding = false
    }

    /**
     * Has three outcomes. If the pause lasted longer than refreshIntervalInMillis (0 turns this
     * off), everything resets and reloads. If nothing was shown, or the pause was a background
     * one, it rotates now. Otherwise the current ad gets only the part of its rotation period it
     * had not yet used.
     */
    private fun resumeRotation() {
        Timber.tag("AdsB").d("resume $this")
        if (viewState != PAUSED) {
            return
        }
        viewState = RESUMED
        controllers
                .forEach { it.resume() }
        val timeSincePauseInMillis = SystemClock.elapsedRealtime() - pauseTime
        // For example, with an interval of 60000 and a pause of 90000, the view resets.
        if (bannerViewParams.refreshIntervalInMillis != 0L
                && pauseTime > 0
                && timeSincePauseInMillis > bannerViewParams.refreshIntervalInMillis) {
            resetState()
            loadInactiveControllers()
            analyticsController.reloadCache()
        } else {
            if (shownController == null || pausedInBackground) {
                rotateToNext()
                return
            }
            // Measured only up to pauseTime, so time spent paused does not count. With a rate of
            // 30000, shown at 100000 and paused at 110000, 10000 is used and the rotation is
            // scheduled 20000 after resume.
            val timeFromPreviousRotateInMillis =
                    pauseTime - analyticsController.lastShowedTime
            var millisBeforeRotate =
                    getRotationRateMillis() - timeFromPreviousRotateInMillis
            if (millisBeforeRotate > 0) {
                scheduleRotation(millisBeforeRotate)
            } else {
                rotateToNext()
            }
        }
    }

    /**
     * Swaps in the oldest loaded ad only when one exists. Otherwise the current ad stays on screen
     * and the analytics controller receives a copy of the pool. In both cases, idle and failed
     * controllers are loaded afterwards.
     */
    private fun rotateToNext() {
        if (viewState == PAUSED) {
            return
        }
        val oldestLoadedController = findOldestLoadedController()
        if (oldestLoadedController != null) {
            shownController?.apply {
                miteZaView.clearAdContentView()
                state = "IDLE"
                shownController = null
            }
        }
        if (oldestLoadedController != null) {
            showController(oldestLoadedController)
        } else {
            val copyControllers = ArrayList<BaseViewController>(controllers)
            analyticsController.rotateController(copyControllers)
        }
        loadIdleControllers()
    }

    /**
     * Removing the pending rotation first leaves at most one in the queue, so a click or
     * reschedule replaces it instead of adding a second.
     */
    private fun scheduleRotation(delay: Long) {
        handler.removeCallbacks(rotateRunnable)
        handler.postDelayed(rotateRunnable, delay)
    }

    /**
     * Does nothing while paused, or unless the shownController assertion passes, so callers must
     * clear shownController first. Each show schedules the next rotation a full rotation period
     * ahead.
     */
    private fun showController(controller: InHouseViewController) {
        if (viewState == PAUSED) {
            return
        }
        if (!Assert.assertNull("shownController must not be here", shownController)) {
            return
        }
        controller.miteZaView.showAdContentView()
        setVisibleController(controller)
        shownController = controller
        controller.state = "SHOW"
        scheduleRotation(getRotationRateMillis())
        analyticsController.updateLastShowedTime()
        analyticsController.checkState()
    }

    private fun loadIfNeeded(controller: InHouseViewController) {
        if (InHouseStateCriterion.isNeedToLoadState(controller)) {
            loadController(controller)
        }
    }

    /**
     * Unlike loadInactiveControllers, this skips InHouseStateCriterion. FAILED controllers qualify
     * even when visible, but IDLE ones only when they are not visible.
     */
    private fun loadIdleControllers() {
        controllers
                .filter {
                    it.state == "FAILED" || (it.state == "IDLE" && it != visibleController)
                }
                .forEach(::loadController)
    }

    /**
     * In single-view mode the shared view gets this call once per controller.
     */
    override fun banAdapter(adapterClassName: String) {
        controllers.forEach { it.miteZaView.banAdapter(adapterClassName) }

    }

    /**
     * resetState runs before the controllers are destroyed, so pending posts are cancelled and
     * in-flight loads stop being tracked first.
     */
    override fun onDestroy() {
        Timber.tag("AdsB").d("destroy $this")
        resetState()
        controllers.forEach { it.destroy() }
        controllers.clear()
        bannersDebugViewViewController?.detach()
    }


    override fun onPauseAd(goesToBackground: Boolean) {
        pausedInBackground = goesToBackground
        pauseRotation()
    }

    /**
     * pausedInBackground is cleared only after resumeRotation has read it.
     */
    override fun onResumeAd() {
        resumeRotation()
        pausedInBackground = false
    }

    /**
     * Needs at least one controller, because controllers[0] is made visible; a maxControllersCount
     * of 0 would throw here. STARTED is not PAUSED, so loads are allowed from this point.
     */
    override fun onStartAd() {
        Timber.tag("AdsB").d("start $this")
        if (viewState == STARTED) {
            return
        }
        viewState = STARTED
        analyticsController.creationTime()
        resetState()
        val first = controllers[0]
        this.setVisibleController(first)
        controllers.forEach { it.resume() }
        loadInactiveControllers()
        analyticsController.onStartAd()
    }

    override fun permitAdapter(adapterClassName: String) {
        controllers.forEach { it.miteZaView.permitAdapter(adapterClassName) }
    }

    /**
     * Pushes the next rotation to 10 seconds after the click, replacing any pending rotation.
     */
    override fun onAdClicked(banner: MiteZaView) {
        scheduleRotation(clickResetDelayMillis)
    }

    /**
     * Reports bidLose unless a bidding network error was just recorded. If the failed controller
     * was the visible one, the oldest loaded ad takes its place when there is one.
     */
    override fun onAdLoadFailed(banner: MiteZaView) {
        if (!hasBidding) {
            bannerHeaderBiddingController.bidLose()
        }
        hasBidding = false
        val controller = findController(banner)
        if (controller == null) {
            Assert.fail("MiteZa controller must be initialized")
            return
        }
        controller.state = "FAILED"
        loadingControllers.remove(controller)
        if (visibleController == controller) {
            shownController = null
            val oldestLoadedController = findOldestLoadedController()
            if (oldestLoadedController != null) {
                showController(oldestLoadedController)
            }
        }
        if (viewState == PAUSED) {
            return
        }
        // Retries go through loadIfNeeded, so InHouseStateCriterion and the concurrency gate can
        // still refuse them. When the controller allows no further reload, its tries are reset and
        // the rotation is rescheduled one full period out.
        if (controller.isReloadEnable) {
            if (bannerViewParams.retryRateMillis <= 0) {
                loadIfNeeded(controller)
            } else {
                handler.postDelayed({ loadIfNeeded(controller) }, bannerViewParams.retryRateMillis)
            }
        } else {
            controller.resetLoadTries()
            handler.removeCallbacks(rotateRunnable)
            handler.postDelayed(rotateRunnable, getRotationRateMillis())
        }
    }

    /**
     * A fresh ad is shown at once only when no ad is shown, or when the current one has been up
     * for at least a rotation period. Otherwise it waits as LOADED until rotateToNext picks it.
     */
    override fun onAdLoaded(banner: MiteZaView) {
        val controller = findController(banner)
        if (controller == null) {
            Assert.fail("MiteZa controller must be initialized")
            return
        }
        // bidLose is reported only for a non-bidding load with no bidding network error recorded.
        // A null loadAdData reports nothing.
        if (!hasBidding && controller.loadAdData?.isBidding == false) {
            bannerHeaderBiddingController.bidLose()
        }
        hasBidding = false
        controller.state = "LOADED"
        controller.resetLoadTries()
        loadingControllers.remove(controller)
        // When the shown controller reloads, it is treated as not shown, so the code below can
        // show it again.
        if (shownController == controller) {
            shownController = null
        }
        markers[1].setOffset(0)
        if (visibleController == controller) {
            markers[0].setOffset(0)
        }
        if (shownController != null) {
            if (SystemClock.elapsedRealtime() - analyticsController.lastShowedTime >=
                    getRotationRateMillis()) {
                rotateToNext()
            }
            return
        }
        if (viewState == PAUSED) {
            return
        }
        showController(controller)
        loadIdleControllers()
    }

    override fun onBannerCollapsed(banner: MiteZaView) {
        resumeRotation()
    }

    override fun onBannerExpanded(banner: MiteZaView) {
        onPauseAd(true)
    }

    fun onNetworkFailed(banner: MiteZaView) {
        handleNetworkError(banner)
    }

    fun onNetworkTimed(banner: MiteZaView) {
        handleNetworkError(banner)
    }

    /**
     * With maxConcurrentlyLoads at 2 and two loads in flight, a third load is refused until one of
     * them finishes.
     */
    private fun canLoadController(controller: InHouseViewController): Boolean {
        return (viewState != PAUSED
                && !loadingControllers.contains(controller)
                && loadingControllers.size < bannerViewParams.maxConcurrentlyLoads)
    }

    private val bannersDebugViewViewController: BannerDebugViewsController?
        get() = debugViewsController

    private fun getRotationRateMillis(): Long {
        return bannerViewParams.rotationRateInMillis
    }

    /**
     * Only controllers with a load in flight are searched. A callback that arrives after
     * resetState, or after its result was already handled, finds nothing and hits Assert.fail. In
     * single-view mode every controller shares one MiteZaView, so the first loading controller
     * matches.
     */
    private fun findController(miteZaView: MiteZaView): InHouseViewController? {
        return loadingControllers.firstOrNull { it.miteZaView == miteZaView }
    }

    override fun toString(): String {
        return "RotationAdView{" +
                "bannerViewParams=" + bannerViewParams +
                ", viewState=" + viewState +
                ", lostTimeState=" + analyticsController +
                ", pauseTime = " + pauseTime
    }

    /**
     * The body is empty, so requests from child views are not passed on to ancestor views.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    companion object {

        private val clickResetDelayMillis =
                TimeUnit.SECONDS.toMillis(10L)
    }

    /**
     * Must stay below the property declarations, because Kotlin runs initialisers in text order
     * and this block uses controllers. MULTIPLE_AD_VIEWS passes null, so fillControllers creates
     * one view per controller; any other rotation type shares a single view.
     */
    init {
        val miteZaView =
                if (bannerViewParams.rotationType == RotationType.MULTIPLE_AD_VIEWS) {
                    null
                } else {
                    // single MiteZaView mode
                    createMiteZaView(activity)
                }
        fillControllers(bannerViewParams.maxControllersCount, miteZaView)
        bannersDebugViewViewController?.attach(this, controllers)
    }
}

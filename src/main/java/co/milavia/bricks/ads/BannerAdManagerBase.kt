package co.`milavia`.bricks.ads

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The base of a banner manager: it puts the network's banner view into the container it is bound
 * to, starts loading once the ad SDKs are initialized, follows the screen's pause and resume, and
 * passes the banner's events on to its listeners.
 *
 * A subclass gives its view through [provideAdView] (or [createAdView]) and reacts to the hooks
 * [onBannerLoad], [onBannerPause] and [onBannerResume].
 */
abstract class BannerAdManagerBase(private val adInitializer: Initializer) {

    private val bannerAdListeners = CopyOnWriteArraySet<BannerAdListener>()
    private val lifecycleListeners = CopyOnWriteArraySet<BannerAdManagerLifecycleListener>()

    private var container: ViewGroup? = null
    private var initDisposable: Disposable? = null
    private var isStarted = false
    private var isResumed = false
    private var isDestroyed = false

    /**
     * The banner view in the container, or null while the manager is not bound.
     */
    var adFrame: View? = null
        private set

    /**
     * Networks to run in test mode, by network name.
     */
    var testModeExtras: Map<String, Boolean> = emptyMap()
        private set

    fun setTestModeExtras(testModeExtras: Map<String, Boolean>) {
        this.testModeExtras = testModeExtras
    }

    // region: view

    /**
     * Creates the banner view once and adds it to [container].
     */
    fun bind(container: ViewGroup) {
        this.container = container
        val view = adFrame ?: createAdView(container).also { adFrame = it }
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        lifecycleListeners.forEach { it.onBannerAdManagerBound(container, this) }
    }

    fun unbind() {
        val container = container ?: return
        adFrame?.let { container.removeView(it) }
        this.container = null
        lifecycleListeners.forEach { it.onBannerAdManagerUnbind(container, this) }
    }

    open fun createAdView(parent: ViewGroup): View = provideAdView(parent)

    /**
     * The network's banner view; a manager without one shows an empty frame.
     */
    open fun provideAdView(parent: ViewGroup): View = FrameLayout(parent.context)

    fun setAdVisible(visibility: Int) {
        adFrame?.visibility = visibility
        val show = visibility == View.VISIBLE
        lifecycleListeners.forEach { it.onBannerAdManagerVisibilityChanged(this, show) }
    }

    // region: lifecycle

    /**
     * Loads the first banner once the ad SDKs are initialized; later calls do nothing.
     */
    open fun startAd() {
        if (isStarted || isDestroyed) {
            return
        }
        isStarted = true
        initDisposable = adInitializer.runInitialization()
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (!isDestroyed) onBannerLoad() }, { onBannerLoad() })
    }

    /**
     * [goesToBackground] is true when the whole app leaves the screen ([appPaused]).
     */
    open fun pauseAd(goesToBackground: Boolean) {
        if (!isResumed) {
            return
        }
        isResumed = false
        onBannerPause(goesToBackground)
        lifecycleListeners.forEach { it.onBannerAdManagerResumedChanged(this, false) }
    }

    open fun resumeAd() {
        if (isResumed || isDestroyed) {
            return
        }
        isResumed = true
        onBannerResume()
        lifecycleListeners.forEach { it.onBannerAdManagerResumedChanged(this, true) }
    }

    open fun appPaused() {
        pauseAd(true)
    }

    open fun appResumed() {
        resumeAd()
    }

    open fun destroy() {
        pauseAd(false)
        isDestroyed = true
        initDisposable.safeDispose()
        initDisposable = null
    }

    protected open fun onBannerLoad() {
    }

    protected open fun onBannerPause(goesToBackground: Boolean) {
    }

    protected open fun onBannerResume() {
    }

    /**
     * Keeps the given adapter out of the rotation (only managers with a waterfall have one).
     */
    open fun banAdapter(adapterClassName: String) {
    }

    open fun permitAdapter(adapterClassName: String) {
    }

    // region: listeners

    fun addBannerAdListener(listener: BannerAdListener) {
        bannerAdListeners.add(listener)
    }

    fun removeBannerAdListener(listener: BannerAdListener) {
        bannerAdListeners.remove(listener)
    }

    fun addLifecycleListener(listener: BannerAdManagerLifecycleListener) {
        lifecycleListeners.add(listener)
    }

    fun removeLifecycleListener(listener: BannerAdManagerLifecycleListener) {
        lifecycleListeners.remove(listener)
    }

    // region: banner events

    fun onBannerRequested(adAnalyticData: AdAnalyticData) =
        bannerAdListeners.forEach { it.onBannerRequested(adAnalyticData) }

    fun onBannerNetworkRequested(adAnalyticData: AdAnalyticData) =
        bannerAdListeners.forEach { it.onBannerNetworkRequested(adAnalyticData) }

    fun onBannerKeywordsRequested(adAnalyticData: AdAnalyticData) =
        bannerAdListeners.forEach { it.onBannerKeywordsRequested(adAnalyticData) }

    fun onBannerKeywordsReceived(adAnalyticData: AdAnalyticData) =
        bannerAdListeners.forEach { it.onBannerKeywordsReceived(adAnalyticData) }

    fun onBannerKeywordsRequestFinished(adAnalyticData: AdAnalyticData) =
        bannerAdListeners.forEach { it.onBannerKeywordsRequestFinished(adAnalyticData) }

    fun onBannerLoaded(adAnalyticData: AdAnalyticData) =
        bannerAdListeners.forEach { it.onBannerLoaded(adAnalyticData) }

    fun onBannerNetworkFailed(adAnalyticData: AdAnalyticData) =
        bannerAdListeners.forEach { it.onBannerNetworkFailed(adAnalyticData) }

    fun onBannerNetworkTimed(adAnalyticData: AdAnalyticData) =
        bannerAdListeners.forEach { it.onBannerNetworkTimed(adAnalyticData) }

    fun onBannerFailed(adAnalyticData: AdAnalyticData) =
        bannerAdListeners.forEach { it.onBannerFailed(adAnalyticData) }

    fun onBannerShown(adAnalyticData: AdAnalyticData) =
        bannerAdListeners.forEach { it.onBannerShown(adAnalyticData) }

    fun onBannerClicked(adAnalyticData: AdAnalyticData) =
        bannerAdListeners.forEach { it.onBannerClicked(adAnalyticData) }

    fun onBannerExpanded(adAnalyticData: AdAnalyticData) =
        bannerAdListeners.forEach { it.onBannerExpanded(adAnalyticData) }

    fun onBannerCleared(adAnalyticData: AdAnalyticData) =
        bannerAdListeners.forEach { it.onBannerCleared(adAnalyticData) }

    fun onBannerGetPaid(adAnalyticData: AdAnalyticData) =
        bannerAdListeners.forEach { it.onBannerGetPaid(adAnalyticData) }
}

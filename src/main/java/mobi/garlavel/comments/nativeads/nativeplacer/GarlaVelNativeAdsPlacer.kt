/*
 * Scroll callbacks drive the placing: each first refreshes the adapter helper through
 * obtainAdapterHelper, then placeAds asks the positioning helper for a slot and the stream
 * interactor for a ready ad. The ad is stored in placedAds, and a model item carrying its index
 * there is inserted, so later bind calls find the ad by that index. attachToFragment must run
 * first, because placeAds does nothing while no stream is attached. placedAds and placingFrom are
 * reset together on a new list, on stopLoadingAndClearAds and on detach.
 */
package mobi.garlavel.comments.nativeads.nativeplacer

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.interfaces.AdBaseItem
import com.common.interfaces.DoubleAdBaseItem
import com.common.interfaces.ICustomEventNative
import com.miteza.webview.NativeAdViewBinder
import javax.inject.Inject
import mobi.garlavel.ads.NativeAdFactory
import mobi.garlavel.ads.WatchdogNativeAdManager
import mobi.garlavel.ads.double_native.DoubleNativeConfig
import mobi.garlavel.ads.report.NativeReportListener
import mobi.garlavel.comments.nativeads.NativeMediationType
import mobi.garlavel.comments.nativeads.creators.NativeAdModelCreator
import mobi.garlavel.comments.nativeads.nativeplacer.helpers.NativeAdsPositioningHelper
import mobi.garlavel.comments.nativeads.nativeplacer.interactor.NativeAdsStreamInteractor
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.AdViewHolder
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.RecyclerViewAdAdapter
import mobi.garlavel.main.ad.NativeAdAnalytics

/**
 * Puts the ads of its screen's ad stream into the list while it scrolls: one ad after every
 * elementsCountToInsertion items, only below the items on screen (so nothing on screen moves) and
 * only up to elementsCountToInsertion items ahead. While the list flings nothing is placed; when
 * it settles the ads scrolled far enough above the screen are swapped for the stream's stub
 * (isDeletingEnabled) and given back to the stream.
 */
open class GarlaVelNativeAdsPlacer<T> @Inject constructor(
    private val streamInteractor: NativeAdsStreamInteractor,
    private val nativeAdFactory: NativeAdFactory,
    private val nativeAdAnalytics: NativeAdAnalytics,
    private val watchdogNativeAdManager: WatchdogNativeAdManager,
    private val positioningHelper: NativeAdsPositioningHelper<T>,
    private val modelCreator: NativeAdModelCreator<T>,
    private val viewBinder: NativeAdViewBinder,
    private val placementSettings: NativeAdsPlacementSettings,
    private val reportListener: NativeReportListener,
    private val mediationType: NativeMediationType,
    private val doubleNativeConfig: DoubleNativeConfig?
) : NativeAdsPlacer<T> {

    /**
     * The placed ads by adPosition; an ad the cleaner took back is replaced by the stub.
     */
    private val placedAds = ArrayList<DoubleAdBaseItem?>()
    /**
     * Null until the first scroll callback, replaced when a different adapter instance arrives,
     * and dropped on detach.
     */
    private var adapterHelper: AdPlacerAdapterHelper<T>? = null
    /**
     * Exists only after an attach with isDeletingEnabled; it gets the same adapter helper in
     * obtainAdapterHelper.
     */
    private var adsCleaner: AdsCleaner? = null
    /**
     * Set by onFling and cleared on idle or on clear; while set, onScrolled places nothing.
     */
    private var isFlinging = false

    /**
     * Ads go only at or after this index: items put before the list's start are not counted.
     */
    private var placingFrom = 0

    override fun attachToFragment(fragment: Fragment) {
        // Mediation type NONE places nothing, and an already attached stream is kept, so a
        // repeated call makes no second stream manager.
        if (mediationType == NativeMediationType.NONE || streamInteractor.isAttached) {
            return
        }
        val streamManager = nativeAdFactory.instanceRecyclerNativeAdManager(fragment)
        // The interactor keeps these listeners so its detach can unregister them from the manager.
        streamInteractor.attach(streamManager, listOf(nativeAdAnalytics, watchdogNativeAdManager, reportListener))
        viewBinder.lifecycle = fragment.lifecycle
        if (placementSettings.isDeletingEnabled) {
            // Without isDeletingEnabled no cleaner exists, and cleanAds returns at once.
            adsCleaner = AdsCleaner(placementSettings.skipBeforeRemove, streamManager)
        }
    }

    override fun detach() {
        // Ads must be released before the stream detaches: releasePlacedAds reads the stub from,
        // and releases through, the attached manager, and with the order reversed both would act
        // on null.
        stopLoadingAndClearAds()
        streamInteractor.detach()
        viewBinder.clear()
        viewBinder.lifecycle = null
        adapterHelper = null
        adsCleaner = null
    }

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager,
        adapter: RecyclerViewAdAdapter<T>,
        newState: Int
    ) {
        obtainAdapterHelper(adapter, layoutManager)
        // Only idle clears the fling flag, so ads held back during a fling are placed once the
        // list stops, and cleaning happens only when the list is settled.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            isFlinging = false
            placeAds()
            cleanAds(recyclerView)
        }
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager,
        adapter: RecyclerViewAdAdapter<T>,
        dx: Int,
        dy: Int
    ) {
        obtainAdapterHelper(adapter, layoutManager)
        // Placing is skipped while flinging; the idle state catches up.
        if (!isFlinging) {
            placeAds()
        }
    }

    override fun onFling(velocityX: Int, velocityY: Int) {
        isFlinging = true
    }

    override fun nextRangeForAdPlacing(oldSize: Int, items: List<T>, isNewList: Boolean) {
        // Appended items need no step here, since the next scroll's placeAds counts over the
        // current items.
        if (isNewList) {
            // The list is replaced, and its new items hold none of the placed ads.
            releasePlacedAds()
            placingFrom = 0
        }
    }

    override fun previousElementInserted(count: Int) {
        // Items put before the list's start raise the lower bound by their count, so no ad lands
        // among them.
        placingFrom += count
    }

    override fun insertElementInPosition(position: Int) {
        // Only an insertion before the bound moves it: with placingFrom 3, an insert at 1 gives 4,
        // an insert at 5 keeps 3.
        if (position < placingFrom) {
            placingFrom++
        }
    }

    override fun stopLoadingAndClearAds() {
        releasePlacedAds()
        placingFrom = 0
        // Clearing the fling flag lets the next scroll place at once.
        isFlinging = false
    }

    /**
     * Equals the adPosition the next placed ad will get.
     */
    override fun getAdCount(): Int = placedAds.size

    override fun bindNativeAd(holder: AdViewHolder, adapterPosition: Int, adPosition: Int, forceRebind: Boolean) {
        // An adPosition out of range or holding null binds nothing, leaving the holder as it was.
        val ad = placedAds.getOrNull(adPosition) ?: return
        if (forceRebind) {
            holder.clear()
        }
        holder.renderer = ad.primaryAdBaseItem.renderer
        holder.bind { adContainer, adView ->
            viewBinder.bindAdView(ad.primaryAdBaseItem, adView)
            watchdogNativeAdManager.onAdAttached(adContainer)
        }
    }

    override fun bindDoubleNativeAd(holder: AdViewHolder, adapterPosition: Int, adPosition: Int, forceRebind: Boolean) {
        val ad = placedAds.getOrNull(adPosition) ?: return
        val secondary = ad.secondaryAdBaseItem
        // Falls back to a single native when there is no secondary ad or the config is absent or
        // disabled; GarlaVelRepliesAdsPlacer passes a null config, so it always takes this path.
        if (secondary == null || doubleNativeConfig?.isDoubleNativeEnabled != true) {
            bindNativeAd(holder, adapterPosition, adPosition, forceRebind)
            return
        }
        if (forceRebind) {
            holder.clear()
            // On a forced rebind the tagged secondary view in the holder's native group is unbound
            // and removed.
            holder.nativeViewGroup.findViewWithTag<View>(SECONDARY_AD_VIEW_TAG)?.let {
                viewBinder.clearNativeAdView(it)
                holder.nativeViewGroup.removeView(it)
            }
        }
        holder.renderer = ad.primaryAdBaseItem.renderer
        holder.bind { adContainer, adView ->
            viewBinder.bindAdView(ad.primaryAdBaseItem, adView)
            // The secondary view is looked up by tag in the container and made only when missing,
            // so the same container reuses it.
            viewBinder.bindAdView(secondary, obtainSecondaryAdView(adContainer, secondary))
            watchdogNativeAdManager.onAdAttached(adContainer)
        }
    }

    /**
     * Null when adPosition is out of range or its entry is null.
     */
    override fun getCustomEventNative(adPosition: Int): ICustomEventNative? =
        placedAds.getOrNull(adPosition)?.primaryAdBaseItem?.customEventNative

    override fun getCustomEventNatives(adPosition: Int): Pair<ICustomEventNative?, ICustomEventNative?> {
        val ad = placedAds.getOrNull(adPosition)
        return Pair(ad?.primaryAdBaseItem?.customEventNative, ad?.secondaryAdBaseItem?.customEventNative)
    }

    private fun obtainAdapterHelper(adapter: RecyclerViewAdAdapter<T>, layoutManager: LinearLayoutManager) {
        val helper = adapterHelper
        // Compared by identity: a new adapter instance gets a new helper, and the cleaner is
        // pointed at it as well.
        if (helper == null || helper.adapter !== adapter) {
            adapterHelper = AdPlacerAdapterHelper(adapter, layoutManager).also { adsCleaner?.adapterHelper = it }
        }
    }

    /**
     * Example: with elementsCountToInsertion 5, the last ad at 7 and items 8..30 on screen up to
     * 12, the next ad goes to 13, then 19 once the list reaches it.
     */
    private fun placeAds() {
        // Nothing is placed before a scroll callback set the helper, or while no stream is
        // attached.
        val helper = adapterHelper ?: return
        if (!streamInteractor.isAttached) {
            return
        }
        val interval = placementSettings.elementsCountToInsertion
        val lastVisible = helper.findLastVisibleItemPosition()
        // A non-positive interval, or a last visible position of -1 as with an empty list, stops
        // placing.
        if (interval <= 0 || lastVisible < 0) {
            return
        }
        // Each pass reads the items again because the previous insert changed them; the loop ends
        // when no slot fits or no ad is ready.
        while (true) {
            val items = helper.targetItemsSource
            // The slot is raised to at least the first item below the screen and to placingFrom: a
            // slot of 10 with item 12 the last visible becomes 13.
            val slot = positioningHelper.findNextAdPosition(items, items.size, interval)
                .takeIf { it >= 0 }
                ?.coerceAtLeast(maxOf(lastVisible + 1, placingFrom))
                ?: return
            // A slot past the list's end, or more than interval beyond the last visible item,
            // waits for more items or scrolling: last visible 12 and interval 5 allow slots up to
            // 17.
            if (slot > items.size || slot > lastVisible + interval) {
                return
            }
            // With no ready ad the pass ends, and the next scroll tries again.
            val ad = streamInteractor.takeAd() ?: return
            // The index is read before adding, so the model's adPosition is where the bind calls
            // will look the ad up.
            val adPosition = placedAds.size
            placedAds.add(ad)
            helper.insertItem(slot, modelCreator.createNativeAdModel(adPosition))
        }
    }

    private fun cleanAds(recyclerView: RecyclerView) {
        val cleaner = adsCleaner ?: return
        val replaced = cleaner.replaceAdWithFakeItem(recyclerView, placedAds)
        // Only ads the cleaner replaced go back to the stream, nulls skipped.
        streamInteractor.releaseAds(replaced.filterNotNull())
    }

    private fun releasePlacedAds() {
        // The stub is read first so it is not handed back to the stream like a loaded ad; each
        // ad's view is removed from the binder before release.
        val stub = streamInteractor.streamManager?.nativeAdStub
        placedAds.filterNotNull().forEach { viewBinder.removeViewByAd(it.primaryAdBaseItem) }
        streamInteractor.releaseAds(placedAds.filterNotNull().filter { it !== stub })
        // After clearing, the next placed ad gets adPosition 0 again, and the cleaner forgets its
        // last replaced position.
        placedAds.clear()
        adsCleaner?.clearLastReplacedPosition()
    }

    private fun obtainSecondaryAdView(adContainer: ViewGroup, secondary: AdBaseItem): View =
        adContainer.findViewWithTag(SECONDARY_AD_VIEW_TAG)
            ?: secondary.renderer.createAdView(adContainer.context, adContainer).also {
                it.tag = SECONDARY_AD_VIEW_TAG
                adContainer.addView(it)
            }

    private companion object {
        /**
         * Marks the second ad's view inside an ad container, so binding and forced rebinding find
         * the same view.
         */
        const val SECONDARY_AD_VIEW_TAG = "secondary_native_ad"
    }
}

/*
 * Drives one gallery page that shows two native ads, a primary and a secondary. attach reads the
 * positions from args built by createArgs, binds the ad pair through NativeAdsPlacer, wires the
 * report menu and forwards taps on the wrapper to ItemTouchManager. Page selection, appearance and
 * freezing are turned into onNativeAdSelected and onNativeAdDeselected calls on the pair that
 * getCustomEventNatives(adPosition) returns; either ad may be null. Appearance also notifies the
 * watchdog, suspends or resumes IntentsMonitor and tracks a screen view. detach resets the
 * positions and the listeners.
 */
package mobi.garlavel.gallery_new.items.controllers.nativead

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.extras.os.IntentsMonitor
import co.`milavia`.bricks.utils.bundle.BundleBuilder
import com.common.interfaces.ICustomEventNative
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.ads.WatchdogNativeAdManager
import mobi.garlavel.ads.report.NativeAdReportController
import mobi.garlavel.ads.report.NativeAdViewReportProvider
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryTrackingValueProvider
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider
import mobi.garlavel.gallery_new.items.touch.ItemTouchManager
import mobi.garlavel.gallery_new.ux.DoubleNativeAdHolderProvider

class DoubleNativeAdViewController @Inject constructor(
        galleryViewItemEventListener: NewGalleryViewItemEventListener?,
        private val galleryUXStateController: GalleryUXStateController,
        galleryFragment: NewGalleryFragment?,
        activity: FragmentActivity?,
        private val nativeAdProvider: DoubleNativeAdHolderProvider,
        private val watchdogNativeAdManager: WatchdogNativeAdManager,
        private val nativeAdViewReportProvider: NativeAdViewReportProvider,
        private val nativeAdReportController: Lazy<NativeAdReportController>,
        private val itemsLayoutProvider: ItemsLayoutProvider,
        private val galleryTrackingValueProvider: NewGalleryTrackingValueProvider,
        private val innerAnalytic: InnerAnalytic,
        private val itemTouchManager: ItemTouchManager,
        private val nativeAdsPlacer: NativeAdsPlacer<GalleryAdapterItem>
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    /**
     * This container and the secondary one are handed to the watchdog as the page appears and
     * disappears.
     */
    private var primaryAdContainer: ViewGroup? = null

    private var secondaryAdContainer: ViewGroup? = null

    private var adWrapperView: View? = null

    /**
     * Key used for every getCustomEventNatives lookup; detach resets it to 0.
     */
    private var adPosition: Int = 0

    // Adapter position
    private var adapterPosition: Int = 0

    private var frozenByController = false
    /**
     * Set by onPageSelected and cleared by onPageDeselected, in each case only when a first ad
     * exists; it gates notifyAdSelection.
     */
    private var adSelected = false
    /**
     * Starts at -1, so the first appearance, even at position 0, is tracked; it only ever
     * increases.
     */
    private var lastTrackedAdPosition = -1

    private fun setupReportMenu(adView: View) {
        // Without a report icon in the layout, no menu is set up.
        val reportView = adView.findViewById<View>(R.id.ivReportIcon) ?: return
        val popupMenu = PopupMenu(context, reportView).apply {
            inflate(R.menu.menu_native_ads_actions)
            // Any menu item opens the report screen; returning true consumes the click.
            setOnMenuItemClickListener {
                nativeAdReportController.get().goToReport()
                true
            }
        }
        reportView.setOnClickListener {
            popupMenu.show()
        }
    }

    override fun attach(view: View) {
        primaryAdContainer = view.findViewById(R.id.primaryNativeAdContainer)
        secondaryAdContainer = view.findViewById(R.id.secondaryNativeAdContainer)

        // Both args and the keys come from createArgs; the !! throws if args is null, and a
        // missing key reads as 0.
        adPosition = args!!.getInt("AD_POSITION_KEY")
        adapterPosition = args!!.getInt("ADAPTER_POSITION_KEY")
        bindNativeAds(view)
        setupReportMenu(view)

        super.attach(view)

        // this.view is read after super.attach; the !! throws if it is still null then.
        nativeAdViewReportProvider.attach(this.view!!)

        // in double ads we need to provide tap controls to container
        adWrapperView = view.findViewById(R.id.nativeAdWrapper)
        // Taps and long presses on the wrapper are forwarded with this item's id; returning true
        // consumes the long press.
        adWrapperView?.setOnClickListener {
            itemTouchManager.onTap(galleryItemId)
        }
        adWrapperView?.setOnLongClickListener {
            itemTouchManager.onLongPress(galleryItemId)
            return@setOnLongClickListener true
        }
    }

    override fun detach() {
        nativeAdViewReportProvider.detach()
        if (frozenByController) {
            // Undoes a freeze only when this controller's flag says it froze the gallery.
            galleryUXStateController.unfreeze()
        }
        adPosition = 0
        adapterPosition = 0
        // Listeners are removed so the wrapper keeps no reference to this controller after detach.
        adWrapperView?.setOnClickListener(null)
        adWrapperView?.setOnLongClickListener(null)
        adWrapperView = null
        super.detach()
    }

    override fun onAppearedChanged(visible: Boolean) {
        super.onAppearedChanged(visible)
        // Calls made while detached are reported and ignored.
        if (!isAttached) {
            SoftAssert.fail("Call NativeAdViewController.onAppearedChanged when the controller is detached")
            return
        }

        val customEventNatives = nativeAdsPlacer.getCustomEventNatives(adPosition)
        notifyAdSelection(visible, customEventNatives.first)
        notifyAdSelection(visible, customEventNatives.second)

        if (visible) {
            watchdogNativeAdManager.onAdAttached(primaryAdContainer)
            watchdogNativeAdManager.onAdAttached(secondaryAdContainer)

            // With lastTrackedAdPosition -1 and adPosition 3, the event fires and 3 is stored. The
            // same page appearing again at 3 is not tracked, and neither is a later ad at 2,
            // because 3 < 2 is false.
            if (lastTrackedAdPosition < adPosition && visible) {
                lastTrackedAdPosition = adPosition
                val category = galleryTrackingValueProvider.category
                innerAnalytic.innerEvents().trackDoubleAdScreenViewed(category)
            }
            // IntentsMonitor stays suspended while the ad is visible and is resumed when it is
            // hidden.
            IntentsMonitor.suspend()
        } else {
            watchdogNativeAdManager.onAdDetached(primaryAdContainer)
            watchdogNativeAdManager.onAdDetached(secondaryAdContainer)
            IntentsMonitor.resume()
        }
    }

    private fun notifyAdSelection(visible: Boolean, customEventNative: ICustomEventNative?) {
        if (customEventNative != null) {
            // When adSelected is false, nothing is sent. When it is true, visible sends selected
            // and hidden sends deselected.
            if (adSelected && visible) customEventNative.onNativeAdSelected() else if (adSelected) customEventNative.onNativeAdDeselected()
        }
    }

    override fun onPageDeselected() {
        val customEventNatives = nativeAdsPlacer.getCustomEventNatives(adPosition)
        // Both ads get a deselect call even when adSelected was already false.
        if (customEventNatives.first != null) {
            adSelected = false
        }
        customEventNatives.first?.onNativeAdDeselected()
        customEventNatives.second?.onNativeAdDeselected()
        super.onPageDeselected()
    }

    override fun onPageSelected() {
        super.onPageSelected()
        val customEventNatives = nativeAdsPlacer.getCustomEventNatives(adPosition)
        // Only the first ad is selected here; the second receives selection only through
        // onAppearedChanged or setFrozen.
        if (customEventNatives.first != null) {
            adSelected = true
            customEventNatives.first?.onNativeAdSelected()
        }
    }

    override fun setFrozen(frozen: Boolean) {
        super.setFrozen(frozen)
        val customEventNatives = nativeAdsPlacer.getCustomEventNatives(adPosition)
        // Freezing deselects both ads, and unfreezing selects both regardless of adSelected.
        if (frozen) {
            customEventNatives.first?.onNativeAdDeselected()
            customEventNatives.second?.onNativeAdDeselected()
        } else {
            customEventNatives.first?.onNativeAdSelected()
            customEventNatives.second?.onNativeAdSelected()
        }
    }

    private fun bindNativeAds(view: View) {
        nativeAdsPlacer.bindDoubleNativeAd(
                nativeAdProvider.getNativeAdHolderByView(view),
                adapterPosition,
                adPosition,
                false
        )

        // Labels each slot of the pair so the two ads can be told apart.
        val customEventNatives = nativeAdsPlacer.getCustomEventNatives(adPosition)
        customEventNatives.first?.adPlacement = "first"
        customEventNatives.second?.adPlacement = "second"
    }

    override fun getLayoutId(): Int = itemsLayoutProvider.doubleNativeAdLayout

    companion object {
        /**
         * These keys must match the ones attach reads.
         */
        fun createArgs(originalAdPosition: Int, adapterPosition: Int): Bundle {
            return BundleBuilder()
                    .set("AD_POSITION_KEY", originalAdPosition)
                    .set("ADAPTER_POSITION_KEY", adapterPosition)
                    .bundle
        }
    }
}

/*
 * Connects one feed item view's ContentBehavior to the gallery. attach reads the item's ids from
 * the arguments, finds the behavior in the view's CoordinatorLayout params and registers gesture,
 * layout and zoom listeners, and detach unregisters them. Taps and long presses go to
 * ItemTouchManager. Zooms that end at a larger scale than they started at are reported to
 * analytics. Layout changes move the overlay only when this item is the adapter's current item,
 * and both layout and zoom changes reach the optional ContentChangeListener.
 */
package mobi.garlavel.gallery_new.items.touch

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.view.AugmentedGestureListener
import javax.inject.Inject
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager
import mobi.garlavel.gallery.content.GalleryContentData
import mobi.garlavel.gallery_new.NewOverlayController
import mobi.garlavel.view.content.ContentBehavior
import mobi.garlavel.view.content.ContentTouchHelper
import mobi.garlavel.view.content.ZoomStateListener

class HorizontalFeedItemTouchPresenter @Inject constructor(
    private val overlayController: NewOverlayController,
    private val adapterItemDelegate: AdapterItemDelegate,
    private val analyticsEventsManager: GalleryAnalyticsEventsManager,
    private val itemTouchManager: ItemTouchManager,
    private val galleryContentData: GalleryContentData
) : ItemTouchPresenter {

    /**
     * Each listener is created once, so detach removes the same callback instance that attach
     * added.
     */
    private val zoomListener = ZoomListener()
    private val contentLayoutCallback = ContentLayoutCallback()
    private val gestureListener = GestureListener()

    /**
     * Set only in attach when the view carries a ContentBehavior; every other use checks
     * isInitialized first.
     */
    private lateinit var contentBehavior: ContentBehavior
    private var contentChangeListener: ContentChangeListener? = null

    /**
     * Scale captured at zoom start and compared with the scale at zoom end to detect a zoom in.
     */
    private var initialZoomScale = 0.toFloat()
    /**
     * Records whether the behavior allowed pinching at attach; setZoomEnabled can toggle pinching
     * only while this is true.
     */
    private var canBePinched = false

    private var contentId: String? = null
    /**
     * Bundle.getLong returns 0 for a missing key, so this is non-null once attach has run.
     */
    private var itemId: Long? = null
    private var feedSource: String? = null

    override fun attach(view: View, args: Bundle) {
        this.contentId = args.getString("arg.content.id")
        this.itemId = args.getLong("arg.id")

        // If the content id has no adapter position, feedSource stays null and analytics receive a
        // null source.
        val position = adapterItemDelegate.getPositionByContentId(contentId)
        this.feedSource = if (position != RecyclerView.NO_POSITION) {
            adapterItemDelegate.getContentByPosition(position)?.feedSource
        } else {
            null
        }

        // When the layout params hold no ContentBehavior, no listeners are registered and
        // canBePinched keeps its previous value.
        findContentBehavior(view)?.let {
            contentBehavior = it
            contentBehavior.setAugmentedGestureListener(gestureListener)
            contentBehavior.addContentLayoutCallback(contentLayoutCallback)

            contentBehavior.setZoomStateListener(zoomListener)
            canBePinched = contentBehavior.canBePinched()
        }
    }

    /**
     * Sends nothing while contentId is null; the type is null when galleryContentData has no
     * content for the id.
     */
    private fun trackZoomInEvent() {
        contentId?.let {
            analyticsEventsManager.trackZoomInContentEvent(
                it,
                feedSource,
                galleryContentData.getContent(it)?.type
            )
        }
    }

    /**
     * Zoom state is reset so the next attach starts from zero; contentChangeListener is left as it
     * is.
     */
    override fun detach() {
        if (::contentBehavior.isInitialized) {
            contentBehavior.setAugmentedGestureListener(null)
            contentBehavior.removeContentLayoutCallback(contentLayoutCallback)
            contentBehavior.setZoomStateListener(null)
        }

        canBePinched = false
        initialZoomScale = 0f
    }

    /**
     * Pinching can never be enabled for content that was not pinchable at attach.
     */
    override fun setZoomEnabled(enabled: Boolean) {
        if (::contentBehavior.isInitialized && canBePinched) {
            contentBehavior.setCanBePinched(enabled)
        }
    }

    override fun setContentChangeListener(listener: ContentChangeListener?) {
        contentChangeListener = listener
    }

    private fun findContentBehavior(view: View): ContentBehavior? =
        (view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? ContentBehavior

    /**
     * Single tap and long press pass itemId, while double and triple tap pass contentId; a null id
     * drops the gesture.
     */
    private inner class GestureListener : AugmentedGestureListener {

        override fun onTap() {
            itemId?.let {
                itemTouchManager.onTap(it)
            }
        }

        override fun onDoubleTap() {
            contentId?.let {
                itemTouchManager.onDoubleTap(it)
            }
        }

        override fun onTripleTap() {
            contentId?.let {
                itemTouchManager.onTripleTap(it)
            }
        }

        override fun onLongPressTap() {
            itemId?.let {
                itemTouchManager.onLongPress(it)
            }
        }
    }

    private inner class ZoomListener : ZoomStateListener {

        override fun onZoomStart() {
            if (::contentBehavior.isInitialized) {
                initialZoomScale = contentBehavior.currentScale
            }
        }

        override fun onZoomEnd() {
            // Example: start 1.0 and end 2.5 tracks a zoom in, but start 2.5 and end 1.0 does not.
            // The listener is notified either way.
            if (::contentBehavior.isInitialized && initialZoomScale < contentBehavior.currentScale) {
                trackZoomInEvent()
            }
            contentChangeListener?.onContentZoomed()
        }
    }

    private inner class ContentLayoutCallback : ContentTouchHelper.ContentLayoutCallback {
        override fun onContentLayoutChanged(layoutRect: Rect, scale: Float) {
            // Without a current adapter item, the method returns early and the listener is not
            // notified.
            val currentAdapterItem = adapterItemDelegate.currentAdapterItem ?: return
            // Only the adapter's current item moves the overlay, so layout changes of other items
            // do not reposition it.
            if (itemId == currentAdapterItem.id) {
                overlayController.handleContentLayoutChange(layoutRect)
            }
            contentChangeListener?.onContentLayoutChanged()
        }

        override fun onContentScaleFit() {
            // Scale fit and scale start mark the adapter's current item, which need not be this
            // one, as unzoomed or zoomed.
            overlayController.setZoomed(adapterItemDelegate.currentAdapterItem, false)
        }

        override fun onContentScaled(scaleFactor: Float) {}

        override fun onContentScaleStarted(oldScale: Float, newScale: Float) {
            overlayController.setZoomed(adapterItemDelegate.currentAdapterItem, true)
        }
    }
}

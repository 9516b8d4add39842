/*
 * Binds one feed item view to gesture handling. attach reads the content id and item id from the
 * arguments and subscribes to RxTouchHelper on the view. Each gesture is then forwarded to
 * ItemTouchManager with the id that method expects. Zoom start and end go to ZoomEventsDispatcher,
 * and zoom start is also tracked in analytics with the content type and feed source. Observing
 * needs the stored view, so attach must come first; detach disposes the subscription and clears
 * the ids.
 */
package mobi.garlavel.gallery_new.items.touch

import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.touch.config.CustomTouchConfig
import co.`milavia`.bricks.touch.config.TouchConfig
import co.`milavia`.bricks.touch.rx.RxTouchHelper
import co.`milavia`.bricks.touch.rx.onDoubleTap
import co.`milavia`.bricks.touch.rx.onEndZooming
import co.`milavia`.bricks.touch.rx.onLongPress
import co.`milavia`.bricks.touch.rx.onStartZooming
import co.`milavia`.bricks.touch.rx.onTap
import co.`milavia`.bricks.touch.rx.onTripleTap
import co.`milavia`.bricks.touch.strategy.AlphaHideStrategy
import co.`milavia`.bricks.touch.strategy.HideStrategy
import co.`milavia`.bricks.touch.strategy.VisibilityHideStrategy
import co.`milavia`.bricks.utils.SdkUtil
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager
import mobi.garlavel.gallery.content.GalleryContentData

class VerticalFeedItemTouchPresenter @Inject constructor(
    private val touchHelper: RxTouchHelper,
    private val itemTouchManager: ItemTouchManager,
    private val analyticsEventsManager: GalleryAnalyticsEventsManager,
    private val zoomEventsDispatcher: ZoomEventsDispatcher,
    private val adapterItemDelegate: AdapterItemDelegate,
    private val contentData: GalleryContentData,
) : ItemTouchPresenter {

    private var view: View? = null
    private var contentId: String? = null
    private var itemId: Long? = null
    private var touchDisposable: Disposable? = null
    private var feedSource: String? = null

    override fun attach(view: View, args: Bundle) {
        // Bundle.getLong returns 0 when "arg.id" is absent, so itemId is non-null after attach
        // even without that argument.
        contentId = args.getString("arg.content.id")
        itemId = args.getLong("arg.id")
        val position = adapterItemDelegate.getPositionByContentId(contentId)
        // A position of -1 means the content is not in the adapter; feedSource is then null and
        // zoom analytics are sent without it.
        feedSource =
            if (position == -1) null else adapterItemDelegate.getContentByPosition(position)?.feedSource
        this.view = view
        // Zoom starts enabled, and setZoomEnabled can later resubscribe with it off.
        observeTouchEvents(true)
    }

    override fun detach() {
        // Once the ids are cleared, any late callback returns early in the handlers below.
        touchDisposable.safeDispose()
        itemId = null
        contentId = null
        view = null
        touchDisposable = null
    }

    override fun setContentChangeListener(listener: ContentChangeListener?) {
        // no-op
    }

    override fun setZoomEnabled(enabled: Boolean) {
        observeTouchEvents(enabled)
    }

    /**
     * Each call replaces the previous subscription with one built from a fresh config, because the
     * zoom flag is part of that config. With no attached view, nothing is observed and
     * touchDisposable becomes null.
     */
    fun observeTouchEvents(isZoomEnabled: Boolean) {
        touchDisposable.safeDispose()
        touchDisposable = view?.let {
            touchHelper.observe(it, createTouchConfig(isZoomEnabled))
                .onTap {
                    // Taps use the video variant, so video holders receive onVideoTapped.
                    handleTapWithVideo()
                }
                .onDoubleTap {
                    handleDoubleTap()
                }
                .onLongPress {
                    handleLongPress()
                }
                .onTripleTap {
                    handleTripleTap()
                }
                .onStartZooming {
                    notifyZoomStarted()
                }
                .onEndZooming {
                    notifyZoomEnded()
                }.subscribe()
        }
    }

    private fun handleTapWithVideo() {
        val id = itemId ?: return
        itemTouchManager.onTapWithVideo(id)
    }

    /**
     * Double and triple taps are keyed by content id, and taps and long presses by item id,
     * matching ItemTouchManager's signatures.
     */
    private fun handleTripleTap() {
        val id = contentId ?: return
        itemTouchManager.onTripleTap(id)
    }

    private fun handleDoubleTap() {
        val id = contentId ?: return
        itemTouchManager.onDoubleTap(id)
    }

    private fun handleLongPress() {
        val id = itemId ?: return
        itemTouchManager.onLongPress(id)
    }

    private fun notifyZoomStarted() {
        val id = contentId ?: return
        val content = contentData.getContent(id)
        // content may be null here; the event is still tracked, with a null type.
        analyticsEventsManager.trackZoomInContentEvent(id, feedSource, content?.type)
        itemId?.let { zoomEventsDispatcher.onContentZoomStarted(it) }
    }

    private fun notifyZoomEnded() {
        itemId?.let { zoomEventsDispatcher.onContentZoomEnded(it) }
    }

    /**
     * VisibilityHideStrategy is used when SdkUtil.geOreo() is true, and AlphaHideStrategy
     * otherwise.
     */
    private fun createTouchConfig(isZoomEnabled: Boolean): TouchConfig {
        val strategy: HideStrategy =
            if (SdkUtil.geOreo()) VisibilityHideStrategy else AlphaHideStrategy
        return CustomTouchConfig.Builder()
            .setTargetViewHideStrategy(strategy)
            .enableZoom(isZoomEnabled)
            .build()
    }
}

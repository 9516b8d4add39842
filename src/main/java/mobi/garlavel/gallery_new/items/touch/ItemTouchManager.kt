/*
 * Turns gestures on gallery items into actions: taps reset zoom and may start video handling,
 * double and triple taps smile or unsmile content, and long presses open an ad sheet or a sharing
 * flow. Every handler first returns early while uxStateController reports a frozen state. It then
 * resolves the item through adapterItemDelegate and contentData before acting. View holders
 * implementing VideoItemTouchListener may consume double and triple taps before the bottom panel
 * action runs.
 */
package mobi.garlavel.gallery_new.items.touch

import javax.inject.Inject
import mobi.garlavel.arch.model.Manager
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.content.GalleryContentData
import mobi.garlavel.gallery.items.base.GalleryItemHolder
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.gallery_new.NewOverlayController
import mobi.garlavel.gallery_new.bottom.actions.ContentBottomPanelActions
import mobi.garlavel.gallery_new.criterions.GalleryUnsmileCriterion
import mobi.garlavel.gallery_new.items.recycleview.GalleryRecyclerViewHapticManager
import mobi.garlavel.gallery_new.slidingpanels.TopSlidePanelPresenter
import mobi.garlavel.social.share.NativeSharingCriterion
import mobi.garlavel.social.share.actions.ContentAction
import mobi.garlavel.social.share.actions.SharingActionsController
import mobi.garlavel.social.share.view.content.ContentSharePopupViewController
import mobi.garlavel.social.share.view.nativead.NativeAdSharePopupViewController
import mobi.garlavel.util.ContentUtils
import mobi.garlavel.util.GarlaVelUtils

@GalleryScope
class ItemTouchManager @Inject constructor(
    private val uxStateController: GalleryUXStateController,
    private val topSlidePanelPresenter: TopSlidePanelPresenter,
    private val overlayController: NewOverlayController,
    private val adapterItemDelegate: AdapterItemDelegate,
    private val unsmileCriterion: GalleryUnsmileCriterion,
    private val bottomPanelActions: ContentBottomPanelActions,
    private val contentData: GalleryContentData,
    private val nativeAdSharePopupController: NativeAdSharePopupViewController,
    private val contentSharePopupController: ContentSharePopupViewController,
    private val hapticManager: GalleryRecyclerViewHapticManager,
    private val sharingActionsController: SharingActionsController,
    private val nativeSharingCriterion: NativeSharingCriterion
) : Manager {

    /**
     * A plain tap only collapses the panel or resets zoom, because NoOpAction ignores the holder.
     */
    fun onTap(itemId: Long) {
        onTapInner(itemId, NoOpAction)
    }

    /**
     * Same path as onTap, but VideoTapAction calls onVideoTapped when the holder implements
     * VideoItemTouchListener.
     */
    fun onTapWithVideo(itemId: Long) {
        onTapInner(itemId, VideoTapAction)
    }

    /**
     * callBack runs last, and only for a content item with a bound view holder, after any zoom on
     * it has been reset.
     */
    private fun onTapInner(itemId: Long, callBack: (GalleryItemHolder) -> Unit) {
        if (uxStateController.isFrozen()) {
            return
        }

        // collapse top panel and consume tap event
        if (topSlidePanelPresenter.isExpanded) {
            // Returning here lets an expanded top panel swallow the tap, so there is no zoom reset
            // and no callback.
            topSlidePanelPresenter.collapsePanel()
            return
        }

        val currentPosition = adapterItemDelegate.getPositionByItemId(itemId)
        val adapterItem = adapterItemDelegate.getAdapterItem(currentPosition)

        // An id with no adapter item, or an ad or other non-content type, is ignored.
        if (adapterItem == null || adapterItem.type != "TYPE_CONTENT") {
            return
        }
        val viewItem = adapterItemDelegate.getViewItemByPosition(currentPosition) ?: return
        // Fitting the holder and clearing the overlay's zoom flag before the callback means a tap
        // on a zoomed item also unzooms it.
        if (overlayController.isZoomed) {
            viewItem.requestFitUI(true)
            overlayController.setZoomed(adapterItem, false)
        }

        callBack(viewItem)
    }

    fun onTripleTap(contentId: String) {
        if (uxStateController.isFrozen()) {
            return
        }

        // When unsmile is unavailable, triple taps do nothing and never reach video holders.
        if (!unsmileCriterion.isUnsmileAvailable) {
            return
        }

        val content = contentData.getContent(contentId) ?: return
        if (content.isAbused || GarlaVelUtils.isContentDelayed(content)) {
            return
        }

        val contentPosition = adapterItemDelegate.getPositionByContentId(content.id)
        val viewHolder = adapterItemDelegate.getViewItemByPosition(contentPosition)
        // If the holder returns true, it consumes the gesture and makeUnsmile is skipped. A false
        // return, or a holder of another type, falls through.
        if (viewHolder is VideoItemTouchListener && viewHolder.onVideoTripleTap(content)) {
            return
        }

        bottomPanelActions.makeUnsmile(content)
    }

    fun onLongPress(itemId: Long) {
        if (uxStateController.isFrozen()) {
            return
        }

        val currentPosition = adapterItemDelegate.getPositionByItemId(itemId)
        val adapterItem = adapterItemDelegate.getAdapterItem(currentPosition) ?: return
        // Ad items get the ad sheet with haptic feedback and never reach the content checks below.
        if (adapterItem.type == "TYPE_AD") {
            nativeAdSharePopupController.showAdNativeSheet()
            hapticManager.performForceLongPressHapticFeedback()
            return
        }

        val contentId = adapterItemDelegate.getContentIdByPosition(currentPosition) ?: return
        val content = contentData.getContent(contentId) ?: return
        // Blocked-user content is also rejected here, and then no sheet or haptic feedback
        // happens.
        if (content.isAbused() || GarlaVelUtils.isContentDelayed(content) || ContentUtils.isFromBlockedUser(content)) {
            return
        }
        if (nativeSharingCriterion.isNativeSharingEnabled()) {
            sharingActionsController.makeShare(content, ContentAction.INTENT_SEND)
        } else {
            contentSharePopupController.showAppDataSheet(content)
        }
        hapticManager.performForceLongPressHapticFeedback()
    }

    fun onDoubleTap(contentId: String) {
        if (uxStateController.isFrozen()) {
            return
        }

        val content = contentData.getContent(contentId) ?: return
        if (content.isAbused || GarlaVelUtils.isContentDelayed(content)) {
            return
        }

        val contentPosition = adapterItemDelegate.getPositionByContentId(content.id)
        val viewHolder = adapterItemDelegate.getViewItemByPosition(contentPosition)
        // Same consumption rule as triple tap, but with no availability criterion before
        // makeSmile.
        if (viewHolder is VideoItemTouchListener && viewHolder.onVideoDoubleTap(content)) {
            return
        }

        bottomPanelActions.makeSmile(content)
    }

    private object NoOpAction : (GalleryItemHolder) -> Unit {
        override fun invoke(holder: GalleryItemHolder) {
        }
    }

    private object VideoTapAction : (GalleryItemHolder) -> Unit {
        override fun invoke(viewHolder: GalleryItemHolder) {
            if (viewHolder is VideoItemTouchListener) {
                viewHolder.onVideoTapped()
            }
        }
    }
}

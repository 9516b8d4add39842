package mobi.garlavel.interstitial.onbutton.main

import androidx.collection.ArraySet
import javax.inject.Inject
import mobi.garlavel.gallery.adapter.GalleryAdapter
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItemInterstitialOnButton
import mobi.garlavel.gallery.items.base.GalleryPagerController
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.adapter.NewGalleryAdapterItemsDelegate
import mobi.garlavel.interstitial.AdmobAdAnalytics
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionClickController
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionLoadingController
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialInActionAdController
import mobi.garlavel.interstitial.action.model.InterstitialActionState
import mobi.garlavel.interstitial.action.model.InterstitialActionType
import mobi.garlavel.interstitial.onbutton.InterstitialOnButtonCriterion
import mobi.garlavel.rest.content.GarlaVel

/**
 * Puts the interstitial-on-button item into the feed: the first items after the steps of the
 * experiment's fixed list of pages viewed, then every insertStep pages. Only one item is in the
 * feed at a time; it is placed right after the current page, so it comes up next. While it is the
 * current page the gallery's bottom panel is hidden, and a click on its button asks for the
 * action interstitial, which then removes the item.
 */
class InterstitialOnButtonManagerReal @Inject constructor(
    private val criterion: InterstitialOnButtonCriterion,
    private val clickController: InterstitialActionClickController,
    private val inActionAdController: InterstitialInActionAdController,
    private val blurController: OnButtonBlurController,
    private val insertRemoveItemStateController: OnButtonInsertRemoveItemStateController,
    private val adAnalytics: AdmobAdAnalytics,
    private val verticalFeedCriterion: VerticalFeedCriterion,
    private val loadingController: InterstitialActionLoadingController,
    private val verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
) : InterstitialOnButtonManager {

    private val bottomPanelListeners = ArraySet<OnButtonBottomPanelListener>()

    /**
     * Pages viewed forward since the last item was put in.
     */
    private var pagesViewed = 0

    /**
     * How many items were put in; it picks the step of the fixed list.
     */
    private var insertedCount = 0

    override fun onInterstitialOnButtonItemClicked(
        adapter: GalleryAdapter,
        adapterItemsDelegate: NewGalleryAdapterItemsDelegate,
        feed: String?
    ) {
        clickController.actionClicked(InterstitialActionState.ActionClicked(InterstitialActionType.OnButton))
    }

    override fun onCentralPageChanged(
        adapter: GalleryAdapter,
        adapterItemsDelegate: NewGalleryAdapterItemsDelegate,
        previousPosition: Int,
        position: Int,
        pagerController: GalleryPagerController,
        feed: String?,
        nextContent: GarlaVel?,
        hasCurrent: Boolean,
        nearbyContents: ArrayList<GarlaVel>
    ) {
        val isItemCurrent = isButtonItemAt(adapter, position)
        if (isItemCurrent) {
            bottomPanelListeners.forEach { it.hideBottomPanel() }
            return
        }
        bottomPanelListeners.forEach { it.showBottomPanel() }

        // Swiped past the item without using it: the next one may be put in.
        if (isButtonItemAt(adapter, previousPosition)) {
            insertRemoveItemStateController.setButtonItemInsert(false)
        }
        if (position <= previousPosition) return

        pagesViewed++
        if (insertRemoveItemStateController.isButtonItemInsert()) return
        // The item goes between two contents only.
        if (!hasCurrent || nextContent == null) return
        if (pagesViewed < currentStep()) return

        adapter.insertItem(position + 1, GalleryAdapterItemInterstitialOnButton())
        insertRemoveItemStateController.setButtonItemInsert(true)
        pagesViewed = 0
        insertedCount++
    }

    override fun addBottomPanelListener(listener: OnButtonBottomPanelListener) {
        bottomPanelListeners.add(listener)
    }

    override fun removeBottomPanelListener(listener: OnButtonBottomPanelListener) {
        bottomPanelListeners.remove(listener)
    }

    private fun currentStep(): Int =
        criterion.currentFixedList.getOrNull(insertedCount) ?: criterion.insertStep

    private fun isButtonItemAt(adapter: GalleryAdapter, position: Int): Boolean =
        adapter.getItems().getOrNull(position) is GalleryAdapterItemInterstitialOnButton
}

/*
 * Builds the pager pieces for one gallery screen. createPagerController must come first, since the
 * scroll controller and the adapter are both built against the controller it returns. The two feed
 * flags are read on each creation, so a change affects only pagers created afterwards. The adapter
 * comes from a Provider on each createAdapter call, and this holder keeps no reference to it.
 */
package mobi.garlavel.gallery_new.items.recycleview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import javax.inject.Provider
import mobi.garlavel.gallery.GalleyPagerScrollController
import mobi.garlavel.gallery.adapter.GalleryAdapter
import mobi.garlavel.gallery.items.base.GalleryPagerController
import mobi.garlavel.gallery.items.base.PagerComponentsHolder
import mobi.garlavel.gallery.items.recycleview.CurrentPositionPagerProvider
import mobi.garlavel.gallery.items.recycleview.TransformPageManager
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.items.recycleview.snap.SnapDelegate
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier

/**
 * Builds the gallery's RecyclerView pager, its scroll controller and its adapter. The feed mode
 * (horizontal pager, vertical or barrel feed) is read when the pager is created.
 */
class NewRecycleViewPagerComponentsHolder @Inject constructor(
    private val recyclerViewPoolProvider: NewGalleryRecyclerViewPoolProvider,
    private val currentPositionPagerProvider: CurrentPositionPagerProvider,
    private val snapDelegate: SnapDelegate,
    private val pagerScrollNotifier: NewPagerScrollNotifier,
    private val transformPageManager: TransformPageManager,
    private val verticalFeedCriterion: VerticalFeedCriterion,
    private val verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion,
    private val adapterProvider: Provider<NewGalleryRecyclerAdapter>
) : PagerComponentsHolder {

    override fun createPagerController(root: View): GalleryPagerController {
        val pagerController = NewRecyclerViewPagerController(
            root,
            recyclerViewPoolProvider,
            currentPositionPagerProvider,
            verticalFeedCriterion.isVerticalFeedEnabled,
            verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled
        )
        // The cast assumes the controller's view is a RecyclerView. The transform manager is
        // attached before the controller is handed out.
        transformPageManager.attach(pagerController.view as RecyclerView)
        return pagerController
    }

    override fun createScrollController(pagerController: GalleryPagerController): GalleyPagerScrollController =
        GalleyPagerScrollController(pagerController, snapDelegate, currentPositionPagerProvider, pagerScrollNotifier)

    override fun createAdapter(pagerController: GalleryPagerController): GalleryAdapter = adapterProvider.get()

    /**
     * Releases the transform manager and clears the view pool; the adapter is not destroyed here.
     */
    override fun destroy() {
        transformPageManager.destroy()
        recyclerViewPoolProvider.clear()
    }
}

package mobi.garlavel.gallery_new.poll_popup

import javax.inject.Inject
import mobi.garlavel.gallery.GalleryItemStateController
import mobi.garlavel.gallery.adapter.GalleryAdapter
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.items.base.GalleryPagerController
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.poll_popup.ui.PollPopupDialogFragment

/**
 * Shows the poll popup over the gallery when the user reaches the experiment's position. The item
 * under the popup stays frozen until the popup is dismissed.
 */
class PollPopupShowManagerImpl @Inject constructor(
    private val experimentManager: PollPopupExperimentManager,
    private val galleryFragment: NewGalleryFragment
) : PollPopupShowManager {

    private var isShown = false

    override fun onCentralPageChanged(
        adapter: GalleryAdapter,
        adapterItemDelegate: AdapterItemDelegate,
        position: Int,
        pagerController: GalleryPagerController,
        itemStateController: GalleryItemStateController
    ) {
        if (isShown || position != experimentManager.showAtPostition || !experimentManager.isNeedShowPollPopup()) {
            return
        }
        // The dialog takes its dependencies from its parent fragment, so it goes to the gallery's
        // child fragment manager.
        val fragmentManager = galleryFragment.childFragmentManager
        if (fragmentManager.isStateSaved ||
            fragmentManager.findFragmentByTag(PollPopupDialogFragment::class.simpleName) != null
        ) {
            return
        }
        isShown = true
        itemStateController.frozen = true
        PollPopupDialogFragment.show(fragmentManager)
    }
}

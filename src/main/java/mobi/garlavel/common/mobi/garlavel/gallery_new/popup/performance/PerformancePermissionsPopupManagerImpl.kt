/*
 * Shows a performance-permissions bottom sheet in the gallery while the user scrolls forward.
 * attach must run first: it turns tracking on only when the repository has no record of an earlier
 * showing and the criterion agrees, and it starts the hibernation status manager. detach stops
 * that manager. Each forward move onto a content page with a known hibernation status advances a
 * counter. When the counter equals showAt, the sheet chosen by experiment type and manufacturer
 * appears.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance

import androidx.fragment.app.FragmentManager
import javax.inject.Inject
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.PerformancePermissionType
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.data.PerformancePermissionRepository
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.AppHibernationStatusManager
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.AppHibernationBottomSheetFragment
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.oppo.ui.OppoPerformanceBottomSheetFragment
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.samsung.ui.SamsungPerformanceBottomSheetFragment
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.vivo.ui.VivoPerformanceBottomSheetFragment
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.xiaomi.ui.XiaomiPerformanceBottomSheetFragment
import mobi.garlavel.gallery.GalleryItemStateController
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.util.ManufacturerUtils

class PerformancePermissionsPopupManagerImpl @Inject constructor(
    private val repository: PerformancePermissionRepository,
    private val criterion: dagger.Lazy<PerformancePermissionsCriterion>,
    private val adapterItemDelegate: dagger.Lazy<AdapterItemDelegate>,
    private val galleryItemStateController: dagger.Lazy<GalleryItemStateController>,
    private val fragment: dagger.Lazy<NewGalleryFragment>,
    private val appHibernationStatusManager: dagger.Lazy<AppHibernationStatusManager>
) : PerformancePermissionsPopupManager {

    /**
     * Set only by an attach that passes its checks; it gates both onCentralPageChanged and the
     * dispose call in detach.
     */
    private var attached = false
    /**
     * Starts at 0 and the check below uses >=, so position 0 never counts, and backward or
     * repeated positions are ignored.
     */
    private var lastCentralPosition = 0
    /**
     * Starts at 1 and is incremented before the comparison, so with showAt = 3 the sheet appears
     * on the second qualifying page (1→2, then 2→3).
     */
    private var statusCount: Int = 1

    private fun showSheet(showAction: (FragmentManager) -> Unit) {
        // The gallery item state is frozen before the sheet is shown, and nothing in this class
        // unfreezes it.
        galleryItemStateController.get().frozen = true
        val childFragmentManager = fragment.get().childFragmentManager
        showAction(childFragmentManager)
    }

    override fun attach() {
        if (shouldShowPopup()) {
            appHibernationStatusManager.get().update()
            attached = true
        }
    }

    override fun detach() {
        if (attached) {
            attached = false
            appHibernationStatusManager.get().dispose()
        }
    }

    override fun onCentralPageChanged(position: Int) {
        if (!attached) return
        if (lastCentralPosition >= position) return
        // A null adapter item fails the type check and is skipped without moving
        // lastCentralPosition.
        val adapterItem = adapterItemDelegate.get().getAdapterItem(position)
        if (adapterItem?.type == "TYPE_CONTENT") {
            // Only content items advance the position, so a skipped non-content page at a higher
            // index does not block later content pages below it.
            lastCentralPosition = position
            val status = appHibernationStatusManager.get().status()
            // A null status skips counting, even though the position has already advanced.
            if (status != null) {
                statusCount++
                if (criterion.get().getShowAt() != statusCount) return
                // The counter only grows, so once it passes showAt this branch is never reached
                // again during the same attach.
                when (criterion.get().getExperimentType()) {
                    // On an unsupported manufacturer the popup is recorded as shown without any
                    // sheet being displayed.
                    PerformancePermissionType.PERFORMANCE -> when {
                        ManufacturerUtils.isOppo -> showSheet(OppoPerformanceBottomSheetFragment::show)
                        ManufacturerUtils.isSamsung -> showSheet(SamsungPerformanceBottomSheetFragment::show)
                        ManufacturerUtils.isXiaomi -> showSheet(XiaomiPerformanceBottomSheetFragment::show)
                        ManufacturerUtils.isVivo -> showSheet(VivoPerformanceBottomSheetFragment::show)
                        else -> repository.markPopupShowed()
                    }
                    // Only hibernation statuses 3, 4 and 5 lead to the popup
                    PerformancePermissionType.HIBERNATION -> if (status == 3 || status == 4 || status == 5) {
                        // Other hibernation statuses also record the popup as shown without
                        // displaying the sheet.
                        showSheet(AppHibernationBottomSheetFragment::show)
                    } else {
                        repository.markPopupShowed()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The repository is checked first, so the lazy criterion is not fetched once the popup is
     * recorded as shown.
     */
    private fun shouldShowPopup(): Boolean = !repository.isPopupShowed() && criterion.get().isNeedShowPopup()
}

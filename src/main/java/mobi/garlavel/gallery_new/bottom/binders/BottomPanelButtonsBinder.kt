/*
 * Coordinates the per-button binders for the bottom panel. initBottomPanel prepares the views with
 * placeholder values, and bindButtons later fills them from the item's state. Both methods work on
 * the same BottomPanelViewHolder. The overlay binder is set up only at init time, not on each
 * bind.
 */
package mobi.garlavel.gallery_new.bottom.binders

import android.view.View
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.SharingButtonController
import mobi.garlavel.gallery_new.bottom.viewholder.BottomPanelViewHolder
import mobi.garlavel.rest.content.GarlaVel

@GalleryScope
class BottomPanelButtonsBinder @Inject constructor(
    private val smileButtonBinder: SmileButtonBinder,
    private val unsmileButtonBinder: UnsmileButtonBinder,
    private val commentsButtonBinder: CommentsButtonBinder,
    private val sharingButtonController: SharingButtonController,
    private val galleryBottomPanelOverlayBinder: GalleryBottomPanelOverlayBinder
) {
    fun bindButtons(
        viewsProvider: BottomPanelViewHolder,
        isSmiled: Boolean,
        isUnsmiled: Boolean,
        isAbused: Boolean,
        isDelayed: Boolean,
        isEnabled: Boolean,
        content: GarlaVel?
    ) {
        // The smile binder also receives isUnsmiled and the content. The unsmile binder gets
        // neither the smile state nor the content. isAbused and isDelayed go to all three button
        // binders.
        smileButtonBinder.bindSmileButton(
            viewsProvider,
            isSmiled,
            isUnsmiled,
            isAbused,
            isDelayed,
            content
        )
        unsmileButtonBinder.bindUnsmileButton(viewsProvider, isUnsmiled, isAbused, isDelayed)
        commentsButtonBinder.bindCommentsButton(viewsProvider, isAbused, isDelayed, content)
        sharingButtonController.bindSharingText(viewsProvider.activityText(), content)
        viewsProvider.bottomPanel().isEnabled = isEnabled
    }

    fun initBottomPanel(viewsProvider: BottomPanelViewHolder) {
        ViewUtils.setChildSaveStateEnabled(viewsProvider.bottomPanelLayout(), false)
        smileButtonBinder.initSmileButton(viewsProvider)
        unsmileButtonBinder.initUnsmileButton(viewsProvider)
        commentsButtonBinder.initCommentsButton(viewsProvider)
        sharingButtonController.handleSharingButtonType(
            viewsProvider.activityImage(),
            viewsProvider.activityText()
        )
        viewsProvider.bottomPanelLayout().visibility = View.VISIBLE
        // The overlay is initialised last. Every icon and label is left at the inactive alpha and
        // the background hidden until bindBottomPanelOverlay runs.
        galleryBottomPanelOverlayBinder.initOverlay(viewsProvider)
    }

}

/*
 * Handles taps on the bottom panel of a regular content item: smile and unsmile toggles, opening
 * the comments panel, and sharing. Smile and unsmile first ask GalleryAuthCriterion whether
 * sign-in is needed. If it is, they pass the item to GalleryAuthNavigator and return false.
 * Otherwise they animate, flip the flag on the item itself, record the last action and send the
 * item to BottomPanelViewModel. Sharing chooses between a native intent and a popup sheet based on
 * NativeSharingCriterion.
 */
package mobi.garlavel.gallery_new.bottom.actions

import javax.inject.Inject
import mobi.garlavel.common.viewmodel.LastActionViewModel
import mobi.garlavel.common.viewmodel.NewSmileAction
import mobi.garlavel.common.viewmodel.NewUnSmileAction
import mobi.garlavel.gallery.items.elements.smile.UserSmiledManager
import mobi.garlavel.gallery_new.NewExtendedSlidingPanelListener
import mobi.garlavel.gallery_new.auth.GalleryAuthCriterion
import mobi.garlavel.gallery_new.auth.GalleryAuthNavigator
import mobi.garlavel.gallery_new.bottom.lottie.BottomPanelLottieAnimator
import mobi.garlavel.gallery_new.bottom.viewmodel.BottomPanelViewModel
import mobi.garlavel.gallery_new.slidingpanels.CommentsFragmentController
import mobi.garlavel.gallery_new.slidingpanels.CommentsSlidePanelPresenter
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.NativeSharingCriterion
import mobi.garlavel.social.share.actions.ContentAction
import mobi.garlavel.social.share.actions.SharingActionsController
import mobi.garlavel.social.share.view.content.ContentSharePopupViewController

class ContentBottomPanelActions @Inject constructor(
    private val sharePopupViewController: ContentSharePopupViewController,
    private val bottomPanelLottieAnimator: BottomPanelLottieAnimator,
    private val galleryAuthNavigator: GalleryAuthNavigator,
    private val lastActionViewModel: LastActionViewModel,
    private val extendedSlidingPanelListener: NewExtendedSlidingPanelListener,
    private val commentsFragmentController: CommentsFragmentController,
    private val commentsSlidePanelPresenter: CommentsSlidePanelPresenter,
    private val userSmiledManager: UserSmiledManager,
    private val galleryAuthCriterion: GalleryAuthCriterion,
    private val bottomPanelViewModel: BottomPanelViewModel,
    private val nativeSharingCriterion: NativeSharingCriterion,
    private val sharingActionsController: SharingActionsController
) : BottomPanelActions<GarlaVel> {

    /**
     * Returns true only when the smile state was changed locally. The animator receives the state
     * from before the toggle: for an item with isSmiled false it gets false, and the item then
     * becomes smiled.
     */
    override fun makeSmile(data: GarlaVel): Boolean {
        return if (galleryAuthCriterion.isNeedAuthForSmile()) {
            galleryAuthNavigator.smile(data)
            false
        } else {
            bottomPanelLottieAnimator.animateSmile(data.isSmiled)
            data.isSmiled = !data.isSmiled
            // UserSmiledManager is notified only when the toggle turns the smile on, not when it
            // removes it.
            if (data.isSmiled) {
                userSmiledManager.onUserSmiled()
            }
            // A NewSmileAction is recorded for both directions of the toggle. The view model
            // receives the item after its flag has been flipped.
            lastActionViewModel.lastAction = NewSmileAction(data.id)

            bottomPanelViewModel.requestSmile(data)
            true
        }
    }

    override fun makeUnsmile(data: GarlaVel): Boolean {
        return if (galleryAuthCriterion.isNeedAuthForUnsmile()) {
            galleryAuthNavigator.unsmile(data)
            false
        } else {
            // As in makeSmile, the animator sees the value from before the toggle, and no manager
            // is notified for unsmiles.
            bottomPanelLottieAnimator.animateUnsmile(data.isUnsmiled)

            data.isUnsmiled = !data.isUnsmiled
            lastActionViewModel.lastAction = NewUnSmileAction(data.id)

            bottomPanelViewModel.requestUnsmile(data)
            true
        }
    }

    override fun openComments(data: GarlaVel) {
        // The listener is given the current item and told that the next open comes from the button
        // before the panel expands, so both are in place when it opens.
        extendedSlidingPanelListener.updateCurrentContent(data)
        extendedSlidingPanelListener.nextOpenEventProduceByButton()

        commentsFragmentController.commentsFragment.setContent(data.id)
        commentsSlidePanelPresenter.expandPanel()
    }

    override fun openShare(data: GarlaVel) {
        if (nativeSharingCriterion.isNativeSharingEnabled()) {
            sharingActionsController.makeShare(data, ContentAction.INTENT_SEND)
        } else {
            sharePopupViewController.showAppDataSheet(data)
        }
    }

}

/*
 * Handles the fullscreen panel's actions: smile, unsmile, comments, the more menu, share and
 * saving video. Smile and unsmile flip the content's flag locally, animate the change, record it
 * as the last action, and then send a put or delete request chosen by the new flag value. These
 * requests run on the io scheduler without being awaited. Every action except saving returns early
 * for content from a blocked user. Smile and unsmile first hand off to the auth navigator when the
 * auth criterion requires it. The save controller is reached through a dagger Lazy, and attach and
 * detach bracket its use.
 */
package mobi.garlavel.gallery_new.fullscreen

import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.RxResult
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.app.UpdateRiskModeController
import mobi.garlavel.common.mobi.garlavel.gallery.ab.ChangeShareIconCriterion
import mobi.garlavel.common.viewmodel.LastActionViewModel
import mobi.garlavel.common.viewmodel.NewSmileAction
import mobi.garlavel.common.viewmodel.NewUnSmileAction
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery.items.elements.smile.UserSmiledManager
import mobi.garlavel.gallery_new.NewExtendedSlidingPanelListener
import mobi.garlavel.gallery_new.auth.GalleryAuthCriterion
import mobi.garlavel.gallery_new.auth.GalleryAuthNavigator
import mobi.garlavel.gallery_new.bottom.interactors.DeleteSmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.DeleteUnsmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.PutSmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.PutUnsmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.SmileCounterRequestParams
import mobi.garlavel.gallery_new.bottom.lottie.BottomPanelLottieAnimator
import mobi.garlavel.gallery_new.slidingpanels.CommentsFragmentController
import mobi.garlavel.gallery_new.slidingpanels.CommentsSlidePanelPresenter
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.NativeSharingCriterion
import mobi.garlavel.social.share.actions.ContentAction
import mobi.garlavel.social.share.actions.SharingActionsController
import mobi.garlavel.social.share.actions.save.SaveContentController
import mobi.garlavel.social.share.view.content.ContentSharePopupViewController

class FullscreenContentPanelActions @Inject constructor(
    private val sharePopupViewController: ContentSharePopupViewController,
    private val bottomPanelLottieAnimator: BottomPanelLottieAnimator,
    private val galleryAuthNavigator: GalleryAuthNavigator,
    private val lastActionViewModel: LastActionViewModel,
    private val extendedSlidingPanelListener: NewExtendedSlidingPanelListener,
    private val commentsFragmentController: CommentsFragmentController,
    private val commentsSlidePanelPresenter: CommentsSlidePanelPresenter,
    private val userSmiledManager: UserSmiledManager,
    private val galleryAuthCriterion: GalleryAuthCriterion,
    private val putSmileInteractions: PutSmileInteractions,
    private val deleteSmileInteractions: DeleteSmileInteractions,
    private val putUnsmileInteractions: PutUnsmileInteractions,
    private val deleteUnsmileInteractions: DeleteUnsmileInteractions,
    private val trackingValueProvider: TrackingValueProvider,
    private val nativeSharingCriterion: NativeSharingCriterion,
    private val sharingActionsController: SharingActionsController,
    private val saveContentController: Lazy<SaveContentController>,
    private val changeShareIconCriterion: ChangeShareIconCriterion,
    private val updateRiskModeController: Lazy<UpdateRiskModeController>
) {
    /**
     * Tracking "from" values that are passed to the unsmile auth check as an exemption flag.
     */
    private val unsmileExemptParams = listOf("feat", "coll")

    /**
     * Runs after makeSmile has flipped the flag, so a now-smiled item sends a put and an un-smiled
     * one sends a delete.
     */
    private fun applySmile(content: GarlaVel) {
        val from = trackingValueProvider.getFromParam()
        val requestParams = SmileCounterRequestParams(content, from)
        subscribeInBackground(if (content.isSmiled) putSmileInteractions.execute(requestParams) else deleteSmileInteractions.execute(requestParams))
    }

    private fun applyUnsmile(content: GarlaVel) {
        val from = trackingValueProvider.getFromParam()
        val requestParams = SmileCounterRequestParams(content, from)
        subscribeInBackground(if (content.isUnsmiled) putUnsmileInteractions.execute(requestParams) else deleteUnsmileInteractions.execute(requestParams))
    }

    /**
     * Starts the request on the io scheduler without waiting; nothing here reads the result.
     */
    private fun subscribeInBackground(observable: Observable<RxResult<GarlaVel>>) {
        observable.subscribeOn(Schedulers.io())
            .exSubscribe()
    }

    /**
     * Returns true only when the smile state was toggled locally. It returns false for
     * blocked-user content or when auth is needed first.
     */
    fun makeSmile(data: GarlaVel): Boolean {
        if (data.isContentFromBlockedUser) {
            return false
        }

        if (galleryAuthCriterion.isNeedAuthForSmile()) {
            galleryAuthNavigator.smile(data)
            return false
        }

        // The animator receives the state from before the toggle.
        bottomPanelLottieAnimator.animateSmile(data.isSmiled)
        data.isSmiled = !data.isSmiled
        // Only the change to smiled notifies the manager.
        if (data.isSmiled) {
            userSmiledManager.onUserSmiled()
        }
        lastActionViewModel.lastAction = NewSmileAction(data.id)

        applySmile(data)
        return true
    }

    fun makeUnsmile(data: GarlaVel): Boolean {
        if (data.isContentFromBlockedUser) {
            return false
        }

        // The check receives whether the current "from" value is one of the exempt values.
        if (galleryAuthCriterion.isNeedAuthForUnsmile(unsmileExemptParams.contains(trackingValueProvider.getFromParam()))) {
            galleryAuthNavigator.fullscreenUnsmile(data)
            return false
        }

        bottomPanelLottieAnimator.animateUnsmile(data.isUnsmiled)
        data.isUnsmiled = !data.isUnsmiled
        lastActionViewModel.lastAction = NewUnSmileAction(data.id)

        applyUnsmile(data)
        // Called right after the request is started, not after it completes.
        updateRiskModeController.get().contentUsmiled(data)
        return true
    }

    fun openComments(data: GarlaVel) {
        if (data.isContentFromBlockedUser) {
            return
        }
        // The content and the button-origin mark are set before the panel expands, so the open is
        // attributed to the button and shows this content.
        extendedSlidingPanelListener.updateCurrentContent(data)
        extendedSlidingPanelListener.nextOpenEventProduceByButton()
        commentsFragmentController.commentsFragment.setContent(data.id)
        commentsSlidePanelPresenter.expandPanel()
    }

    fun openMore(data: GarlaVel) {
        if (data.isContentFromBlockedUser) {
            return
        }
        sharePopupViewController.showAppDataSheetWithoutSocial(data)
    }

    fun openShare(data: GarlaVel) {
        if (data.isContentFromBlockedUser) {
            return
        }
        // Either criterion switches to a direct send-intent share. Otherwise the app's share sheet
        // opens; openMore shows that sheet without social targets.
        if (nativeSharingCriterion.isNativeSharingEnabled() || changeShareIconCriterion.isWhatsappShareIcon()) {
            sharingActionsController.makeShare(data, ContentAction.INTENT_SEND)
        } else {
            sharePopupViewController.showAppDataSheet(data)
        }
    }

    fun saveVideo(data: GarlaVel) {
        // The dagger Lazy creates the save controller on the first get and returns the same one
        // after that, so attach, save and detach all use it.
        saveContentController.get().save(data)
    }

    fun attachSaveController() {
        saveContentController.get().attach()
    }

    fun detachSaveController() {
        saveContentController.get().detach()
    }

}

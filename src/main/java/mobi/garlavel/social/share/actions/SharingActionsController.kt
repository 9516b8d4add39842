/*
 * Sends each menu action on a gallery item to its own helper. Share actions not handled there can
 * be wrapped in an interstitial ad flow. attach must run before makeShare: it creates the
 * coroutine scopes and attaches six helper controllers, and detach cancels the scopes and detaches
 * those helpers in reverse order. For the ad flow, the share either happens at once and a one-shot
 * collector waits for the ad-viewed state to clear it, or the click is reported and the share
 * waits until the interstitial controller's state flow emits a BeforeSharing default-action or
 * ad-viewed state.
 */
package mobi.garlavel.social.share.actions

import co.`milavia`.bricks.Assert
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.interstitial.action.criterions.InterstitialActionCriterion
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionClickController
import mobi.garlavel.interstitial.action.model.InterstitialActionState
import mobi.garlavel.interstitial.action.model.InterstitialActionType
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.ShareController
import mobi.garlavel.social.share.actions.ban.BanContentManager
import mobi.garlavel.social.share.actions.boost.BoostContentController
import mobi.garlavel.social.share.actions.chat.ChatSharingController
import mobi.garlavel.social.share.actions.copy.CopyLinkManager
import mobi.garlavel.social.share.actions.delete.DeleteContentController
import mobi.garlavel.social.share.actions.pin.PinContentManager
import mobi.garlavel.social.share.actions.report.ReportContentController
import mobi.garlavel.social.share.actions.republish.RepublishContentController
import mobi.garlavel.social.share.actions.save.SaveContentController
import mobi.garlavel.social.share.actions.summary.MemeSummaryManager
import mobi.garlavel.social.share.studio.StudioSharingInteractions

@GalleryScope
class SharingActionsController @Inject constructor(
    private val galleryFragment: NewGalleryFragment,
    private val trackingValueProvider: TrackingValueProvider,
    private val shareController: ShareController,
    private val studioSharingInteractions: StudioSharingInteractions,
    private val copyLinkManager: CopyLinkManager,
    private val saveContentController: SaveContentController,
    private val boostContentController: BoostContentController,
    private val republishContentController: RepublishContentController,
    private val memeSummaryManager: MemeSummaryManager,
    private val deleteContentController: DeleteContentController,
    private val reportContentController: ReportContentController,
    private val pinContentManager: PinContentManager,
    private val banContentManager: BanContentManager,
    private val chatSharingController: ChatSharingController,
    private val interstitialActionClickController: InterstitialActionClickController,
    private val interstitialActionCriterion: InterstitialActionCriterion
) : Controller {
    /**
     * Created in attach and used with !! by the interstitial collectors; makeShare's attached
     * check is what keeps those uses from reaching a null scope.
     */
    private var mainScope: CoroutineScope? = null
    private var supervisorScope: CoroutineScope? = null
    /**
     * Set only after every helper is attached and cleared in detach; makeShare does nothing unless
     * Assert.assertTrue returns true for it.
     */
    private var attached = false
    /**
     * Holds at most one pending collector for each flow; a new share cancels the earlier one
     * before starting its own.
     */
    private var afterSharingJob: Job? = null
    private var beforeSharingJob: Job? = null

    /**
     * The scopes are created before attached becomes true, so no share can run without a scope to
     * launch into.
     */
    override fun attach() {
        mainScope = MainScope()
        supervisorScope = CoroutineScope(SupervisorJob())
        saveContentController.attach()
        boostContentController.attach()
        republishContentController.attach()
        deleteContentController.attach()
        reportContentController.attach()
        chatSharingController.attach()
        attached = true
    }

    /**
     * Cancelling both scopes first stops any pending before- or after-sharing collector before the
     * helpers it might call are detached. The job fields keep their old values, and cancelling a
     * finished job again does nothing.
     */
    override fun detach() {
        mainScope?.cancel()
        supervisorScope?.cancel()
        attached = false
        chatSharingController.detach()
        reportContentController.detach()
        deleteContentController.detach()
        republishContentController.detach()
        boostContentController.detach()
        saveContentController.detach()
    }

    /**
     * Actions with a dedicated helper are handled directly. Every other ContentAction value goes
     * to shareWithInterstitial.
     */
    fun makeShare(content: GarlaVel, action: ContentAction) {
        if (Assert.assertTrue("isn't attached", attached)) {
            when (action) {
                ContentAction.COPY -> copyLinkManager.copyLink(content)
                ContentAction.SAVE -> saveContentController.save(content)
                ContentAction.BOOST -> boostContentController.boostMeme(content)
                ContentAction.BOOST_NOT_YOUR_MEME -> boostContentController.showBoostNotYourContentDialog()
                // Both republish states go to the same call, so the helper gets no sign of which
                // one was chosen.
                ContentAction.REPUBLISH, ContentAction.REPUBLISHED -> republishContentController.makeRepublish(content)
                ContentAction.SUMMARY -> memeSummaryManager.openSummary(content)
                ContentAction.DELETE -> deleteContentController.delete(content)
                ContentAction.REPORT -> reportContentController.report(content)
                ContentAction.BLOCK_USER -> reportContentController.blockUserByContent(content)
                // PIN and UNPIN both call pin, so telling them apart is left to PinContentManager.
                ContentAction.PIN, ContentAction.UNPIN -> pinContentManager.pin(content)
                ContentAction.BAN -> banContentManager.ban(content)
                ContentAction.MAKE_A_MEME -> studioSharingInteractions.shareToStudio(trackingValueProvider, content)
                ContentAction.CHAT -> chatSharingController.shareToChat(content)
                else -> shareWithInterstitial(content, action)
            }
        }
    }

    private fun shareWithInterstitial(content: GarlaVel, action: ContentAction) {
        // With interstitials turned off, every remaining action goes straight to the plain share
        // path.
        if (interstitialActionCriterion.isInterstitialOnShareEnabled()) {
            when {
                //After sharing
                shareController.isAfterSharingActions(action) -> {
                    // In the after-sharing case the share happens at once, and the ad only follows
                    // it.
                    shareController.shareContent(galleryFragment, content, action, null, trackingValueProvider)
                    afterSharingJob?.cancel()
                    // This matches by equality against a new AdsViewed(AfterSharing) value, so the
                    // state class must compare by value for the filter to ever pass.
                    afterSharingJob = interstitialActionClickController.actionStateFlow
                        .filter { interstitialActionState ->
                            interstitialActionState == InterstitialActionState.AdsViewed(InterstitialActionType.AfterSharing)
                        }
                        .take(1)
                        .onEach {
                            // Resets the shown-ad state once, because take(1) ends the collector
                            // after the first match.
                            interstitialActionClickController.dropAdShowedAction()
                        }
                        .launchIn(mainScope!!)
                }
                //Before sharing
                shareController.isBeforeSharingActions(action) -> {
                    // The content and action are packed into the click state, and the deferred
                    // share reads them back from the emitted state instead of from this call.
                    interstitialActionClickController.actionClicked(InterstitialActionState.ActionClicked(InterstitialActionType.BeforeSharing(content, action)))
                    // Each call replaces the previous collector in mainScope. It stops after the
                    // first matching state, or when detach cancels the scope.
                    beforeSharingJob?.cancel()
                    // The && short-circuits, so the cast to ActionWithType only runs on the two
                    // accepted state types, which are assumed to carry an actionType.
                    beforeSharingJob = interstitialActionClickController.actionStateFlow
                        .filter { interstitialActionState ->
                            (interstitialActionState is InterstitialActionState.DoingDefaultContentAction
                                    || interstitialActionState is InterstitialActionState.AdsViewed)
                                    && (interstitialActionState as InterstitialActionState.ActionWithType).actionType is InterstitialActionType.BeforeSharing
                        }
                        .take(1)
                        .onEach {
                            // If a second click's state comes first, the share uses that state's
                            // content and action, not those of this call.
                            val actionType = (it as InterstitialActionState.ActionWithType).actionType as InterstitialActionType.BeforeSharing
                            shareController.shareContent(galleryFragment, actionType.content, actionType.action, null, trackingValueProvider)
                            // Only the ad-viewed path clears the shown-ad state. A
                            // DoingDefaultContentAction state only triggers the share.
                            if (it is InterstitialActionState.AdsViewed && it.actionType is InterstitialActionType.BeforeSharing) {
                                interstitialActionClickController.dropAdShowedAction()
                            }
                        }
                        .launchIn(mainScope!!)
                }
                //Not sharing actions
                else -> {
                    // Actions that belong to neither interstitial group skip the ad flow but may
                    // still be shared.
                    shareWithoutInterstitial(content, action)
                }
            }
        } else {
            shareWithoutInterstitial(content, action)
        }
    }

    private fun shareWithoutInterstitial(content: GarlaVel, action: ContentAction) {
        // Actions that ShareController does not count as share actions are dropped without any
        // effect.
        if (shareController.isShareAction(action)) {
            shareController.shareContent(
                galleryFragment,
                content,
                action,
                null,
                trackingValueProvider
            )
        }
    }
}

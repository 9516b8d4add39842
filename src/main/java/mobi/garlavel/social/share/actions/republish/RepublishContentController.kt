/*
 * Toggles a content item's republished state from a user action, first sending the user through
 * sign-in or an interstitial ad when one is required. makeRepublish picks one of three routes, and
 * all of them end in applyRepublish, either at once or later. The later cases are the auth result
 * observed in attach and the interstitial state flow collected in makeRepublish. applyRepublish
 * flips the item's flag and counter locally, plays an animation or a one-time explanatory dialog,
 * and hands the item to the sharing view model. attach must run before makeRepublish reaches the
 * interstitial route, because that route launches into the scope that attach creates.
 */
package mobi.garlavel.social.share.actions.republish

import co.`milavia`.bricks.rx.RxActivityResultManager
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mobi.garlavel.R
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.dialog.AlertDialogRxFactory
import mobi.garlavel.gallery_new.auth.GalleryAuthCriterion
import mobi.garlavel.gallery_new.auth.GalleryAuthData
import mobi.garlavel.gallery_new.auth.GalleryAuthNavigator
import mobi.garlavel.gallery_new.auth.RepublishAuthData
import mobi.garlavel.gallery_new.lottie.GalleryLottieAnimator
import mobi.garlavel.interstitial.action.criterions.InterstitialActionCriterion
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionClickController
import mobi.garlavel.interstitial.action.model.InterstitialActionState
import mobi.garlavel.interstitial.action.model.InterstitialActionType
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel

class RepublishContentController @Inject constructor(
    private val prefs: Prefs,
    private val galleryAuthCriterion: GalleryAuthCriterion,
    private val galleryAuthNavigator: GalleryAuthNavigator,
    private val rxActivityResultManager: RxActivityResultManager,
    private val galleryLottieAnimator: GalleryLottieAnimator,
    private val alertDialogRxFactory: AlertDialogRxFactory,
    private val sharingActionsViewModel: SharingActionsViewModel,
    private val interstitialActionClickController: InterstitialActionClickController,
    private val interstitialActionCriterion: InterstitialActionCriterion
) : Controller {

    /**
     * Holds the auth-result subscription and any first-republish dialogs; detach clears it rather
     * than disposing it, so the same instance still accepts subscriptions after a later attach.
     */
    private val disposables = CompositeDisposable()
    /**
     * Null until attach; the interstitial branch of makeRepublish uses scope!! and would throw if
     * called before attach.
     */
    private var scope: CoroutineScope? = null
    private var republishJob: Job? = null

    override fun attach() {
        super.attach()
        // A new scope on every attach, because the one cancelled in detach can no longer launch
        // coroutines.
        scope = MainScope()
        // OK results for request GalleryAuthNavigator.REQUEST_CODE that carry RepublishAuthData
        // are sent back into makeRepublish once sign-in succeeds. Other auth results are dropped.
        rxActivityResultManager
            .observeOkResult(GalleryAuthNavigator.REQUEST_CODE)
            .map { GalleryAuthNavigator.map(it) }
            .filter(this::isRepublishAuth)
            .map(this::toRepublishAuthData)
            .subscribe(this::republishFromAuth)
            .addToDisposable(disposables)
    }

    override fun detach() {
        // Cancelling the scope also stops any pending republishJob collector, so a late ad result
        // after detach is not applied.
        scope?.cancel()
        disposables.clear()
        super.detach()
    }

    /**
     * Branch order matters: the auth check wins even when an interstitial is enabled, and the
     * interstitial is skipped for already republished content, so un-republishing applies at once
     * through the else branch.
     */
    fun makeRepublish(content: GarlaVel) {
        when {
            galleryAuthCriterion.isNeedAuthForRepublish() -> {
                galleryAuthNavigator.republish(content)
            }
            interstitialActionCriterion.isInterstitialOnRepublishingEnabled() && !content.isRepublished -> {
                interstitialActionClickController.actionClicked(
                    InterstitialActionState.ActionClicked(
                        InterstitialActionType.Republishing(
                            content
                        )
                    )
                )
                // Each call replaces the previous collector, which otherwise stays active until
                // detach cancels the scope. It only reacts to Republishing states, and only once
                // the ad is viewed or the default action is chosen.
                republishJob?.cancel()
                republishJob = interstitialActionClickController.actionStateFlow
                    .filter { state ->
                        (state is InterstitialActionState.DoingDefaultContentAction || state is InterstitialActionState.AdsViewed) &&
                                (state as InterstitialActionState.ActionWithType).actionType is InterstitialActionType.Republishing
                    }
                    .onEach {
                        // These casts cannot fail because the filter above only lets
                        // ActionWithType states with a Republishing type through.
                        val event = it as InterstitialActionState.ActionWithType
                        // This content comes from the emitted event and shadows the method
                        // parameter, so the item named by the flow state is the one republished.
                        val content = (event.actionType as InterstitialActionType.Republishing).content
                        applyRepublish(content)
                        // Only AdsViewed clears the shown-ad action; DoingDefaultContentAction
                        // applies the republish without it.
                        if (event is InterstitialActionState.AdsViewed && event.actionType is InterstitialActionType.Republishing) {
                            interstitialActionClickController.dropAdShowedAction()
                        }
                    }
                    .launchIn(scope!!)
            }
            else -> {
                applyRepublish(content)
            }
        }
    }

    /**
     * toggleRepublished returns the state before the flip: true means the item was republished and
     * is now undone, so the unrepublish animation plays.
     */
    private fun applyRepublish(content: GarlaVel) {
        if (toggleRepublished(content)) {
            galleryLottieAnimator.startUnrepublishAnimation()
        } else {
            // The flag defaults to false, so the very first republish shows the dialog instead of
            // the animation, and later ones animate.
            if (prefs.getBoolean("user.knows.about.republish", false)) {
                galleryLottieAnimator.startRepublishAnimation()
            } else {
                // The flag is written when the dialog is subscribed, before the user taps the
                // button, so the dialog shows at most once.
                alertDialogRxFactory.createOneButtonSimpleDialog(
                    R.string.feed_action_first_republication_alert,
                    R.string.general_got_it
                )
                    .doOnSubscribe { markRepublishAlertShown() }
                    .subscribe()
                    .addToDisposable(disposables)
            }
        }
        // Reached on every path, after the local flag and counter have already been changed.
        sharingActionsViewModel.republish(content)
    }

    /**
     * Used with toRepublishAuthData in attach; the filter runs first, so that cast never sees
     * another GalleryAuthData type.
     */
    private fun isRepublishAuth(authData: GalleryAuthData) = authData is RepublishAuthData

    private fun toRepublishAuthData(authData: GalleryAuthData) = authData as RepublishAuthData

    /**
     * Example: flag false, count 3 becomes flag true, count 4, and returns false; flag true, count
     * 0 becomes flag false and the count stays 0.
     */
    private fun toggleRepublished(content: GarlaVel): Boolean {
        val isRepublished = content.isRepublished
        content.isRepublished = !isRepublished
        if (!isRepublished) {
            content.num.republished++
        } else {
            val num = content.num
            if (num.republished > 0)
                num.republished--
        }
        return isRepublished
    }

    /**
     * Re-enters makeRepublish instead of applyRepublish, so the auth and interstitial checks run
     * again after sign-in.
     */
    private fun republishFromAuth(authData: RepublishAuthData) {
        makeRepublish(authData.content)
    }

    private fun markRepublishAlertShown() {
        prefs.putBoolean("user.knows.about.republish", true)
    }
}

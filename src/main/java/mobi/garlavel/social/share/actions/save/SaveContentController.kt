/*
 * Saves a content item to local storage, optionally after an interstitial ad, and in every path
 * through a storage-write permission check. save either goes straight to that check or registers
 * the click with the interstitial controller and collects its state flow. It saves when that flow
 * reports the ad was viewed or the default action is running. Without permission, a permission
 * activity is launched with the content attached, and its OK result, observed from attach, is
 * passed back into save. attach must run before save, which launches its collector in the scope
 * attach creates; detach cancels that scope and clears subscriptions.
 */
package mobi.garlavel.social.share.actions.save

import android.app.Activity
import android.content.Intent

import co.`milavia`.bricks.extras.utils.PermissionUtils
import co.`milavia`.bricks.rx.ActivityResult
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

import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.interstitial.action.criterions.InterstitialActionCriterion
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionClickController
import mobi.garlavel.interstitial.action.model.InterstitialActionState
import mobi.garlavel.interstitial.action.model.InterstitialActionState.ActionWithType
import mobi.garlavel.interstitial.action.model.InterstitialActionState.AdsViewed
import mobi.garlavel.interstitial.action.model.InterstitialActionState.DoingDefaultContentAction
import mobi.garlavel.interstitial.action.model.InterstitialActionType
import mobi.garlavel.interstitial.action.model.InterstitialActionType.Save
import mobi.garlavel.permission.PermissionActivity
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.SaveVideoSharingCriterion
import mobi.garlavel.social.share.video.view.SaveContentViewModel

/**
 * A controller for saving content to local storage. Includes
 *
 * - permission check
 * - showing interstitial
 */
class SaveContentController @Inject constructor(
        private val activity: Activity,
        private val trackingValueProvider: TrackingValueProvider,
        private val saveContentViewModel: SaveContentViewModel,
        private val rxActivityResultManager: RxActivityResultManager,
        private val interstitialActionClickController: InterstitialActionClickController,
        private val interstitialActionCriterion: InterstitialActionCriterion,
        private val saveVideoSharingCriterion: SaveVideoSharingCriterion
) : Controller {

    /**
     * Null until attach; a fresh MainScope replaces it on each attach.
     */
    private var scope: CoroutineScope? = null
    private var saveJob: Job? = null
    private val disposables = CompositeDisposable()

    /**
     * Saves the [content] after checking required permission.
     *
     * @param content which will be saved.
     */
    private fun saveAfterPermissionCheck(content: GarlaVel) {
        // With permission granted, the content is prepared and then saved with the tracking value
        // read from fromParam, in that order.
        if (PermissionUtils.isCompatWriteToStoragePermissionGranted(activity)) {
            saveContentViewModel.prepare(content)
            val trackingValue = trackingValueProvider.fromParam
            saveContentViewModel.savePrepared(trackingValue)
        } else {
            activity.startActivityForResult(
                    Intent(activity, PermissionActivity::class.java).apply {
                        putExtra(EXTRA_PERMISSION, PermissionUtils.getCompatStoragePermission())
                        // The content rides in the request intent so onSaveResult can read it back
                        // from the result data.
                        putExtra(CONTENT_KEY, content)
                    },
                    REQUEST_CODE
            )
        }
    }

    private fun onSaveResult(data: ActivityResult.Data) {
        // Non-null here because attach filters out results whose data is null.
        val intent = data.data!!
        // A result without the content extra is ignored. Otherwise the content goes back through
        // save, so the interstitial check runs again.
        intent.getParcelableExtra<GarlaVel>(CONTENT_KEY)?.let { content ->
            save(content)
        }
    }

    override fun attach() {
        super.attach()
        scope = MainScope()
        // Only OK results for REQUEST_CODE that carry data reach onSaveResult.
        rxActivityResultManager.observeOkResult(REQUEST_CODE)
                .filter { it.data != null }
                .subscribe { onSaveResult(it) }
                .addToDisposable(disposables)
    }

    override fun detach() {
        // Cancelling the scope stops any save collector. clear, unlike dispose, leaves the
        // CompositeDisposable usable for the next attach.
        scope?.cancel()
        disposables.clear()
        saveContentViewModel.onCleared()
        super.detach()
    }

    /**
     * Saves [content], showing an interstitial first when it is enabled.
     *
     * @param content The content to be saved.
     */
    fun save(content: GarlaVel) {
        // The interstitial path needs interstitial-on-save enabled and save-video-in-sharing
        // disabled. For example, if both are enabled, the content is saved directly.
        if (interstitialActionCriterion.isInterstitialOnSaveEnabled() && !saveVideoSharingCriterion.isSaveVideoInSharingEnabled()) {
            interstitialActionClickController.actionClicked(InterstitialActionState.ActionClicked(InterstitialActionType.Save(content)))
            // Each call replaces the previous collector, which otherwise lives until detach cancels
            // the scope, and it saves the content carried in the emitted state rather than the argument.
            saveJob?.cancel()
            saveJob = interstitialActionClickController.actionStateFlow
                    .filter { state ->
                        return@filter (state is AdsViewed || state is DoingDefaultContentAction) && (state as ActionWithType).actionType is Save
                    }
                    .onEach { action ->
                        val saveAction = action as ActionWithType
                        val saveState = (saveAction.actionType as Save)
                        saveAfterPermissionCheck(saveState.content)
                        // Only an AdsViewed state drops the ad-shown action. A
                        // DoingDefaultContentAction is left as is, and the collector keeps
                        // running, so a later matching state saves again.
                        if (action is AdsViewed && saveAction.actionType is Save) {
                            interstitialActionClickController.dropAdShowedAction()
                        }
                    }
                    .launchIn(scope!!)
        } else {
            saveAfterPermissionCheck(content)
        }
    }

    companion object {
        /**
         * The same code is used to launch the permission activity and to observe its result.
         */
        private const val REQUEST_CODE = 1
        private const val EXTRA_PERMISSION = "intent.permission"
        private const val CONTENT_KEY = "mobi.garlavel.social.share.actions.save.SaveContentController.CONTENT_KEY"
    }
}

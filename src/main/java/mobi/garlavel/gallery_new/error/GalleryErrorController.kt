/*
 * Turns request errors from the bottom panel and the sharing actions into feedback for the user.
 * The constructor sets the shared error consumer's auth, verification and network handlers to the
 * stock ones, and its REST handler to handleRestError. attach subscribes to both view models'
 * error streams and passes each throwable to that consumer, and detach drops the subscription. For
 * REST errors, some 403 cases show a gallery snackbar, and everything else goes to the stock REST
 * handler.
 */
package mobi.garlavel.gallery_new.error

import android.app.Activity
import androidx.annotation.StringRes
import co.`milavia`.bricks.utils.HttpResponseCode
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery_new.NewGallerySnackViewer
import mobi.garlavel.gallery_new.bottom.viewmodel.BottomPanelViewModel
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.TypicalRestConsumers
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.rest.retrofit.Captcha
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel
import javax.inject.Inject

@GalleryScope
class GalleryErrorController @Inject constructor(
    private val gallerySnackViewer: NewGallerySnackViewer, private val bottomPanelViewModel: BottomPanelViewModel,
    private val sharingActionsViewModel: SharingActionsViewModel,
    private val restErrorsConsumer: RequestErrorConsumer, private val activity: Activity,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : Controller {

    private var subscription: Disposable? = null

    /**
     * Overwrites the handlers on the injected consumer, so any handlers set on it earlier are
     * replaced.
     */
    init {
        restErrorsConsumer.authErrorConsumer = TypicalRestConsumers.authErrorConsumer(activity)
        restErrorsConsumer.verificationErrorConsumer = TypicalRestConsumers.validationErrorConsumer(activity)
        restErrorsConsumer.netErrorConsumer = TypicalRestConsumers.netErrorConsumer(activity)
        restErrorsConsumer.restErrorConsumer = Consumer { e: FunCorpRestError ->
            handleRestError(e)
        }
    }

    /**
     * Zero-status errors and captcha 403s are dropped silently. Known 403 error codes show a
     * specific snackbar and return. Every other error, including an unknown 403 code, reaches the
     * stock REST consumer.
     */
    private fun handleRestError(e: FunCorpRestError) {
        if (e.status == HttpResponseCode.ZERO_CODE.code) {
            // skip zero errors
            return
        }
        if (e.status == HttpResponseCode.FORBIDDEN.code) {
            if (Captcha.isCaptchaRequest(e)) {
                // skip captcha responses
                return
            }
            when (e.error) {
                "you_are_blocked" -> {
                    showSnackRes(R.string.blocked_user_work_smile_alert)
                    return
                }
                "forbidden_for_banned" -> {
                    showSnackRes(R.string.error_api_user_banned)
                    return
                }
                "entity_abused" -> {
                    showSnackRes(R.string.feed_action_abuse_fails_by_duplicate)
                    return
                }
                "forbidden_for_deactivated" -> {
                    showSnackRes(R.string.error_api_user_deleted)
                    return
                }
                "profile_pins_to_many_pins_error" -> {
                    // The string resource is a format pattern filled with the configured maximum
                    // number of pinned memes, so a limit of 5 puts 5 into the message.
                    val text = String.format(
                        activity.getString(R.string.profile_pins_to_many_pins_error),
                        appFeaturesHelper.pinnedMemesParams.maxMemes
                    )
                    showSnackText(text)
                    return
                }
                else -> {
                }
            }
        }
        TypicalRestConsumers.restErrorConsumer(activity).accept(e)
    }

    /**
     * Errors arrive as items of the merged streams rather than as stream errors, and each one is
     * handed to the shared consumer.
     */
    override fun attach() {
        subscription = Observable.merge(bottomPanelViewModel.errorsObservable, sharingActionsViewModel.errorsObservable)
            .subscribe { throwable: Throwable -> handleError(throwable) }
    }

    /**
     * The null-safe dispose lets detach run before attach, or run twice, with no effect.
     */
    override fun detach() {
        subscription?.dispose()
        subscription = null
    }

    private fun handleError(throwable: Throwable) {
        restErrorsConsumer.accept(throwable)
    }

    private fun showSnackRes(@StringRes error: Int) {
        gallerySnackViewer.showNotification(error)
    }

    private fun showSnackText(error: String) {
        gallerySnackViewer.showNotification(error)
    }

}
